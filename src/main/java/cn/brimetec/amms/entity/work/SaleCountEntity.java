/*
 * Carries eight String values, each with a plain setter and getter and no logic between them.
 */
package cn.brimetec.amms.entity.work;

public class SaleCountEntity {

    /**
     * Every value is a String and nothing here parses it, so any numeric use needs the caller to
     * convert it. An unset field reads as null.
     */
    private String PlanNum;
    private String PlanFNum;
    private String PlanLJNum;
    private String PlanLJFNum;
    private String YearNum;
    private String TQNum;
    /**
     * Type and ProductType are independent fields; neither setter touches the other.
     */
    private String Type;
    private String ProductType;

    public void setPlanNum(String PlanNum) {
        this.PlanNum = PlanNum;
    }

    public void setPlanFNum(String PlanFNum) {
        this.PlanFNum = PlanFNum;
    }

    public void setPlanLJNum(String PlanLJNum) {
        this.PlanLJNum = PlanLJNum;
    }

    public void setPlanLJFNum(String PlanLJFNum) {
        this.PlanLJFNum = PlanLJFNum;
    }

    public void setYearNum(String YearNum) {
        this.YearNum = YearNum;
    }

    public void setTQNum(String TQNum) {
        this.TQNum = TQNum;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public void setProductType(String ProductType) {
        this.ProductType = ProductType;
    }

    public String getPlanNum() {
        return PlanNum;
    }

    public String getPlanFNum() {
        return PlanFNum;
    }

    public String getPlanLJNum() {
        return PlanLJNum;
    }

    public String getPlanLJFNum() {
        return PlanLJFNum;
    }

    public String getYearNum() {
        return YearNum;
    }

    public String getTQNum() {
        return TQNum;
    }

    public String getType() {
        return Type;
    }

    public String getProductType() {
        return ProductType;
    }
}
