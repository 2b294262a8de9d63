/*
 * Holds a shop's base record, mostly as strings, and derives a few values from it. getJd and getWd
 * parse the stored coordinate text into doubles and return -1 when the text is empty.
 * isLocationEnable tells whether both coordinates are present. getSell joins a label for each
 * IsCZ* flag that ValueFormUtil.isCz accepts. Every other field, including the photo fields,
 * passes through its setter and getter unchanged.
 */
package cn.brimetec.ammssh.entity.shop;

import android.text.TextUtils;

import cn.brimetec.amms.utils.MTextUtils;
import cn.brimetec.amms.utils.ValueFormUtil;

public class ShopDetailBaseInfo {

    private String Isyscode;
    private String ShopName;
    private String ShopCode;
    private String depName;
    private String ShopType;
    private String ShopTypeNew;
    private String ShopGrade;
    private String SaleArea;
    private String SaleAreaID;
    private String EnterYear;
    private String EnterMonth;
    private String ShopLinkMan;
    private String LinkManTel;
    private String ShopAddress;
    private String CusName;
    private String OperationMan;
    private String OperationPhone;
    /**
     * The seven IsCZ* flags are strings whose accepted form is decided by ValueFormUtil.isCz. In
     * getSell, each flag that passes adds one product-category label.
     */
    private String IsCZYZX;
    private String IsCZRSQ;
    private String IsCZJSCP;
    private String IsCZCD;
    private String IsCZLJ;
    private String IsCZXJCP;
    private String IsCZCG;
    /**
     * Longitude and latitude are stored as text. getJd and getWd parse them, while
     * isLocationEnable only tests that they are present.
     */
    private String Jd;
    private String Wd;
    /**
     * The photo fields here and the B-prefixed ones below are plain strings, returned exactly as
     * set.
     */
    private String Photos;
    private String ZTPhoto;
    private String YJPhoto;
    private String CXPhoto;
    private String EnterDate;
    private String CusType;
    private String PNames;
    private String CNames;
    private String CuNames;
    private String TNames;

    private String LastDate;// 最近交易日期
    private String TotalNum;// 最近半年累计开票

    /**
     * Photos1 to Photos4 and Photo1 to Photo4 are two separate sets of fields with independent
     * accessors. Nothing in this class links them.
     */
    private String Photos1;
    private String Photos2;
    private String Photos3;
    private String Photos4;

    private String Photo1;
    private String Photo2;
    private String Photo3;
    private String Photo4;

    private String BPhoto;
    private String HZDate;
    private String IsHX;
    private String BZTPhoto;
    private String BYJPhoto;
    private String BCXPhoto;

    public String getIsHX() {
        return IsHX;
    }

    public void setIsHX(String isHX) {
        IsHX = isHX;
    }

    public String getBPhoto() {
        return BPhoto;
    }

    public void setBPhoto(String BPhoto) {
        this.BPhoto = BPhoto;
    }

    public String getHZDate() {

        return HZDate;
    }

    public void setHZDate(String HZDate) {
        this.HZDate = HZDate;
    }

    public void setIsyscode(String Isyscode) {
        this.Isyscode = Isyscode;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public void setShopCode(String ShopCode) {
        this.ShopCode = ShopCode;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setShopType(String ShopType) {
        this.ShopType = ShopType;
    }

    public void setShopTypeNew(String ShopTypeNew) {
        this.ShopTypeNew = ShopTypeNew;
    }

    public void setShopGrade(String ShopGrade) {
        this.ShopGrade = ShopGrade;
    }

    public void setSaleArea(String SaleArea) {
        this.SaleArea = SaleArea;
    }

    public void setSaleAreaID(String SaleAreaID) {
        this.SaleAreaID = SaleAreaID;
    }

    public void setEnterYear(String EnterYear) {
        this.EnterYear = EnterYear;
    }

    public void setEnterMonth(String EnterMonth) {
        this.EnterMonth = EnterMonth;
    }

    public void setShopLinkMan(String ShopLinkMan) {
        this.ShopLinkMan = ShopLinkMan;
    }

    public void setLinkManTel(String LinkManTel) {
        this.LinkManTel = LinkManTel;
    }

    public void setShopAddress(String ShopAddress) {
        this.ShopAddress = ShopAddress;
    }

    public void setCusName(String CusName) {
        this.CusName = CusName;
    }

    public void setOperationMan(String OperationMan) {
        this.OperationMan = OperationMan;
    }

    public void setOperationPhone(String OperationPhone) {
        this.OperationPhone = OperationPhone;
    }

    public void setJd(String Jd) {
        this.Jd = Jd;
    }

    public void setWd(String Wd) {
        this.Wd = Wd;
    }

    public String getBZTPhoto() {
        return BZTPhoto;
    }

    public void setBZTPhoto(String BZTPhoto) {
        this.BZTPhoto = BZTPhoto;
    }

    public String getBYJPhoto() {
        return BYJPhoto;
    }

    public void setBYJPhoto(String BYJPhoto) {
        this.BYJPhoto = BYJPhoto;
    }

    public String getBCXPhoto() {
        return BCXPhoto;
    }

    public void setBCXPhoto(String BCXPhoto) {
        this.BCXPhoto = BCXPhoto;
    }

    public void setPhotos(String Photos) {
        this.Photos = Photos;
    }

    public void setZTPhoto(String ZTPhoto) {
        this.ZTPhoto = ZTPhoto;
    }

    public void setYJPhoto(String YJPhoto) {
        this.YJPhoto = YJPhoto;
    }

    public void setCXPhoto(String CXPhoto) {
        this.CXPhoto = CXPhoto;
    }

    public void setEnterDate(String EnterDate) {
        this.EnterDate = EnterDate;
    }

    public void setCusType(String CusType) {
        this.CusType = CusType;
    }

    public void setPNames(String PNames) {
        this.PNames = PNames;
    }

    public void setCNames(String CNames) {
        this.CNames = CNames;
    }

    public void setCuNames(String CuNames) {
        this.CuNames = CuNames;
    }

    public void setTNames(String TNames) {
        this.TNames = TNames;
    }

    public String getIsyscode() {
        return Isyscode;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getShopCode() {
        return ShopCode;
    }

    public String getDepName() {
        return depName;
    }

    public String getShopType() {
        return ShopType;
    }

    public String getShopTypeNew() {
        return ShopTypeNew;
    }

    public String getShopGrade() {
        return ShopGrade;
    }

    public String getSaleArea() {
        return SaleArea;
    }

    public String getSaleAreaID() {
        return SaleAreaID;
    }

    public String getEnterYear() {
        return EnterYear;
    }

    public String getEnterMonth() {
        return EnterMonth;
    }

    public String getShopLinkMan() {
        return ShopLinkMan;
    }

    public String getLinkManTel() {
        return LinkManTel;
    }

    public String getShopAddress() {
        return ShopAddress;
    }

    public String getCusName() {
        return CusName;
    }

    public String getOperationMan() {
        return OperationMan;
    }

    public String getOperationPhone() {
        return OperationPhone;
    }

    public String getIsCZYZX() {
        return IsCZYZX;
    }

    public void setIsCZYZX(String isCZYZX) {
        IsCZYZX = isCZYZX;
    }

    public String getIsCZRSQ() {
        return IsCZRSQ;
    }

    public void setIsCZRSQ(String isCZRSQ) {
        IsCZRSQ = isCZRSQ;
    }

    public String getIsCZJSCP() {
        return IsCZJSCP;
    }

    public void setIsCZJSCP(String isCZJSCP) {
        IsCZJSCP = isCZJSCP;
    }

    public String getIsCZCD() {
        return IsCZCD;
    }

    public void setIsCZCD(String isCZCD) {
        IsCZCD = isCZCD;
    }

    public String getIsCZLJ() {
        return IsCZLJ;
    }

    public void setIsCZLJ(String isCZLJ) {
        IsCZLJ = isCZLJ;
    }

    public String getIsCZXJCP() {
        return IsCZXJCP;
    }

    public void setIsCZXJCP(String isCZXJCP) {
        IsCZXJCP = isCZXJCP;
    }

    public String getIsCZCG() {
        return IsCZCG;
    }

    public void setIsCZCG(String isCZCG) {
        IsCZCG = isCZCG;
    }

    /**
     * When MTextUtils.isEmpty reports Jd empty, this returns -1. Otherwise Double.valueOf parses
     * it, so "120.5" gives 120.5, and non-numeric text throws NumberFormatException. Callers can
     * check isLocationEnable or compare against -1 before using the value.
     */
    public double getJd() {
        return !MTextUtils.isEmpty(Jd) ? Double.valueOf(Jd) : -1;
    }

    /**
     * Same rule as getJd, applied to Wd: empty text gives -1, and other text is parsed with
     * Double.valueOf.
     */
    public double getWd() {
        return !MTextUtils.isEmpty(Wd) ? Double.valueOf(Wd) : -1;
    }

    public String getPhotos() {
        return Photos;
    }

    public String getZTPhoto() {
        return ZTPhoto;
    }

    public String getYJPhoto() {
        return YJPhoto;
    }

    public String getCXPhoto() {
        return CXPhoto;
    }

    public String getEnterDate() {
        return EnterDate;
    }

    public String getCusType() {
        return CusType;
    }

    public String getPNames() {
        return PNames;
    }

    public String getCNames() {
        return CNames;
    }

    public String getCuNames() {
        return CuNames;
    }

    public String getTNames() {
        return TNames;
    }

    public String getLastDate() {
        return LastDate;
    }

    public void setLastDate(String lastDate) {
        LastDate = lastDate;
    }

    public String getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(String totalNum) {
        TotalNum = totalNum;
    }

    /**
     * Appends labels in a fixed order: range hood set, water heater, water purifier, kitchen and
     * bath, summer, winter, regular. IsCZXJCP is checked before IsCZLJ, unlike the field order.
     * Each label is followed by the "、" separator. For example, if only IsCZRSQ and IsCZCG pass,
     * the result is "热水器、常规产品、" before trimming.
     */
    public String getSell() {
        String sell = "";
        if (ValueFormUtil.isCz(IsCZYZX)) {
            sell += "烟灶消、";
        }

        if (ValueFormUtil.isCz(IsCZRSQ)) {
            sell += "热水器、";
        }

        if (ValueFormUtil.isCz(IsCZJSCP)) {
            sell += "净水产品、";
        }

        if (ValueFormUtil.isCz(IsCZCD)) {
            sell += "厨房卫浴、";
        }

        if (ValueFormUtil.isCz(IsCZXJCP)) {
            sell += "夏季产品、";
        }

        if (ValueFormUtil.isCz(IsCZLJ)) {
            sell += "冬季产品、";
        }

        if (ValueFormUtil.isCz(IsCZCG)) {
            sell += "常规产品、";
        }

        // Every label ends with the separator, so exactly one trailing "、" is cut. With no flags
        // set, sell stays "", endsWith is false, and "" is returned.
        if (sell.endsWith("、")) {
            sell = sell.substring(0, sell.length() - 1);
        }
        return sell;
    }

    /**
     * Uses android TextUtils.isEmpty, which is true for null or zero length. Both coordinates must
     * be non-empty for this to return true. It does not check that they parse, so getJd can still
     * throw on non-numeric text.
     */
    public boolean isLocationEnable(){
        return !TextUtils.isEmpty(Jd) && !TextUtils.isEmpty(Wd);
    }

    /**
     * The accessors for Photos1 to Photos4 and Photo1 to Photo4 below store and return values
     * unchanged.
     */
    public String getPhotos1() {
        return Photos1;
    }

    public void setPhotos1(String photos1) {
        Photos1 = photos1;
    }

    public String getPhotos2() {
        return Photos2;
    }

    public void setPhotos2(String photos2) {
        Photos2 = photos2;
    }

    public String getPhotos3() {
        return Photos3;
    }

    public void setPhotos3(String photos3) {
        Photos3 = photos3;
    }

    public String getPhotos4() {
        return Photos4;
    }

    public void setPhotos4(String photos4) {
        Photos4 = photos4;
    }

    public String getPhoto1() {
        return Photo1;
    }

    public void setPhoto1(String photo1) {
        Photo1 = photo1;
    }

    public String getPhoto2() {
        return Photo2;
    }

    public void setPhoto2(String photo2) {
        Photo2 = photo2;
    }

    public String getPhoto3() {
        return Photo3;
    }

    public void setPhoto3(String photo3) {
        Photo3 = photo3;
    }

    public String getPhoto4() {
        return Photo4;
    }

    public void setPhoto4(String photo4) {
        Photo4 = photo4;
    }
}
