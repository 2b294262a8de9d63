/*
 * Records one finished promotion against its plan: the plan's ID and date, the shop, the finish
 * date, and the actual fee, sale count and sale total. It also holds the planned fee, count and
 * total so the two can be compared. Every value is a string that the setters store and the getters
 * return unchanged, with no parsing or validation. It implements Serializable, so every field,
 * including the photo list, is part of its serialized form.
 */
package cn.brimetec.ammssh.entity.prom;

import cn.brimetec.ammssh.entity.PhotoEntity;

import java.io.Serializable;
import java.util.List;

public class PromFinshEntity implements Serializable{

    private String FinishID;
    private String PlanID;
    private String PlanDate;

    private String ShopID;
    private String ShopName;
    private String FinishDate;
    /**
     * Actual figures; PlanFee, PlanSaleNum and PlanSaleTatol below hold the planned counterparts
     * as separate strings, and no difference between them is computed here.
     */
    private String Fee;
    private String SaleNum;
    private String SaleTatol;

    private String PlanFee;
    private String PlanSaleNum;
    private String PlanSaleTatol;
    private String OperationMan;//操作人
    private String DepName;//操作人部门

    /**
     * A single photos string, held apart from the photo list below; setting one does not change
     * the other.
     */
    private String Photos;

    /**
     * Because the class is Serializable, every element of this list must itself be serializable
     * when an instance is written out, or writing fails with NotSerializableException.
     */
    private List<PhotoEntity> photo;//照片数组


    public void setFinishID(String FinishID) {
        this.FinishID = FinishID;
    }

    public void setPlanID(String PlanID) {
        this.PlanID = PlanID;
    }

    public void setPlanDate(String PlanDate) {
        this.PlanDate = PlanDate;
    }

    public void setShopID(String ShopID) {
        this.ShopID = ShopID;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public void setFinishDate(String FinishDate) {
        this.FinishDate = FinishDate;
    }

    public void setFee(String Fee) {
        this.Fee = Fee;
    }

    public void setSaleNum(String SaleNum) {
        this.SaleNum = SaleNum;
    }

    public void setSaleTatol(String SaleTatol) {
        this.SaleTatol = SaleTatol;
    }

    public void setPlanFee(String PlanFee) {
        this.PlanFee = PlanFee;
    }

    public void setPlanSaleNum(String PlanSaleNum) {
        this.PlanSaleNum = PlanSaleNum;
    }

    public void setPlanSaleTatol(String PlanSaleTatol) {
        this.PlanSaleTatol = PlanSaleTatol;
    }

    public void setPhoto(List<PhotoEntity> photo) {
        this.photo = photo;
    }

    public String getFinishID() {
        return FinishID;
    }

    public String getPlanID() {
        return PlanID;
    }

    public String getPlanDate() {
        return PlanDate;
    }

    public String getShopID() {
        return ShopID;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getFinishDate() {
        return FinishDate;
    }

    public String getFee() {
        return Fee;
    }

    public String getSaleNum() {
        return SaleNum;
    }

    public String getSaleTatol() {
        return SaleTatol;
    }

    public String getPlanFee() {
        return PlanFee;
    }

    public String getPlanSaleNum() {
        return PlanSaleNum;
    }

    public String getPlanSaleTatol() {
        return PlanSaleTatol;
    }

    public List<PhotoEntity> getPhoto() {
        return photo;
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
