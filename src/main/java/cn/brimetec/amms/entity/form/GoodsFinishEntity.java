/*
 * Describes one finished goods record as text: record, plan and shop identifiers, plan and finish
 * dates, an IsPlaned flag, department, operator and photos. It also has seven item fields (ZL,
 * DaoQi, XYJShow, KTShow, Door, ZP, Other), each paired with a Num field. Like FormFinishEntity,
 * it implements Serializable and keeps photos both as a String and as a PhotoEntity list that are
 * not linked. Counts are Strings, so nothing here adds or checks them.
 */
package cn.brimetec.amms.entity.form;

import cn.brimetec.amms.entity.PhotoEntity;

import java.io.Serializable;
import java.util.List;

public class GoodsFinishEntity implements Serializable {
    /**
     * The setters come first and store their argument as is, null included; the matching getters
     * follow them.
     */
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

    public void setZL(String ZL) {
        this.ZL = ZL;
    }

    public void setDaoQi(String DaoQi) {
        this.DaoQi = DaoQi;
    }

    public void setXYJShow(String XYJShow) {
        this.XYJShow = XYJShow;
    }

    public void setKTShow(String KTShow) {
        this.KTShow = KTShow;
    }

    public void setDoor(String Door) {
        this.Door = Door;
    }

    public void setZP(String ZP) {
        this.ZP = ZP;
    }

    public void setOther(String Other) {
        this.Other = Other;
    }

    public void setIsPlaned(String IsPlaned) {
        this.IsPlaned = IsPlaned;
    }

    public void setFinishDate(String FinishDate) {
        this.FinishDate = FinishDate;
    }

    /**
     * Each Num setter pairs with one item setter above, in the same order, from ZL with ZLNum
     * through Other with OtherNum. The number is text, so a value such as "3" is never parsed
     * here.
     */
    public void setZLNum(String ZLNum) {
        this.ZLNum = ZLNum;
    }

    public void setDaoQiNum(String DaoQiNum) {
        this.DaoQiNum = DaoQiNum;
    }

    public void setXYJShowNum(String XYJShowNum) {
        this.XYJShowNum = XYJShowNum;
    }

    public void setKTShowNum(String KTShowNum) {
        this.KTShowNum = KTShowNum;
    }

    public void setDoorNum(String DoorNum) {
        this.DoorNum = DoorNum;
    }

    public void setZPNum(String ZPNum) {
        this.ZPNum = ZPNum;
    }

    public void setOtherNum(String OtherNum) {
        this.OtherNum = OtherNum;
    }

    /**
     * setPhoto keeps the caller's list reference without copying, so changes made to that list
     * later show through getPhoto.
     */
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

    public String getZL() {
        return ZL;
    }

    public String getDaoQi() {
        return DaoQi;
    }

    public String getXYJShow() {
        return XYJShow;
    }

    public String getKTShow() {
        return KTShow;
    }

    public String getDoor() {
        return Door;
    }

    public String getZP() {
        return ZP;
    }

    public String getOther() {
        return Other;
    }

    public String getIsPlaned() {
        return IsPlaned;
    }

    public String getFinishDate() {
        return FinishDate;
    }

    public String getZLNum() {
        return ZLNum;
    }

    public String getDaoQiNum() {
        return DaoQiNum;
    }

    public String getXYJShowNum() {
        return XYJShowNum;
    }

    public String getKTShowNum() {
        return KTShowNum;
    }

    public String getDoorNum() {
        return DoorNum;
    }

    public String getZPNum() {
        return ZPNum;
    }

    public String getOtherNum() {
        return OtherNum;
    }

    public List<PhotoEntity> getPhoto() {
        return photo;
    }

    /**
     * Field declarations are split into two groups around the photo, department and operator
     * accessors; their placement has no effect on behavior.
     */
    private String FinishID;
    private String PlanID;
    private String PlanDate;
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



    /**
     * The class has no constructor, so a new instance has every field null until each setter is
     * called.
     */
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
    private String FinishDate;
    private String ZLNum;
    private String DaoQiNum;
    private String XYJShowNum;
    private String KTShowNum;
    private String DoorNum;
    private String ZPNum;
    private String OtherNum;
    /**
     * photo is the only non-String field and is independent of the Photos String declared above.
     */
    private List<PhotoEntity> photo;
}
