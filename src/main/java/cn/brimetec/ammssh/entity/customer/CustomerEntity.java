/*
 * Customer record whose fields are all Strings, read through getters. Only CusInfoID and CusName
 * have setters. It implements Serializable, so the whole record can travel in an Intent extra or a
 * Bundle.
 */
package cn.brimetec.ammssh.entity.customer;

import java.io.Serializable;

/**
 * 客户资料变更时读取的客户信息, 全为字符串。IsHX 为 1/0 代码, ISCZ 各项为显示文字。
 */
public class CustomerEntity implements Serializable {
    /**
     * No serialVersionUID is declared, so Java computes one from the class shape, and it changes
     * when fields are added or removed.
     */
    private String CusInfoID;
    private String CusName;
    private String HZDate;
    private String LinkMan;
    private String LinkManTel;
    private String Custype;
    private String ShopAddress;
    private String CusGrade;
    private String OperationManID;
    private String OperationMan;
    private String OperationPhone;
    private String PNames;
    private String CNames;
    private String CuNames;
    private String TNames;
    private String IsHX;
    /**
     * Product flags come in pairs, each value followed by its Memo field, and the getters below
     * keep the same order.
     */
    private String ISCZYzx;
    private String ISCZYzxMemo;
    private String ISCZRsq;
    private String ISCZRsqMemo;
    private String ISCZJs;
    private String ISCZJsMemo;
    private String ISCZCd;
    private String ISCZCdMemo;
    private String ISCZXj;
    private String ISCZXjMemo;
    private String ISCZLj;
    private String ISCZLjMemo;
    private String ISCZCg;
    private String ISCZCgMemo;

    public String getCusInfoID() {
        return CusInfoID;
    }

    /**
     * Together with setCusName, these are the only setters, so CusInfoID and CusName are the only
     * fields callers can change after the object is made.
     */
    public void setCusInfoID(String CusInfoID) {
        this.CusInfoID = CusInfoID;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String CusName) {
        this.CusName = CusName;
    }

    /**
     * Returned as stored text; no date parsing happens here, so callers wanting a Date can use
     * DateTimeUtil.strToDate with their pattern.
     */
    public String getHZDate() {
        return HZDate;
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

    /**
     * The ID and the display name of the same person are kept as separate fields and are never
     * checked against each other.
     */
    public String getOperationManID() {
        return OperationManID;
    }

    public String getOperationMan() {
        return OperationMan;
    }

    public String getOperationPhone() {
        return OperationPhone;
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

    /**
     * Returned as raw text; no conversion to a boolean is made in this class.
     */
    public String getIsHX() {
        return IsHX;
    }

    /**
     * Each ISCZ getter returns its stored string unchanged, or null when the field was never
     * assigned.
     */
    public String getISCZYzx() {
        return ISCZYzx;
    }

    public String getISCZYzxMemo() {
        return ISCZYzxMemo;
    }

    public String getISCZRsq() {
        return ISCZRsq;
    }

    public String getISCZRsqMemo() {
        return ISCZRsqMemo;
    }

    public String getISCZJs() {
        return ISCZJs;
    }

    public String getISCZJsMemo() {
        return ISCZJsMemo;
    }

    public String getISCZCd() {
        return ISCZCd;
    }

    public String getISCZCdMemo() {
        return ISCZCdMemo;
    }

    public String getISCZXj() {
        return ISCZXj;
    }

    public String getISCZXjMemo() {
        return ISCZXjMemo;
    }

    public String getISCZLj() {
        return ISCZLj;
    }

    public String getISCZLjMemo() {
        return ISCZLjMemo;
    }

    public String getISCZCg() {
        return ISCZCg;
    }

    public String getISCZCgMemo() {
        return ISCZCgMemo;
    }
}
