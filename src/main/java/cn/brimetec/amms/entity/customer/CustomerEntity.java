/*
 * Holds one customer record as String fields, and adds derived getters over five product flags:
 * IsCZKT, IsCZXYJ, IsCZBx, IsCZBg and ISCZZSG. A flag counts as set only when it equals "是"
 * exactly; null or any other text counts as unset. getSell joins the labels of the set flags, each
 * getIntIs* method returns 1 or 0 for one flag, and getStringIsHx renders IsHX as "是" or "否".
 * These getters read the fields on every call, so they reflect the latest setters and need no
 * particular call order.
 */
package cn.brimetec.amms.entity.customer;

import java.io.Serializable;

public class CustomerEntity implements Serializable {
    private String CusInfoID;
    private String CusCode;
    private String CusName;
    private String LinkMan;
    private String LinkManTel;
    private String Custype;
    private String ShopAddress;
    private String CusGrade;
    private String DepID;
    private String DepName;
    private String OperationManID;
    private String OperationMan;
    private String OperationPhone;
    private String Jd;
    private String Wd;
    private String SaleArea;
    private String SaleAreaID;
    /**
     * The *Memo fields are free text kept beside each flag; none of the derived getters read them.
     */
    private String ISCZBGMemo;
    private String ISCZBXMemo;
    private String ISCZZsgMemo;
    private String ISCZXYJMemo;
    private String ISCZKTMemo;
    /**
     * The flag fields mix capitalisation (IsCZBg, ISCZZSG), and each accessor name follows its
     * field's spelling exactly, so code that refers to them by name must match that spelling.
     */
    private String IsCZBg;
    private String IsCZBx;
    private String ISCZZSG;
    private String IsCZXYJ;
    private String IsCZKT;
    private String PNames; //省名
    private String CNames; //市名
    private String Photos;
    private String CuNames; //县区名
    private String TNames; //乡镇名

    private String IsHX;
    private String HZDate;

    public String getIsHX() {
        return IsHX;
    }

    public void setIsHX(String isHX) {
        IsHX = isHX;
    }

    public String getHZDate() {
        return HZDate;
    }

    /**
     * Here and in most setters below, the parameter has the same name as the field, so the this
     * qualifier is required. Without it, the parameter would be assigned to itself and the field
     * would stay unchanged.
     */
    public void setHZDate(String HZDate) {
        this.HZDate = HZDate;
    }

    public void setCusInfoID(String CusInfoID) {
        this.CusInfoID = CusInfoID;
    }
    public void setCusCode(String CusCode) {
        this.CusCode = CusCode;
    }
    public void setCusName(String CusName) {
        this.CusName = CusName;
    }
    public void setLinkMan(String LinkMan) {
        this.LinkMan = LinkMan;
    }
    public void setLinkManTel(String LinkManTel) {
        this.LinkManTel = LinkManTel;
    }
    public void setCustype(String Custype) {
        this.Custype = Custype;
    }
    public void setShopAddress(String ShopAddress) {
        this.ShopAddress = ShopAddress;
    }
    public void setCusGrade(String CusGrade) {
        this.CusGrade = CusGrade;
    }
    public void setDepID(String DepID) {
        this.DepID = DepID;
    }
    public void setDepName(String DepName) {
        this.DepName = DepName;
    }
    public void setOperationManID(String OperationManID) {
        this.OperationManID = OperationManID;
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
    public void setSaleArea(String SaleArea) {
        this.SaleArea = SaleArea;
    }
    public void setSaleAreaID(String SaleAreaID) {
        this.SaleAreaID = SaleAreaID;
    }
    public void setISCZBGMemo(String ISCZBGMemo) {
        this.ISCZBGMemo = ISCZBGMemo;
    }
    public void setISCZBXMemo(String ISCZBXMemo) {
        this.ISCZBXMemo = ISCZBXMemo;
    }
    public void setISCZZsgMemo(String ISCZZsgMemo) {
        this.ISCZZsgMemo = ISCZZsgMemo;
    }
    public void setISCZXYJMemo(String ISCZXYJMemo) {
        this.ISCZXYJMemo = ISCZXYJMemo;
    }
    public void setISCZKTMemo(String ISCZKTMemo) {
        this.ISCZKTMemo = ISCZKTMemo;
    }
    public void setIsCZBg(String IsCZBg) {
        this.IsCZBg = IsCZBg;
    }
    public void setIsCZBx(String IsCZBx) {
        this.IsCZBx = IsCZBx;
    }
    public void setISCZZSG(String ISCZZSG) {
        this.ISCZZSG = ISCZZSG;
    }
    public void setIsCZXYJ(String IsCZXYJ) {
        this.IsCZXYJ = IsCZXYJ;
    }
    public void setIsCZKT(String IsCZKT) {
        this.IsCZKT = IsCZKT;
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

    public String getCusInfoID() {
        return CusInfoID;
    }
    public String getCusCode() {
        return CusCode;
    }
    public String getCusName() {
        return CusName;
    }
    public String getLinkMan() {
        return LinkMan;
    }
    public String getLinkManTel() {
        return LinkManTel;
    }
    public String getCustype() {
        return Custype;
    }
    public String getShopAddress() {
        return ShopAddress;
    }
    public String getCusGrade() {
        return CusGrade;
    }
    public String getDepID() {
        return DepID;
    }
    public String getDepName() {
        return DepName;
    }
    public String getOperationManID() {
        return OperationManID;
    }
    public String getOperationMan() {
        return OperationMan;
    }
    public String getOperationPhone() {
        return OperationPhone;
    }
    public String getJd() {
        return Jd;
    }
    public String getWd() {
        return Wd;
    }
    public String getSaleArea() {
        return SaleArea;
    }
    public String getSaleAreaID() {
        return SaleAreaID;
    }
    public String getISCZBGMemo() {
        return ISCZBGMemo;
    }
    public String getISCZBXMemo() {
        return ISCZBXMemo;
    }
    public String getISCZZsgMemo() {
        return ISCZZsgMemo;
    }
    public String getISCZXYJMemo() {
        return ISCZXYJMemo;
    }
    public String getISCZKTMemo() {
        return ISCZKTMemo;
    }
    public String getIsCZBg() {
        return IsCZBg;
    }
    public String getIsCZBx() {
        return IsCZBx;
    }
    public String getISCZZSG() {
        return ISCZZSG;
    }
    public String getIsCZXYJ() {
        return IsCZXYJ;
    }
    public String getIsCZKT() {
        return IsCZKT;
    }
    public String getPNames() {
        return PNames;
    }
    public String getCNames() {
        return CNames;
    }
    public String getPhotos() {
        return Photos;
    }

    public void setPhotos(String photos) {
        Photos = photos;
    }

    public String getCuNames() {
        return CuNames;
    }
    public String getTNames() {
        return TNames;
    }

    /**
     * Appends a label and a "、" for each set flag, in the fixed order IsCZKT, IsCZXYJ, IsCZBx,
     * IsCZBg, ISCZZSG, then strips the one trailing separator. Example: IsCZKT="是", IsCZBx="是" and
     * the rest null gives "空调、冰箱、", trimmed to "空调、冰箱". When no flag is set, "" is returned, never
     * null.
     */
    public String getSell() {
        String sell = "";
        // Testing for null first keeps equals from being called on an unset field, which would
        // throw a NullPointerException. The match is exact, so " 是" with a space does not count.
        if (IsCZKT != null && IsCZKT.equals("是"))
            sell += "空调、";
        if (IsCZXYJ != null && IsCZXYJ.equals("是"))
            sell += "洗衣机、";
        if (IsCZBx != null && IsCZBx.equals("是"))
            sell += "冰箱、";
        if (IsCZBg != null && IsCZBg.equals("是"))
            sell += "冰柜、";
        if (ISCZZSG != null && ISCZZSG.equals("是"))
            sell += "展示柜、";
        // Only one separator is removed. Every label ends in "、" and nothing is appended after the
        // last check, so none is left at the end.
        if (sell.endsWith("、"))
            sell = sell.substring(0, sell.length() - 1);
        return sell;
    }

    /**
     * null, an empty string or any text other than "是" all become "否".
     */
    public String getStringIsHx() {
        return (IsHX != null && IsHX.equals("是")) ? "是" : "否";
    }

    /**
     * Each getIntIs* method applies the same exact-match test as getSell to one flag. For example,
     * IsCZBx="是" gives 1 here and puts "冰箱" in getSell, so the two views always agree.
     */
    public int getIntIsBx() {
        return (IsCZBx != null && IsCZBx.equals("是")) ? 1 : 0;
    }

    public int getIntIsBg() {
        return (IsCZBg != null && IsCZBg.equals("是")) ? 1 : 0;
    }

    public int getIntIsZSG() {
        return (ISCZZSG != null && ISCZZSG.equals("是")) ? 1 : 0;
    }

    public int getIntIsKt() {
        return (IsCZKT != null && IsCZKT.equals("是")) ? 1 : 0;
    }

    public int getIntIsXyj() {
        return (IsCZXYJ != null && IsCZXYJ.equals("是")) ? 1 : 0;
    }

}
