/*
 * Holds one plan-versus-completion count row. Type picks the period, and every value, including
 * the rate, is a String stored exactly as set.
 */
package cn.brimetec.amms.entity.order;

public class OrderCountEntity {
    //0-当前日期，1-本月汇总，2-本年汇总
    private String Type;
    //计划数
    private String PlanNum;
    //完成数
    private String FinishNum;
    //达成率
    private String FinishLV;

    public void setPlanNum(String PlanNum) {
        this.PlanNum = PlanNum;
    }

    public void setFinishNum(String FinishNum) {
        this.FinishNum = FinishNum;
    }

    /**
     * FinishLV is never computed from PlanNum and FinishNum. Changing either count leaves the
     * stored rate as it was.
     */
    public void setFinishLV(String FinishLV) {
        this.FinishLV = FinishLV;
    }

    public void setType(String Type) {
        this.Type = Type;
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
