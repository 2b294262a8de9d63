/*
 * Records how a promotion actually finished next to its planned figures. For example, Fee sits
 * beside PlanFee, SaleNum beside PlanSaleNum and SaleTatol beside PlanSaleTatol. Each field is a
 * String kept exactly as set, and nothing compares actual to planned values or computes a
 * variance. Photos appear twice, as a list of photo objects and as a string of ids, and the two
 * are set independently. The class implements Serializable so instances can be written with Java
 * serialization.
 */
package cn.brimetec.amms.entity.prom;

import cn.brimetec.amms.entity.PhotoEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 活动完成 Entity
 *
 */

public class PromFinshEntity implements Serializable{

    private String FinishID; // 活动完成ID
    private String PlanID; // 活动计划ID
    private String PlanDate; // 策划时的活动日期
    private String ShopID; // 店号
    private String ShopName;// 店名
    private String FinishDate; // 完成时间
    private String Fee; // 实际支出
    private String SaleNum; // 实际销售数量
    private String SaleTatol; // 实际销售金额
    private String PlanFee; // 预计支出
    private String PlanSaleNum; // 预计销售数量
    private String PlanSaleTatol; // 预计销售金额
    /**
     * Java serialization writes this list with its elements. Writing an instance fails with
     * NotSerializableException unless the list and every PhotoEntity in it are serializable.
     */
    private List<PhotoEntity> photo;//照片

    /**
     * Setting this id string does not fill the photo list, and setting the list does not fill this
     * string.
     */
    private String Photos;//照片ids--逗号隔开
    private String DepName;//部门
    private String OperationMan;// 姓名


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

    /**
     * The actual values are free Strings, so a missing or non-numeric fee or sale figure passes
     * through here unchecked.
     */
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
