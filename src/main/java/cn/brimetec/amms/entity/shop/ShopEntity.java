/*
 * Data holder for one shop's details, read when its info is changed, with setters only for the
 * yes/no flags. Those flags hold text, and the getString and getInt helpers turn them into 是/否 or
 * 1/0, counting only exactly 是 as yes, so null, empty or any other value all map to no.
 */
package cn.brimetec.amms.entity.shop;

/**
 * 门店资料变更时读取的门店信息。是否类字段为文字, 下面的辅助方法只把等于 "是" 的当作是。
 */
public class ShopEntity {
    private String ShopName;
    private String CusName;
    private String HZDate;
    private String ShopLinkMan;
    private String LinkManTel;
    private String OperationMan;
    private String OperationPhone;
    private String OperationManID;
    private String ShopAddress;
    private String ShopTypeNew;
    private String ShopGrade;
    private String PNames;
    private String CNames;
    private String CuNames;
    private String TNames;
    private String CusID;
    /**
     * IsHX and the IsCZ fields are text, not booleans; the raw getters return them unchanged,
     * including null.
     */
    private String IsHX;
    private String IsCZBx;
    private String IsCZBg;
    private String IsCZZsg;
    private String IsCZXYJ;
    private String IsCZKT;
    /**
     * The Memo fields pair with the IsCZ flags but are read-only here and use other
     * capitalization, e.g. ISCZBXMemo against IsCZBx.
     */
    private String ISCZBXMemo;
    private String ISCZBgMemo;
    private String ISCZZsgMemo;
    private String ISCZXYJMemo;
    private String ISCZKTMemo;

    public String getShopName() {
        return ShopName;
    }

    public String getCusName() {
        return CusName;
    }

    public String getHZDate() {
        return HZDate;
    }

    public String getShopLinkMan() {
        return ShopLinkMan;
    }

    public String getLinkManTel() {
        return LinkManTel;
    }

    public String getOperationMan() {
        return OperationMan;
    }

    public String getOperationPhone() {
        return OperationPhone;
    }

    public String getOperationManID() {
        return OperationManID;
    }

    public String getShopAddress() {
        return ShopAddress;
    }

    public String getShopTypeNew() {
        return ShopTypeNew;
    }

    public String getShopGrade() {
        return ShopGrade;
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

    public String getCusID() {
        return CusID;
    }

    public String getIsHX() {
        return IsHX;
    }

    public String getIsCZBx() {
        return IsCZBx;
    }

    public String getIsCZBg() {
        return IsCZBg;
    }

    /**
     * Getter and setter spell ZSG in upper case while the field is IsCZZsg.
     */
    public String getIsCZZSG() {
        return IsCZZsg;
    }

    public String getIsCZXYJ() {
        return IsCZXYJ;
    }

    public String getIsCZKT() {
        return IsCZKT;
    }

    public String getIsCZBxMemo() {
        return ISCZBXMemo;
    }

    /**
     * Returns ISCZBgMemo despite the upper case BG in the method name.
     */
    public String getIsCZBGMemo() {
        return ISCZBgMemo;
    }

    public String getIsCZZsgMemo() {
        return ISCZZsgMemo;
    }

    public String getIsCZXYJMemo() {
        return ISCZXYJMemo;
    }

    public String getIsCZKTMemo() {
        return ISCZKTMemo;
    }

    public void setIsHX(String isHX) {
        IsHX = isHX;
    }

    public void setIsCZBx(String isCZBx) {
        IsCZBx = isCZBx;
    }

    public void setIsCZBg(String isCZBg) {
        IsCZBg = isCZBg;
    }

    public void setIsCZZSG(String isCZZSG) {
        IsCZZsg = isCZZSG;
    }

    public void setIsCZXYJ(String isCZXYJ) {
        IsCZXYJ = isCZXYJ;
    }

    public void setIsCZKT(String isCZKT) {
        IsCZKT = isCZKT;
    }

    /**
     * Normalises IsHX for display: 是 stays 是, anything else, null included, becomes 否.
     */
    public String getStringIsHx() {
        return (IsHX != null && IsHX.equals("是")) ? "是" : "否";
    }

    /**
     * Returns 1 only for exactly 是; e.g. 否, an empty string or 是 with a trailing space all return
     * 0. The four methods below follow the same rule.
     */
    public int getIntIsBx() {
        return (IsCZBx != null && IsCZBx.equals("是")) ? 1 : 0;
    }

    public int getIntIsBg() {
        return (IsCZBg != null && IsCZBg.equals("是")) ? 1 : 0;
    }

    public int getIntIsZSG() {
        return (IsCZZsg != null && IsCZZsg.equals("是")) ? 1 : 0;
    }

    public int getIntIsKt() {
        return (IsCZKT != null && IsCZKT.equals("是")) ? 1 : 0;
    }

    public int getIntIsXyj() {
        return (IsCZXYJ != null && IsCZXYJ.equals("是")) ? 1 : 0;
    }
}
