/*
 * Holds one row of four strings, YearInfo, the last-year and current-year values and TB, with
 * plain setters and getters. Nothing compares the two years here; TB is stored as given rather
 * than derived from them.
 */
package cn.brimetec.ammssh.entity.customer;

public class NetQuality {
	//品质评定数据
	private String YearInfo;
	private String LastYear;
	private String NowYear;
	private String TB;
	public void setYearInfo(String yearInfo) {
		YearInfo = yearInfo;
	}
	public String getYearInfo() {
		return YearInfo;
	}
	public void setLastYear(String lastYear) {
		LastYear = lastYear;
	}
	public String getLastYear() {
		return LastYear;
	}
	public void setNowYear(String nowYear) {
		NowYear = nowYear;
	}
	public String getNowYear() {
		return NowYear;
	}
	public void setTB(String tB) {
		TB = tB;
	}
	public String getTB() {
		return TB;
	}
}
