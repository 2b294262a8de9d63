/*
 * Holds a year label, two yearly values and a TB value, all as Strings with plain accessors. TB is
 * stored as given and never computed here from LastYear and NowYear, so it stays whatever the
 * caller set.
 */
package cn.brimetec.amms.entity.customer;

public class NetQuality {
    private String YearInfo; //年份
    private String LastYear;
    private String NowYear;
    private String TB; //同比

    public void setYearInfo(String YearInfo) {
        this.YearInfo = YearInfo;
    }
    public String getYearInfo() {
        return this.YearInfo;
    }

    public void setLastYear(String LastYear) {
        this.LastYear = LastYear;
    }
    public String getLastYear() {
        return this.LastYear;
    }

    public void setNowYear(String NowYear) {
        this.NowYear = NowYear;
    }
    public String getNowYear() {
        return this.NowYear;
    }

    public void setTB(String TB) {
        this.TB = TB;
    }
    public String getTB() {
        return this.TB;
    }
}
