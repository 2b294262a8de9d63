/*
 * A plan record of thirteen string fields plus a dataset list of YjDataEntity items. Dates, photos
 * and ids are all kept as raw text with no parsing or checks, so callers interpret the formats.
 * Unlike its items, this class is not Parcelable, so passing it between components means
 * parcelling the dataset entries one by one. MAKTX and FinishDate appear both here and on each
 * YjDataEntity, and nothing keeps the two copies in step.
 */
package cn.brimetec.amms.entity.yj;

import java.util.List;

public class YjPlanEntity {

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
    /**
     * A single string rather than a list; any splitting into several photos is left to the caller.
     */
    private String Photos;

    /**
     * Null until setDataset is called, so callers should check for null before iterating.
     */
    private List<YjDataEntity> dataset;

    public List<YjDataEntity> getDataset() {
        return dataset;
    }

    /**
     * Keeps the caller's list reference as is, with no copy, so later edits to that list change
     * this plan.
     */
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

    public String getPhotos() {
        return Photos;
    }

    /**
     * The parameter is lower-case, so the plain assignment reaches the field without needing this.
     */
    public void setPhotos(String photos) {
        Photos = photos;
    }
}
