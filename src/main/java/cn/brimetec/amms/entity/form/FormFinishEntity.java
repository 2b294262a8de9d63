/*
 * Describes one finished record for a shop as text fields: record, plan and shop identifiers, plan
 * and finish dates, department, operator, note, image type and photos. It also has seven item
 * fields (BXShow, BGShow, XYJShow, KTShow, DoorHead, Paint, ShopOther), each paired with a
 * matching Fee field. Photos are held twice, as one String and as a list of PhotoEntity, and the
 * two are not linked, so setting one leaves the other unchanged. The class implements
 * Serializable; every field except the photo list is a String, and no accessor validates, trims or
 * converts its input.
 */
package cn.brimetec.amms.entity.form;

import cn.brimetec.amms.entity.PhotoEntity;

import java.io.Serializable;
import java.util.List;

public class FormFinishEntity implements Serializable {
    /**
     * Field declarations are spread through the class; their placement has no effect, and each is
     * null until its setter runs.
     */
    private String FinishID;
    private String PlanID;
    private String PlanDate;
    private String Photos;
    /**
     * ShopID and ShopCode are separate fields with their own accessors, and neither is filled from
     * the other.
     */
    private String ShopID;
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


    /**
     * FormPlanEntity has no ShopCode field, so this value exists only on finished records.
     */
    public String getShopCode() {
        return ShopCode;
    }

    public void setShopCode(String shopCode) {
        ShopCode = shopCode;
    }

    private String ShopCode;
    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }
    public void setShopQuality(String ShopQuality) {
        this.ShopQuality = ShopQuality;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public void setBXShow(String BXShow) {
        this.BXShow = BXShow;
    }

    public void setBGShow(String BGShow) {
        this.BGShow = BGShow;
    }

    public void setXYJShow(String XYJShow) {
        this.XYJShow = XYJShow;
    }

    public void setKTShow(String KTShow) {
        this.KTShow = KTShow;
    }

    public void setDoorHead(String DoorHead) {
        this.DoorHead = DoorHead;
    }

    public void setPaint(String Paint) {
        this.Paint = Paint;
    }

    public void setShopOther(String ShopOther) {
        this.ShopOther = ShopOther;
    }

    public void setIsPlaned(String IsPlaned) {
        this.IsPlaned = IsPlaned;
    }

    public void setFinishDate(String FinishDate) {
        this.FinishDate = FinishDate;
    }

    /**
     * Each Fee setter matches one item setter above, so BXShow pairs with BXShowFee and so on. The
     * fee is text, so an amount keeps whatever format the caller used.
     */
    public void setBXShowFee(String BXShowFee) {
        this.BXShowFee = BXShowFee;
    }

    public void setBGShowFee(String BGShowFee) {
        this.BGShowFee = BGShowFee;
    }

    public void setXYJShowFee(String XYJShowFee) {
        this.XYJShowFee = XYJShowFee;
    }

    public void setKTShowFee(String KTShowFee) {
        this.KTShowFee = KTShowFee;
    }

    public void setDoorHeadFee(String DoorHeadFee) {
        this.DoorHeadFee = DoorHeadFee;
    }

    public void setPaintFee(String PaintFee) {
        this.PaintFee = PaintFee;
    }

    public void setShopOtherFee(String ShopOtherFee) {
        this.ShopOtherFee = ShopOtherFee;
    }

    /**
     * The list reference is stored as given, not copied, so later changes to the caller's list
     * show through getPhoto; a null list stays null.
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

    public String getShopQuality() {
        return ShopQuality;
    }

    public String getType() {
        return Type;
    }

    public String getBXShow() {
        return BXShow;
    }

    public String getBGShow() {
        return BGShow;
    }

    public String getXYJShow() {
        return XYJShow;
    }

    public String getKTShow() {
        return KTShow;
    }

    public String getDoorHead() {
        return DoorHead;
    }

    public String getPaint() {
        return Paint;
    }

    public String getShopOther() {
        return ShopOther;
    }

    public String getIsPlaned() {
        return IsPlaned;
    }

    public String getFinishDate() {
        return FinishDate;
    }

    public String getBXShowFee() {
        return BXShowFee;
    }

    public String getBGShowFee() {
        return BGShowFee;
    }

    public String getXYJShowFee() {
        return XYJShowFee;
    }

    public String getKTShowFee() {
        return KTShowFee;
    }

    public String getDoorHeadFee() {
        return DoorHeadFee;
    }

    public String getPaintFee() {
        return PaintFee;
    }

    public String getShopOtherFee() {
        return ShopOtherFee;
    }

    public List<PhotoEntity> getPhoto() {
        return photo;
    }

    private String ShopName;
    private String ShopQuality;
    private String Type;
    private String BXShow;
    private String BGShow;
    private String XYJShow;
    private String KTShow;
    private String DoorHead;
    private String Paint;
    private String ShopOther;
    /**
     * IsPlaned is a String, not a boolean, so its meaning rests on whatever text the caller
     * stores.
     */
    private String IsPlaned;
    private String FinishDate;
    private String BXShowFee;
    private String BGShowFee;
    private String XYJShowFee;
    private String KTShowFee;
    private String DoorHeadFee;
    private String PaintFee;
    private String ShopOtherFee;
    private String DepName;
    private String OperationMan;
    private String ImageType;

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

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    /**
     * Note and the photo list are declared at the end, after accessors that use them; the list is
     * the only non-String field.
     */
    private String Note;
    private List<PhotoEntity> photo;

    public String getImageType() {
        return ImageType;
    }

    public void setImageType(String imageType) {
        ImageType = imageType;
    }
}
