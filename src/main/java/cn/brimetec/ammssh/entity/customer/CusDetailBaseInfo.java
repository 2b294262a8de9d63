/*
 * Carries one record's details as many text fields with pass-through setters and getters, and adds
 * three derived getters. getSell turns the seven ISCZ flags into one joined label string using
 * ValueFormUtil.isCz, while getJd and getWd parse the stored text into doubles, with
 * MTextUtils.isEmpty guarding the blank case. The setters must run before these derived getters
 * give meaningful results, since every field starts as null.
 */
package cn.brimetec.ammssh.entity.customer;

import cn.brimetec.amms.utils.MTextUtils;
import cn.brimetec.amms.utils.ValueFormUtil;

public class CusDetailBaseInfo {
    private String CusInfoID;

    public String getCusInfoID() {
        return CusInfoID;
    }

    public void setCusInfoID(String cusInfoID) {
        CusInfoID = cusInfoID;
    }

    private String CusCode;

    public String getCusCode() {
        return CusCode;
    }

    public void setCusCode(String cusCode) {
        CusCode = cusCode;
    }

    private String CusName;

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String cusName) {
        CusName = cusName;
    }

    private String LinkMan;

    public String getLinkMan() {
        return LinkMan;
    }

    public void setLinkMan(String linkMan) {
        LinkMan = linkMan;
    }

    private String LinkManTel;

    public String getLinkManTel() {
        return LinkManTel;
    }

    public void setLinkManTel(String linkManTel) {
        LinkManTel = linkManTel;
    }

    private String Custype;

    public String getCustype() {
        return Custype;
    }

    public void setCustype(String custype) {
        Custype = custype;
    }

    private String ShopAddress;

    public String getShopAddress() {
        return ShopAddress;
    }

    public void setShopAddress(String shopAddress) {
        ShopAddress = shopAddress;
    }

    private String CusGrade;

    public String getCusGrade() {
        return CusGrade;
    }

    public void setCusGrade(String cusGrade) {
        CusGrade = cusGrade;
    }

    private String DepName;

    public String getDepName() {
        return DepName;
    }

    public void setDepName(String depName) {
        DepName = depName;
    }

    private String OperationMan;

    public String getOperationMan() {
        return OperationMan;
    }

    public void setOperationMan(String operationMan) {
        OperationMan = operationMan;
    }

    private String OperationPhone;

    public String getOperationPhone() {
        return OperationPhone;
    }

    public void setOperationPhone(String operationPhone) {
        OperationPhone = operationPhone;
    }

    private String SaleArea;

    public String getSaleArea() {
        return SaleArea;
    }

    public void setSaleArea(String saleArea) {
        SaleArea = saleArea;
    }

    private String HZDate;

    public String getHZDate() {
        return HZDate;
    }

    public void setHZDate(String HZDate) {
        this.HZDate = HZDate;
    }

    private String Photo;

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    private String Photos;

    public String getPhotos() {
        return Photos;
    }

    public void setPhotos(String photos) {
        Photos = photos;
    }

    private String LastDate;

    public String getLastDate() {
        return LastDate;
    }

    public void setLastDate(String lastDate) {
        LastDate = lastDate;
    }

    private String TotalNum;

    public String getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(String totalNum) {
        TotalNum = totalNum;
    }

    private String IsHX;

    public String getIsHX() {
        return IsHX;
    }

    public void setIsHX(String isHX) {
        IsHX = isHX;
    }

    /**
     * ISCZYzx and the six ISCZ fields below it are read by their own getters and by getSell, which
     * tests each one with ValueFormUtil.isCz.
     */
    private String ISCZYzx;

    public String getISCZYzx() {
        return ISCZYzx;
    }

    public void setISCZYzx(String ISCZYzx) {
        this.ISCZYzx = ISCZYzx;
    }

    private String ISCZRsq;

    public String getISCZRsq() {
        return ISCZRsq;
    }

    public void setISCZRsq(String ISCZRsq) {
        this.ISCZRsq = ISCZRsq;
    }

    private String ISCZJs;

    public String getISCZJs() {
        return ISCZJs;
    }

    public void setISCZJs(String ISCZJs) {
        this.ISCZJs = ISCZJs;
    }

    private String ISCZCd;

    public String getISCZCd() {
        return ISCZCd;
    }

    public void setISCZCd(String ISCZCd) {
        this.ISCZCd = ISCZCd;
    }

    private String ISCZXj;

    public String getISCZXj() {
        return ISCZXj;
    }

    public void setISCZXj(String ISCZXj) {
        this.ISCZXj = ISCZXj;
    }

    private String ISCZLj;

    public String getISCZLj() {
        return ISCZLj;
    }

    public void setISCZLj(String ISCZLj) {
        this.ISCZLj = ISCZLj;
    }

    private String ISCZCg;

    public String getISCZCg() {
        return ISCZCg;
    }

    public void setISCZCg(String ISCZCg) {
        this.ISCZCg = ISCZCg;
    }

    /**
     * Builds the label list by appending a fixed label plus the separator 、 for each flag that
     * isCz accepts, always in the order Yzx, Rsq, Js, Cd, Xj, Lj, Cg. Example: if only ISCZRsq and
     * ISCZCg pass, the checks yield 热水器、常规产品、 and the trim below returns 热水器、常规产品. If no flag
     * passes, the result is the empty string, not null.
     */
    public String getSell() {
        String sell = "";
        if (ValueFormUtil.isCz(ISCZYzx))
            sell += "烟灶消、";
        if (ValueFormUtil.isCz(ISCZRsq))
            sell += "热水器、";
        if (ValueFormUtil.isCz(ISCZJs))
            sell += "净水产品、";
        if (ValueFormUtil.isCz(ISCZCd))
            sell += "厨房卫浴、";
        if (ValueFormUtil.isCz(ISCZXj))
            sell += "夏季产品、";
        if (ValueFormUtil.isCz(ISCZLj))
            sell += "冬季产品、";
        if (ValueFormUtil.isCz(ISCZCg))
            sell += "常规产品、";
        // Drops the one trailing separator left by the last appended label; the guard skips the
        // empty case, where substring(0, -1) would throw.
        if (sell.endsWith("、"))
            sell = sell.substring(0, sell.length() - 1);
        return sell;
    }

    /**
     * Jd and Wd are stored as text but exposed only as doubles through getJd and getWd; no getter
     * returns the raw string, so the getter and setter of each pair differ in type.
     */
    private String Jd;

    public void setJd(String Jd) {
        this.Jd = Jd;
    }

    private String Wd;

    public void setWd(String Wd) {
        this.Wd = Wd;
    }

    /**
     * Returns -1 when MTextUtils.isEmpty reports the text empty; otherwise Double.valueOf parses
     * it, so "120.5" gives 120.5, while text that is not a number makes Double.valueOf throw
     * NumberFormatException. Callers must treat -1 as the no-value result.
     */
    public double getJd() {
        return !MTextUtils.isEmpty(Jd) ? Double.valueOf(Jd) : -1;
    }

    /**
     * Same rule as getJd applied to Wd: blank text gives -1 and numeric text is parsed into a
     * double.
     */
    public double getWd() {
        return !MTextUtils.isEmpty(Wd) ? Double.valueOf(Wd) : -1;
    }


}
