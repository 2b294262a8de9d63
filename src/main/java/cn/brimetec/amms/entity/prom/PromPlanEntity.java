/*
 * Holds one planned promotion per shop: date, expected spending and sales, a planned flag, photo
 * ids, department and the person in charge. Every field is a String stored and returned unchanged.
 * Unlike the finish record, this class is not Serializable and has no photo-object list.
 */
package cn.brimetec.amms.entity.prom;

/**
 * 活动策划 Entity
 *
 */
public class PromPlanEntity {
    private String Isyscode; // 活动策划ID
    private String PlanDate; // 活动日期
    private String ShopID; // 店号
    private String ShopName;// 店名
    private String PlanFee; // 预计支出
    private String PlanSaleNum; // 预计销售数量
    private String PlanSaleTatol; // 预计销售金额
    /**
     * The flag is a free String, so nothing limits it to a fixed set of values.
     */
    private String IsPlaned; // 是否策划
    private String Photos;//照片ids--逗号隔开
    private String DepName;//部门
    private String OperationMan;// 姓名

    public void setIsyscode(String Isyscode) {
        this.Isyscode = Isyscode;
    }

    public String getIsyscode() {
        return Isyscode;
    }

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

    /**
     * The planned amounts share their names with fields in PromFinshEntity, but this class neither
     * copies values to nor reads values from that class.
     */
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

    /**
     * The lower-case parameter lets the plain assignment write the upper-case field.
     */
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
