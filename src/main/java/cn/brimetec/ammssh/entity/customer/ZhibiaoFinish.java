/*
 * Holds one row of Type, TheMonth, Schedule, LastMonth, MonthScale, NowTotal and TotalScale, each
 * a string with a plain setter and getter. The scale fields are stored rather than derived, so
 * changing TheMonth, LastMonth or NowTotal does not update MonthScale or TotalScale; callers must
 * set every field they need themselves.
 */
package cn.brimetec.ammssh.entity.customer;

public class ZhibiaoFinish {
	private String Type;
	private String TheMonth;
	private String Schedule;
	private String LastMonth;
	private String MonthScale;
	private String NowTotal;
	private String TotalScale;
	public void setType(String type) {
		Type = type;
	}
	public String getType() {
		return Type;
	}
	public void setTheMonth(String theMonth) {
		TheMonth = theMonth;
	}
	public String getTheMonth() {
		return TheMonth;
	}
	public void setSchedule(String schedule) {
		Schedule = schedule;
	}
	public String getSchedule() {
		return Schedule;
	}
	public void setLastMonth(String lastMonth) {
		LastMonth = lastMonth;
	}
	public String getLastMonth() {
		return LastMonth;
	}
	public void setMonthScale(String monthScale) {
		MonthScale = monthScale;
	}
	public String getMonthScale() {
		return MonthScale;
	}
	public void setNowTotal(String nowTotal) {
		NowTotal = nowTotal;
	}
	public String getNowTotal() {
		return NowTotal;
	}
	public void setTotalScale(String totalScale) {
		TotalScale = totalScale;
	}
	public String getTotalScale() {
		return TotalScale;
	}
}
