/*
 * Carries one plan's name and six progress figures as text fields with plain accessors. No field
 * is derived from another, so the schedule and scale values are stored exactly as supplied and
 * never recomputed from the targets or totals.
 */
package cn.brimetec.amms.entity.customer;

//完成比例
public class ZhibiaoFinish {
    public void setType(String Type) {
        this.Type = Type;
    }

    //方案名称
    private String Type;
    public String getType() {
        return Type;
    }
    //年目标
    private String TotalScale;
    public void setTheMonth(String TheMonth) {
        this.TheMonth = TheMonth;
    }
    //当压制目标
    private String TheMonth;
    public String getTheMonth() {
        return TheMonth;
    }
    //截至上月
    private String LastMonth;
    public void setSchedule(String Schedule) {
        this.Schedule = Schedule;
    }
    //当前进度
    private String Schedule;
    public String getSchedule() {
        return Schedule;
    }
    //截至本月
    private String NowTotal;
    public void setLastMonth(String LastMonth) {
        this.LastMonth = LastMonth;
    }

    public String getLastMonth() {
        return LastMonth;
    }

    public void setMonthScale(String MonthScale) {
        this.MonthScale = MonthScale;
    }

    public String getMonthScale() {
        return MonthScale;
    }

    public void setNowTotal(String NowTotal) {
        this.NowTotal = NowTotal;
    }

    public String getNowTotal() {
        return NowTotal;
    }

    public void setTotalScale(String TotalScale) {
        this.TotalScale = TotalScale;
    }

    public String getTotalScale() {
        return TotalScale;
    }
    //当实际月度进度
    private String MonthScale;
}
