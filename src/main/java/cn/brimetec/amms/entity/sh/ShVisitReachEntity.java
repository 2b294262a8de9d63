/*
 * Holds visit and order target results as text: planned count, finished count, FinishLV, FinishLC
 * and a Type. Each field has only a plain setter and getter, so any arithmetic between the counts
 * is left to callers.
 */
package cn.brimetec.amms.entity.sh;

/**
 * 拜访订货达标
 */

public class ShVisitReachEntity {
    /**
     * PlanNum and FinishNum are strings, so parse them before comparing.
     */
    private String PlanNum;
    private String FinishNum;
    private String FinishLV;
    private String FinishLC;
    private String Type;

    public void setPlanNum(String PlanNum) {
        this.PlanNum = PlanNum;
    }

    public String getPlanNum() {
        return PlanNum;
    }

    public void setFinishNum(String FinishNum) {
        this.FinishNum = FinishNum;
    }

    public String getFinishNum() {
        return FinishNum;
    }

    public void setFinishLV(String FinishLV) {
        this.FinishLV = FinishLV;
    }

    public String getFinishLV() {
        return FinishLV;
    }

    public void setFinishLC(String FinishLC) {
        this.FinishLC = FinishLC;
    }

    public String getFinishLC() {
        return FinishLC;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getType() {
        return Type;
    }
}
