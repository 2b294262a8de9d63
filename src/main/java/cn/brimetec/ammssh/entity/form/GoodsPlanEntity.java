/*
 * Holds one record of the goods-arrangement plan named in the class comment as a plain mutable
 * bean. Every value, including dates and flags, is kept as a String and reached only through its
 * own getter and setter pair. Nothing is validated, converted or defaulted, so a field stays null
 * until its setter runs, and any text passed in is stored as given. No setter depends on another,
 * so they can be called in any order.
 */
package cn.brimetec.ammssh.entity.form;

/**
 * 码货计划表
 */
public class GoodsPlanEntity {
    /**
     * Field names start with an upper-case letter, so setters such as setIsyscode can assign
     * without this: the lower-case parameter is a different identifier from the field.
     */
    private String Isyscode;
    private String PlanDate;
    private String ShopID;
    private String ShopName;
    private String CWHC;
    private String CWZY;
    private String XDZY;
    private String XDHC;
    private String YZXLP;
    private String YZXJSP;
    private String RSQLP;
    private String RSQJSP;
    private String LJLP;
    private String LJJSP;
    private String CGLP;
    private String CGJSP;
    private String Door;
    /**
     * Flag, like IsPlaned below, is a String rather than a boolean, so any text or null is
     * accepted and the meaning of its values is left to the code that reads it.
     */
    private String Flag;
    private String ZP;
    private String Other;
    private String IsPlaned;
    private String DepName;
    //申请人
    private String OperationMan;

    /**
     * Photos is held as one String; any structure inside it is neither built nor checked here.
     */
    private String Photos;

    public String getIsyscode() {
        return Isyscode;
    }

    public void setIsyscode(String isyscode) {
        Isyscode = isyscode;
    }

    public String getPlanDate() {
        return PlanDate;
    }

    public void setPlanDate(String planDate) {
        PlanDate = planDate;
    }

    public String getShopID() {
        return ShopID;
    }

    public void setShopID(String shopID) {
        ShopID = shopID;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getCWHC() {
        return CWHC;
    }

    /**
     * From CWHC through CGJSP, and again for ZP, the parameter is spelled exactly like the field,
     * which is why these setters write this.CWHC and so on; dropping this would assign the
     * parameter to itself and leave the field unchanged.
     */
    public void setCWHC(String CWHC) {
        this.CWHC = CWHC;
    }

    public String getCWZY() {
        return CWZY;
    }

    public void setCWZY(String CWZY) {
        this.CWZY = CWZY;
    }

    public String getXDZY() {
        return XDZY;
    }

    public void setXDZY(String XDZY) {
        this.XDZY = XDZY;
    }

    public String getXDHC() {
        return XDHC;
    }

    public void setXDHC(String XDHC) {
        this.XDHC = XDHC;
    }

    public String getYZXLP() {
        return YZXLP;
    }

    public void setYZXLP(String YZXLP) {
        this.YZXLP = YZXLP;
    }

    public String getYZXJSP() {
        return YZXJSP;
    }

    public void setYZXJSP(String YZXJSP) {
        this.YZXJSP = YZXJSP;
    }

    public String getRSQLP() {
        return RSQLP;
    }

    public void setRSQLP(String RSQLP) {
        this.RSQLP = RSQLP;
    }

    public String getRSQJSP() {
        return RSQJSP;
    }

    public void setRSQJSP(String RSQJSP) {
        this.RSQJSP = RSQJSP;
    }

    public String getLJLP() {
        return LJLP;
    }

    public void setLJLP(String LJLP) {
        this.LJLP = LJLP;
    }

    public String getLJJSP() {
        return LJJSP;
    }

    public void setLJJSP(String LJJSP) {
        this.LJJSP = LJJSP;
    }

    public String getCGLP() {
        return CGLP;
    }

    public void setCGLP(String CGLP) {
        this.CGLP = CGLP;
    }

    public String getCGJSP() {
        return CGJSP;
    }

    public void setCGJSP(String CGJSP) {
        this.CGJSP = CGJSP;
    }

    public String getDoor() {
        return Door;
    }

    public void setDoor(String door) {
        Door = door;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public String getZP() {
        return ZP;
    }

    public void setZP(String ZP) {
        this.ZP = ZP;
    }

    public String getOther() {
        return Other;
    }

    public void setOther(String other) {
        Other = other;
    }

    public String getIsPlaned() {
        return IsPlaned;
    }

    public void setIsPlaned(String isPlaned) {
        IsPlaned = isPlaned;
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

    public String getPhotos() {
        return Photos;
    }

    public void setPhotos(String photos) {
        Photos = photos;
    }
}
