/*
 * Holds one plan record made of string fields for codes, dates, customer, shop, department,
 * operator, product text and photos, plus a list of YjDataEntity rows in dataset. Each accessor
 * only stores or returns its field, so nothing is parsed, trimmed or checked on the way in or out.
 * Fields never set stay null, including dataset, so readers must handle null before using the
 * list. Unlike its row type, the plan itself does not implement Parcelable.
 */
package cn.brimetec.ammssh.entity.yj;

import java.util.List;

public class YjPlanEntity {

    /**
     * Every field is a String, dates included, so ordering or formatting CreateDate, PlanDate or
     * FinishDate requires parsing the text first.
     */
    private String Isyscode;
    private String CreateDate;
    private String PlanDate;
    private String ProductClass;
    private String Memo;
    private String CusName;
    private String ShopID;
    private String ShopName;
    private String DepName;

    private String OperationMan;
    private String MAKTX;
    private String FinishDate;
    private String Photos;

    /**
     * The list is stored by reference: setDataset keeps the caller's own list, and getDataset
     * hands that same list back rather than a copy made here.
     */
    private List<YjDataEntity> dataset;

    public List<YjDataEntity> getDataset() {
        return dataset;
    }

    public void setDataset(List<YjDataEntity> dataset) {
        this.dataset = dataset;
    }

    public void setIsyscode(String Isyscode) {
        this.Isyscode = Isyscode;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public void setPlanDate(String PlanDate) {
        this.PlanDate = PlanDate;
    }

    public void setProductClass(String ProductClass) {
        this.ProductClass = ProductClass;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public void setCusName(String CusName) {
        this.CusName = CusName;
    }

    public void setShopID(String ShopID) {
        this.ShopID = ShopID;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public void setDepName(String DepName) {
        this.DepName = DepName;
    }

    public void setOperationMan(String OperationMan) {
        this.OperationMan = OperationMan;
    }


    /**
     * MAKTX and FinishDate share names with fields on YjDataEntity, but these hold values for the
     * plan object, separate from any row in dataset.
     */
    public void setMAKTX(String MAKTX) {
        this.MAKTX = MAKTX;
    }

    public void setFinishDate(String FinishDate) {
        this.FinishDate = FinishDate;
    }

    public String getIsyscode() {
        return Isyscode;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getPlanDate() {
        return PlanDate;
    }

    public String getProductClass() {
        return ProductClass;
    }

    public String getMemo() {
        return Memo;
    }

    public String getCusName() {
        return CusName;
    }

    public String getShopID() {
        return ShopID;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getDepName() {
        return DepName;
    }

    public String getOperationMan() {
        return OperationMan;
    }


    public String getMAKTX() {
        return MAKTX;
    }


    public String getFinishDate() {
        return FinishDate;
    }

    /**
     * Photos is one String rather than a list; any split into several items is up to the caller.
     */
    public String getPhotos() {
        return Photos;
    }

    public void setPhotos(String photos) {
        Photos = photos;
    }
}
