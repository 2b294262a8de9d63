/*
 * Holds a reduced customer record as sixteen String fields with accessors, plus getSell and
 * getIntIs* methods built the same way as in CustomerEntity. A product flag counts as set only
 * when it equals "是" exactly. The derived getters read the fields on every call, so they follow
 * the latest setters.
 */
package cn.brimetec.amms.entity.customer;

import java.io.Serializable;

public class CustomerListEntity implements Serializable {
    private String CusInfoID;
    private String CusCode;
    private String CusName;
    private String ShopAddress;
    private String Jd;
    private String Wd;
    private String DepName;
    private String OperationMan;
    private String OperationPhone;
    private String Custype;
    /**
     * These fields are spelled IsCZBX and IsCZBG here, with accessors getIsCZBX and setIsCZBX,
     * unlike IsCZBx and IsCZBg in CustomerEntity. Anything that copies values between the two
     * classes by accessor name has to allow for this difference.
     */
    private String IsCZBX;
    private String IsCZBG;
    private String ISCZZSG;
    private String IsCZXYJ;
    private String IsCZKT;
    private String Photos;

    /**
     * Labels are added in the order IsCZKT, IsCZXYJ, IsCZBX, IsCZBG, ISCZZSG, each followed by
     * "、", and the single trailing separator is then cut. Example: only IsCZXYJ and ISCZZSG set to
     * "是" gives "洗衣机、展示柜、", returned as "洗衣机、展示柜". With nothing set, the result is "", never null.
     */
    public String getSell() {
        String sell = "";
        if (IsCZKT != null && IsCZKT.equals("是"))
            sell += "空调、";
        if (IsCZXYJ != null && IsCZXYJ.equals("是"))
            sell += "洗衣机、";
        if (IsCZBX != null && IsCZBX.equals("是"))
            sell += "冰箱、";
        if (IsCZBG != null && IsCZBG.equals("是"))
            sell += "冰柜、";
        if (ISCZZSG != null && ISCZZSG.equals("是"))
            sell += "展示柜、";
        if (sell.endsWith("、"))
            sell = sell.substring(0, sell.length() - 1);
        return sell;
    }

    /**
     * Returns 1 only for the exact value "是"; null, "否" or any other text gives 0, which matches
     * how getSell treats the same field.
     */
    public int getIntIsBx() {
        return (IsCZBX != null && IsCZBX.equals("是")) ? 1 : 0;
    }

    public int getIntIsBg() {
        return (IsCZBG != null && IsCZBG.equals("是")) ? 1 : 0;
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

    /**
     * Setters store the argument without checks; a null argument simply clears the field.
     */
    public void setCusInfoID(String cusInfoID) {
        this.CusInfoID = cusInfoID;
    }
    public void setCusCode(String cusCode) {
        this.CusCode = cusCode;
    }
    public void setCusName(String cusName) {
        this.CusName = cusName;
    }
    public void setShopAddress(String shopAddress) {
        this.ShopAddress = shopAddress;
    }
    public void setJd(String jd) {
        this.Jd = jd;
    }
    public void setWd(String wd) {
        this.Wd = wd;
    }
    public void setDepName(String depName) {
        this.DepName = depName;
    }
    public void setOperationMan(String operationMan) {
        this.OperationMan = operationMan;
    }
    public void setOperationPhone(String operationPhone) {
        this.OperationPhone = operationPhone;
    }
    public void setCustype(String custype) {
        this.Custype = custype;
    }
    public void setIsCZBX(String isCZBX) {
        this.IsCZBX = isCZBX;
    }
    public void setIsCZBG(String isCZBG) {
        this.IsCZBG = isCZBG;
    }
    public void setISCZZSG(String ISCZZSG) {
        this.ISCZZSG = ISCZZSG;
    }
    public void setIsCZXYJ(String isCZXYJ) {
        this.IsCZXYJ = isCZXYJ;
    }
    public void setIsCZKT(String isCZKT) {
        this.IsCZKT = isCZKT;
    }
    public void setPhotos(String photos) {
        this.Photos = photos;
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
    public String getShopAddress() {
        return ShopAddress;
    }
    public String getJd() {
        return Jd;
    }
    public String getWd() {
        return Wd;
    }
    public String getDepName() {
        return DepName;
    }
    public String getOperationMan() {
        return OperationMan;
    }
    public String getOperationPhone() {
        return OperationPhone;
    }
    public String getCustype() {
        return Custype;
    }
    public String getIsCZBX() {
        return IsCZBX;
    }
    public String getIsCZBG() {
        return IsCZBG;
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
    public String getPhotos() {
        return Photos;
    }
}
