/*
 * Shop record with contact details, three IsCZ flags kept as strings, a JLKm float and the
 * coordinates Jd and Wd. Jd and Wd are stored as text but read as doubles, so their getters parse
 * on every call rather than when the value is set.
 */
package cn.brimetec.amms.entity;

public class ShopNearByEntitiy {

    private String Isyscode;
    private String ShopName;
    private String ShopCode;
    private String CusName;
    private String CdepName;
    private String ShopLinkMan;
    private String LinkManTel;
    private String ShopAddress;
    private String OperationMan;
    private String OperationPhone;
    /**
     * Stored as strings, not booleans, so whatever values the source sends pass through unchanged,
     * and unset ones read null.
     */
    private String IsCZZL;
    private String IsCZKT;
    private String IsCZXYJ;
    /**
     * Primitive float, so an instance never given a value reads 0.0f rather than null.
     */
    private float JLKm;
    private String Jd;
    private String Wd;
    private String Photos;


    public String getPhotos() {
        return Photos;
    }

    public void setPhotos(String photos) {
        Photos = photos;
    }

    public void setIsyscode(String Isyscode) {
        this.Isyscode = Isyscode;
    }

    public String getIsyscode() {
        return Isyscode;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopCode(String ShopCode) {
        this.ShopCode = ShopCode;
    }

    public String getShopCode() {
        return ShopCode;
    }

    public void setCusName(String CusName) {
        this.CusName = CusName;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCdepName(String CdepName) {
        this.CdepName = CdepName;
    }

    public String getCdepName() {
        return CdepName;
    }

    public void setShopLinkMan(String ShopLinkMan) {
        this.ShopLinkMan = ShopLinkMan;
    }

    public String getShopLinkMan() {
        return ShopLinkMan;
    }

    public void setLinkManTel(String LinkManTel) {
        this.LinkManTel = LinkManTel;
    }

    public String getLinkManTel() {
        return LinkManTel;
    }

    public void setShopAddress(String ShopAddress) {
        this.ShopAddress = ShopAddress;
    }

    public String getShopAddress() {
        return ShopAddress;
    }

    public void setOperationMan(String OperationMan) {
        this.OperationMan = OperationMan;
    }

    public String getOperationMan() {
        return OperationMan;
    }

    public void setOperationPhone(String OperationPhone) {
        this.OperationPhone = OperationPhone;
    }

    public String getOperationPhone() {
        return OperationPhone;
    }

    public void setIsCZZL(String IsCZZL) {
        this.IsCZZL = IsCZZL;
    }

    public String getIsCZZL() {
        return IsCZZL;
    }

    public void setIsCZKT(String IsCZKT) {
        this.IsCZKT = IsCZKT;
    }

    public String getIsCZKT() {
        return IsCZKT;
    }

    public void setIsCZXYJ(String IsCZXYJ) {
        this.IsCZXYJ = IsCZXYJ;
    }

    public String getIsCZXYJ() {
        return IsCZXYJ;
    }


    /**
     * Takes the raw string with no validation, so a bad value fails only later, inside getJd.
     */
    public void setJd(String Jd) {
        this.Jd = Jd;
    }

    public double getJd() {
        // Null or empty text gives 0.0, so a missing value looks the same as a real zero; "121.5"
        // gives 121.5, while non-numeric text such as "abc", or a blank " ", throws
        // NumberFormatException on every call.
        return Jd != null && !Jd.equals("") ? Double.valueOf(Jd) : 0.0d;
    }

    public void setWd(String Wd) {
        this.Wd = Wd;
    }

    public double getWd() {
        // Same rule as getJd: null or "" gives 0.0; otherwise Double.valueOf parses the text and
        // may throw.
        return Wd != null && !Wd.equals("") ? Double.valueOf(Wd) : 0.0d;
    }

    public void setJLKm(float JLKm) {
        this.JLKm = JLKm;
    }

    public float getJLKm() {
        return JLKm;
    }
}
