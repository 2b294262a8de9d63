/*
 * Holds four String values, each with a plain setter and getter and no checks.
 */
package cn.brimetec.ammssh.entity.order;

public class OrderCountEntity {
    private String PlanNum;
    private String FinishNum;
    /**
     * FinishLV is stored as given, not computed from PlanNum and FinishNum, so the class does not
     * keep the three consistent: with PlanNum "10" and FinishNum "5", getFinishLV still returns
     * whatever was last set.
     */
    private String FinishLV;
    private String Type;

    public void setPlanNum(String planNum) {
        PlanNum = planNum;
    }

    public void setFinishNum(String finishNum) {
        FinishNum = finishNum;
    }

    public void setFinishLV(String finishLV) {
        FinishLV = finishLV;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getPlanNum() {
        return PlanNum;
    }

    public String getFinishNum() {
        return FinishNum;
    }

    public String getFinishLV() {
        return FinishLV;
    }

    public String getType() {
        return Type;
    }
}
