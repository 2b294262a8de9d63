/*
 * Shop record whose fields are all Strings, read through getters with no setters, so nothing in
 * this class assigns them. Besides ShopName, CusName, CusID, ShopClass, the contact and operations
 * fields and four name lists, it holds seven IsCZ value and Memo pairs.
 */
package cn.brimetec.ammssh.entity.shop;

/**
 * 门店资料变更时读取的门店信息, 是否类字段原样显示。
 */
public class ShopEntity {
    /**
     * Unlike CustomerEntity, this class does not implement Serializable, so it cannot be put into
     * an Intent as a Serializable extra.
     */
    private String ShopName;
    private String CusName;
    private String HZDate;
    private String ShopLinkMan;
    private String LinkManTel;
    private String OperationMan;
    private String OperationPhone;
    /**
     * OperationManID is declared after the name and phone here, while CustomerEntity puts it
     * first; code matching the two must go by name.
     */
    private String OperationManID;
    private String ShopAddress;
    private String ShopTypeNew;
    private String ShopGrade;
    private String PNames;
    private String CNames;
    private String CuNames;
    private String TNames;
    /**
     * CusID and ShopClass have no field of the same name in CustomerEntity.
     */
    private String CusID;
    private String ShopClass;
    /**
     * Flag names differ from CustomerEntity, such as IsCZJSCP against ISCZJs and IsCZXJCP against
     * ISCZXj, so copying between the two needs an explicit field-by-field map.
     */
    private String IsCZYZX;
    private String IsCZYZXMemo;
    private String IsCZRSQ;
    private String IsCZRSQMemo;
    private String IsCZJSCP;
    private String IsCZJSCPMemo;
    private String IsCZCD;
    private String IsCZCDMemo;
    private String IsCZXJCP;
    private String IsCZXJCPMemo;
    private String IsCZLJ;
    private String IsCZLJMemo;
    private String IsCZCG;
    private String IsCZCGMemo;

    /**
     * Each getter returns its stored string as is, or null when the field was never assigned.
     */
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

    public String getShopClass() {
        return ShopClass;
    }

    /**
     * The IsCZ getters return raw text with no check or conversion, unlike ShopListEntity, which
     * passes its flags through ValueFormUtil.isCz.
     */
    public String getIsCZYZX() {
        return IsCZYZX;
    }

    public String getIsCZYZXMemo() {
        return IsCZYZXMemo;
    }

    public String getIsCZRSQ() {
        return IsCZRSQ;
    }

    public String getIsCZRSQMemo() {
        return IsCZRSQMemo;
    }

    public String getIsCZJSCP() {
        return IsCZJSCP;
    }

    public String getIsCZJSCPMemo() {
        return IsCZJSCPMemo;
    }

    public String getIsCZCD() {
        return IsCZCD;
    }

    public String getIsCZCDMemo() {
        return IsCZCDMemo;
    }

    public String getIsCZXJCP() {
        return IsCZXJCP;
    }

    public String getIsCZXJCPMemo() {
        return IsCZXJCPMemo;
    }

    public String getIsCZLJ() {
        return IsCZLJ;
    }

    public String getIsCZLJMemo() {
        return IsCZLJMemo;
    }

    public String getIsCZCG() {
        return IsCZCG;
    }

    public String getIsCZCGMemo() {
        return IsCZCGMemo;
    }
}
