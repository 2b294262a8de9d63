/*
 * Carries a CPX label with PlanNum, SJNum and Point values as raw strings; no conversion or check
 * happens on the way in or out, so the number format is whatever the caller stored.
 */
package cn.brimetec.ammssh.entity.analyze;

public class XptgEntity {
    private String CPX;
    private String PlanNum;
    private String SJNum;
    private String Point;

    public void setCPX(String CPX) {
        this.CPX = CPX;
    }

    public void setPlanNum(String planNum) {
        PlanNum = planNum;
    }

    public void setSJNum(String SJNum) {
        this.SJNum = SJNum;
    }

    public void setPoint(String point) {
        Point = point;
    }

    public String getCPX() {
        return CPX;
    }

    public String getPlanNum() {
        return PlanNum;
    }

    public String getSJNum() {
        return SJNum;
    }

    public String getPoint() {
        return Point;
    }
}
