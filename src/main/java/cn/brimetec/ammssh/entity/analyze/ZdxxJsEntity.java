/*
 * Holds a Type label with PlanNum, SJNum and Point values, each a string passed through its setter
 * and getter unchanged; there is no constructor, so every field starts out null.
 */
package cn.brimetec.ammssh.entity.analyze;

public class ZdxxJsEntity {
    private String Type;
    private String PlanNum;
    private String SJNum;
    private String Point;

    public void setType(String type) {
        Type = type;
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

    public String getType() {
        return Type;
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
