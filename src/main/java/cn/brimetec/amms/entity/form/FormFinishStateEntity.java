/*
 * Holds one type's plan count, finish count and total money as text, so no ratio or sum between
 * them is computed here.
 */
package cn.brimetec.amms.entity.form;

public class FormFinishStateEntity {
    /**
     * Fields are interleaved with their accessors, and each starts null until its setter runs.
     */
    private String PlanNum;
    public void setPlanNum(String planNum) {
        PlanNum = planNum;
    }

    public String getPlanNum() {
        return PlanNum;
    }

    public void setFinishNum(String finishNum) {
        FinishNum = finishNum;
    }

    public String getFinishNum() {
        return FinishNum;
    }

    private String FinishNum;


    public void setType(String Type) {
        this.Type = Type;
    }

    public String getType() {
        return Type;
    }

    private String Type;

    public String getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        TotalMoney = totalMoney;
    }

    private String TotalMoney;
}
