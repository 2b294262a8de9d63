/*
 * Holds one competitor record: name, main product, note, used flag, and who entered it and when.
 * All fields are Strings passed through setters and getters unchanged, with no checks.
 */
package cn.brimetec.amms.entity.jp;

/**
 * 竞争对手
 *
 */
public class RivalEntity {
    private String Isyscode;
    private String RivalsName;// 竞争商名称
    private String Product;//主要产品
    private String Memo;// 备注
    /**
     * The flag is a free String rather than a boolean, so any value, including null, is accepted.
     */
    private String IsUsed;// 是否有效
    /**
     * This field is named InputPerson, while the activity and information record classes use
     * InputPersonID.
     */
    private String InputPerson;// 添加人
    private String InputDate;// 添加时间

    public void setIsyscode(String Isyscode) {
        this.Isyscode = Isyscode;
    }

    public void setRivalsName(String RivalsName) {
        this.RivalsName = RivalsName;
    }

    public void setProduct(String Product) {
        this.Product = Product;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public void setIsUsed(String IsUsed) {
        this.IsUsed = IsUsed;
    }

    public void setInputPerson(String InputPerson) {
        this.InputPerson = InputPerson;
    }

    public void setInputDate(String InputDate) {
        this.InputDate = InputDate;
    }

    public String getIsyscode() {
        return Isyscode;
    }

    public String getRivalsName() {
        return RivalsName;
    }

    public String getProduct() {
        return Product;
    }

    public String getMemo() {
        return Memo;
    }

    public String getIsUsed() {
        return IsUsed;
    }

    public String getInputPerson() {
        return InputPerson;
    }

    public String getInputDate() {
        return InputDate;
    }
}
