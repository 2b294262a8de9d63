/*
 * Carries one row of plan, finish and task figures with a type label, storing each as text and
 * returning it unchanged.
 */
package cn.brimetec.ammssh.entity.work;

public class VisitReachEntity {

    /**
     * As in SaleCountEntity, no value is parsed or checked, so FinishLV and the rest are whatever
     * text was set, a caller must parse them before doing arithmetic, and unset fields read back
     * as null.
     */
    private String PlanNum;
    private String FinishNum;
    private String FinishLV;
    private String FinishLC;
    private String Type;
    private String TaskNum;
    private String TaskLC;

    public void setPlanNum(String PlanNum) {
        this.PlanNum = PlanNum;
    }

    public void setFinishNum(String FinishNum) {
        this.FinishNum = FinishNum;
    }

    public void setFinishLV(String FinishLV) {
        this.FinishLV = FinishLV;
    }

    public void setFinishLC(String FinishLC) {
        this.FinishLC = FinishLC;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public void setTaskNum(String TaskNum) {
        this.TaskNum = TaskNum;
    }

    public void setTaskLC(String TaskLC) {
        this.TaskLC = TaskLC;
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

    public String getFinishLC() {
        return FinishLC;
    }

    public String getType() {
        return Type;
    }

    public String getTaskNum() {
        return TaskNum;
    }

    public String getTaskLC() {
        return TaskLC;
    }
}
