/*
 * Holds one goods plan row as text fields: an Isyscode key, plan date, shop id and name, the seven
 * item fields also found on GoodsFinishEntity, an IsPlaned flag, photos, department and operator.
 * Compared with GoodsFinishEntity, it lacks the Num fields, finish date, plan id and photo list,
 * and it does not implement Serializable.
 */
package cn.brimetec.amms.entity.form;

/**
 * 待交货计划列表类
 */
public class GoodsPlanEntity {
    /**
     * Isyscode is the only field here with no counterpart on GoodsFinishEntity; it is stored as
     * supplied.
     */
    private String Isyscode;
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

    public void setZL(String ZL) {
        this.ZL = ZL;
    }

    public String getZL() {
        return ZL;
    }

    public void setDaoQi(String DaoQi) {
        this.DaoQi = DaoQi;
    }

    public String getDaoQi() {
        return DaoQi;
    }

    public void setXYJShow(String XYJShow) {
        this.XYJShow = XYJShow;
    }

    public String getXYJShow() {
        return XYJShow;
    }

    public void setKTShow(String KTShow) {
        this.KTShow = KTShow;
    }

    public String getKTShow() {
        return KTShow;
    }

    public void setDoor(String Door) {
        this.Door = Door;
    }

    public String getDoor() {
        return Door;
    }

    public void setZP(String ZP) {
        this.ZP = ZP;
    }

    public String getZP() {
        return ZP;
    }

    public void setOther(String Other) {
        this.Other = Other;
    }

    public String getOther() {
        return Other;
    }

    /**
     * IsPlaned is text, so whatever marker the caller uses is kept unchanged.
     */
    public void setIsPlaned(String IsPlaned) {
        this.IsPlaned = IsPlaned;
    }

    public String getIsPlaned() {
        return IsPlaned;
    }
    /**
     * Fields follow the accessors and begin null, so getters return null for anything never set.
     */
    private String PlanDate;
    private String ShopID;
    private String ShopName;
    private String ZL;
    private String DaoQi;
    private String XYJShow;
    private String KTShow;
    private String Door;
    private String ZP;
    private String Other;
    private String IsPlaned;
    /**
     * Photos is a single String with no list form here, so nothing in this class splits it into
     * separate images.
     */
    private String Photos;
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

    private String  DepName;
    private String  OperationMan;
}
