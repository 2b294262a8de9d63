/*
 * Holds one shop's detail record as mutable text fields: identity, type and grade, sales area,
 * entry year, month and date, contact and operator data, stock flags, the Jd and Wd text, several
 * photo strings and name lists. Beyond plain accessors it derives three things. getJd and getWd
 * parse the Jd and Wd text into doubles, with -1 for empty. isLocationEnable reports whether both
 * texts are present. getSell joins the five IsCZ flags into one list. Everything else is stored
 * and returned exactly as set.
 */
package cn.brimetec.amms.entity.shop;

import android.text.TextUtils;

import cn.brimetec.amms.utils.MTextUtils;

/**
 * 门店信息实体类
 */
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
    /**
     * EnterYear, EnterMonth and EnterDate are three separate strings; setting one does not update
     * the others.
     */
    private String EnterYear;
    private String EnterMonth;
    private String ShopLinkMan;
    private String LinkManTel;
    private String ShopAddress;
    private String CusName;
    private String OperationMan;
    private String OperationPhone;
    /**
     * The five IsCZ flags count as set in getSell only when they equal 是 exactly. Null, empty or
     * any other text counts as not set.
     */
    private String IsCZBx;
    private String IsCZBg;
    private String IsCZZsg;
    private String IsCZKT;
    private String IsCZXYJ;
    /**
     * Jd and Wd are kept as text and turned into numbers only by getJd and getWd. isLocationEnable
     * needs both to be non-empty.
     */
    private String Jd;
    private String Wd;
    /**
     * Photos, the numbered Photo1 to Photo4 fields and the Photos1 to Photos4 fields declared
     * further down are all distinct strings with their own accessors; nothing copies between them.
     */
    private String Photos;
    private String Photo1;
    private String Photo2;
    private String Photo3;
    private String Photo4;
    private String CusType;
    /**
     * PNames, CNames, CuNames and TNames are text held and returned unchanged; no splitting
     * happens here.
     */
    private String PNames;
    private String CNames;
    private String CuNames;
    private String TNames;
    private String LastDate;
    /**
     * ZTPhoto, YJPhoto and CXPhoto each have a B-prefixed counterpart declared lower down, and
     * each pair is set independently.
     */
    private String ZTPhoto;
    private String YJPhoto;
    private String CXPhoto;
    private String EnterDate;
    /**
     * TotalNum, IsHX and HZDate are text, and IsHX is not interpreted by any method here.
     */
    private String TotalNum;
    private String IsHX;
    private String HZDate;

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

    /**
     * BPhoto is declared after its accessors, which Java permits since fields are in scope across
     * the whole class.
     */
    private String BPhoto;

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

    public void setIsCZBx(String IsCZBx) {
        this.IsCZBx = IsCZBx;
    }

    public void setIsCZBg(String IsCZBg) {
        this.IsCZBg = IsCZBg;
    }

    public void setIsCZZsg(String IsCZZsg) {
        this.IsCZZsg = IsCZZsg;
    }

    public void setIsCZKT(String IsCZKT) {
        this.IsCZKT = IsCZKT;
    }

    public void setIsCZXYJ(String IsCZXYJ) {
        this.IsCZXYJ = IsCZXYJ;
    }

    public void setJd(String Jd) {
        this.Jd = Jd;
    }

    public void setWd(String Wd) {
        this.Wd = Wd;
    }

    /**
     * These three follow the same pattern as BPhoto: plain strings with no link to their
     * unprefixed fields.
     */
    private String BZTPhoto;
    private String BYJPhoto;
    private String BCXPhoto;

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

    public String getIsCZBx() {
        return IsCZBx;
    }

    public String getIsCZBg() {
        return IsCZBg;
    }

    public String getIsCZZsg() {
        return IsCZZsg;
    }

    public String getIsCZKT() {
        return IsCZKT;
    }

    public String getIsCZXYJ() {
        return IsCZXYJ;
    }

    /**
     * Returns -1 when MTextUtils.isEmpty reports Jd empty. Otherwise Double.valueOf parses it, so
     * "12.5" gives 12.5 and non-numeric text throws NumberFormatException. The Double result is
     * unboxed to double, and -1 is widened to -1.0.
     */
    public double getJd() {
        return !MTextUtils.isEmpty(Jd) ? Double.valueOf(Jd) : -1;
    }

    /**
     * Same rule for Wd: empty per MTextUtils.isEmpty gives -1, otherwise the parsed value, with
     * unparsable text throwing.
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
     * Builds a 、-separated list of appliance names from the IsCZ flags in a fixed order: air
     * conditioner (IsCZKT), washing machine (IsCZXYJ), refrigerator (IsCZBx), freezer (IsCZBg),
     * display cabinet (IsCZZsg). This order differs from the field order.
     */
    public String getSell() {
        // Starts empty, so when no flag equals 是 the method returns an empty string rather than
        // null.
        String re = "";
        // Each check tests for null first, so an unset flag is skipped instead of throwing. Every
        // match appends the name plus a trailing 、.
        if (IsCZKT != null && IsCZKT.equals("是")) {
            re += "空调、";
        }
        if (IsCZXYJ != null && IsCZXYJ.equals("是")) {
            re += "洗衣机、";
        }
        if (IsCZBx != null && IsCZBx.equals("是")) {
            re += "冰箱、";
        }
        if (IsCZBg != null && IsCZBg.equals("是")) {
            re += "冰柜、";
        }
        if (IsCZZsg != null && IsCZZsg.equals("是")) {
            re += "展示柜、";
        }
        // Drops the single trailing 、 left by the last match. For example, IsCZKT and IsCZBx set
        // to 是 build 空调、冰箱、, which is trimmed to 空调、冰箱.
        if (re.endsWith("、")) {
            re = re.substring(0, re.length() - 1);
        }
        return re;
    }

    /**
     * Uses Android TextUtils.isEmpty, which treats null and zero-length text as empty, while getJd
     * and getWd use MTextUtils.isEmpty. True means both Jd and Wd hold some text, not that they
     * parse as numbers.
     */
    public boolean isLocationEnable() {
        return !TextUtils.isEmpty(Jd) && !TextUtils.isEmpty(Wd);
    }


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

    /**
     * Declared after their accessors; like every other photo field, they are stored and returned
     * unchanged.
     */
    private String Photos1;
    private String Photos2;
    private String Photos3;
    private String Photos4;

    /**
     * Photo1 to Photo4 are the numbered fields declared near the top, and these accessors read and
     * write them directly.
     */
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
