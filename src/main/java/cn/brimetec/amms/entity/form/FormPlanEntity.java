/*
 * Describes one planned shop record as text fields: an Isyscode key, plan date, shop id, name and
 * quality, a type, the same seven item fields as FormFinishEntity, an IsPlaned flag, photos,
 * department and operator. Unlike FormFinishEntity it has no fee fields, finish date, plan id or
 * photo list, and it keeps photos only as one String. No accessor checks or converts its argument.
 */
package cn.brimetec.amms.entity.form;

public class FormPlanEntity {
    /**
     * Isyscode is stored as given; nothing here derives it or checks that it is unique.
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

    public void setShopQuality(String ShopQuality) {
        this.ShopQuality = ShopQuality;
    }

    public String getShopQuality() {
        return ShopQuality;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getType() {
        return Type;
    }

    /**
     * BXShow through ShopOther match the item fields of FormFinishEntity by name, but no method
     * copies values between the two classes, so a caller turning a plan into a finish record must
     * set each field itself.
     */
    public void setBXShow(String BXShow) {
        this.BXShow = BXShow;
    }

    public String getBXShow() {
        return BXShow;
    }

    public void setBGShow(String BGShow) {
        this.BGShow = BGShow;
    }

    public String getBGShow() {
        return BGShow;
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

    public void setDoorHead(String DoorHead) {
        this.DoorHead = DoorHead;
    }

    public String getDoorHead() {
        return DoorHead;
    }

    public void setPaint(String Paint) {
        this.Paint = Paint;
    }

    public String getPaint() {
        return Paint;
    }

    public void setShopOther(String ShopOther) {
        this.ShopOther = ShopOther;
    }

    public String getShopOther() {
        return ShopOther;
    }

    public void setIsPlaned(String IsPlaned) {
        this.IsPlaned = IsPlaned;
    }

    public String getIsPlaned() {
        return IsPlaned;
    }

    /**
     * All field declarations follow the accessors, and each starts null until set.
     */
    private String PlanDate;
    private String ShopID;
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
    private String IsPlaned;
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
