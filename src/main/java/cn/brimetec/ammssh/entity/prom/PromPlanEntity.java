/*
 * Holds one promotion plan for a shop: the plan date, the planned fee, sale count and sale total,
 * an IsPlaned flag, an Isyscode marker, the operator, the operator's department and a photos
 * string. All values are strings that the setters store and the getters return unchanged, and
 * nothing is derived from them. Unlike the finish record, it carries no plan ID and is not
 * Serializable.
 */
package cn.brimetec.ammssh.entity.prom;

public class PromPlanEntity {

    private String PlanDate;
    private String ShopID;
    private String ShopName;
    private String PlanFee;
    private String PlanSaleNum;
    private String PlanSaleTatol;
    /**
     * Kept as a string rather than a boolean, so the values it may take are decided by whoever
     * fills it, not by this class.
     */
    private String IsPlaned;
    private String Isyscode;
    private String OperationMan;//操作人
    private String DepName;//操作人部门

    /**
     * Isyscode has only this setter and a getter; no other member here reads it.
     */
    public void setIsyscode(String Isyscode) {
        this.Isyscode = Isyscode;
    }

    public String getIsyscode() {
        return Isyscode;
    }


    private String Photos;


    public void setPlanDate(String PlanDate) {
        this.PlanDate = PlanDate;
    }

    public String getPlanDate() {
        return PlanDate;
    }

    public void setShopID(String ShopID) {
        this.ShopID = ShopID;
    }

    public String getShopID() {
        return ShopID;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setPlanFee(String PlanFee) {
        this.PlanFee = PlanFee;
    }

    public String getPlanFee() {
        return PlanFee;
    }

    public void setPlanSaleNum(String PlanSaleNum) {
        this.PlanSaleNum = PlanSaleNum;
    }

    public String getPlanSaleNum() {
        return PlanSaleNum;
    }

    public void setPlanSaleTatol(String PlanSaleTatol) {
        this.PlanSaleTatol = PlanSaleTatol;
    }

    public String getPlanSaleTatol() {
        return PlanSaleTatol;
    }

    public void setIsPlaned(String IsPlaned) {
        this.IsPlaned = IsPlaned;
    }

    public String getIsPlaned() {
        return IsPlaned;
    }

    public String getPhotos() {
        return Photos;
    }

    public void setPhotos(String photos) {
        Photos = photos;
    }

    public String getDepName() {
        return DepName;
    }

    public void setDepName(String depName) {
        DepName = depName;
    }

    public String getOperationMan() {
        return OperationMan;
    }

    public void setOperationMan(String operationMan) {
        OperationMan = operationMan;
    }
}
