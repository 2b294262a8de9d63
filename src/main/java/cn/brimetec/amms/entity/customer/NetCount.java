/*
 * Holds one row of network counts as four String fields with plain accessors. The figures are
 * text, not numbers, and nothing here relates PlanNum, SJNum and Num to one another.
 */
package cn.brimetec.amms.entity.customer;

public class NetCount {
    private String CusType; //客户类型
    private String Num;
    private String PlanNum; //计划数量
    private String SJNum; //实际数量

    public void setCusType(String CusType) {
        this.CusType = CusType;
    }
    public String getCusType() {
        return this.CusType;
    }

    public void setNum(String Num) {
        this.Num = Num;
    }
    public String getNum() {
        return this.Num;
    }

    public void setPlanNum(String PlanNum) {
        this.PlanNum = PlanNum;
    }
    public String getPlanNum() {
        return this.PlanNum;
    }

    public void setSJNum(String SJNum) {
        this.SJNum = SJNum;
    }
    public String getSJNum() {
        return this.SJNum;
    }
}
