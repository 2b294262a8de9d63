/*
 * Stores a TYPE label with PlanNum, SJNum and Point values, all as text; nothing is parsed, so any
 * arithmetic on these numbers is left to whoever reads the getters.
 */
package cn.brimetec.ammssh.entity.analyze;

/*促销分析*/
public class CxfxEntity {
    private String TYPE;
    private String PlanNum;
    private String SJNum;
    private String Point;

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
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

    public String getTYPE() {
        return TYPE;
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
