/*
 * Holds one visit-reach summary row as five strings: a plan count, a finish count, two finish
 * figures and a type.
 */
package cn.brimetec.ammssh.entity.sh;

public class ShVisitReachEntity {
    /**
     * Counts and rates are kept as raw text and returned unchanged. Callers must parse them before
     * doing any arithmetic.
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
