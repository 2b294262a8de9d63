/*
 * Holds one row of seven String fields, each with a setter that stores its argument unchanged and
 * a getter that returns it, with no validation, defaults or required call order.
 */
package cn.brimetec.ammssh.entity.jp;

public class RivalEntity {
    private String Isyscode;
    private String RivalsName;
    private String Product;
    private String Memo;
    private String IsUsed;
    /**
     * Unlike the Jp bean classes in this package, which use InputPersonID, this class names the
     * field InputPerson, so code copying values between them cannot match names one to one.
     */
    private String InputPerson;
    private String InputDate;

    public void setIsyscode(String isyscode) {
        Isyscode = isyscode;
    }

    public void setRivalsName(String rivalsName) {
        RivalsName = rivalsName;
    }

    public void setProduct(String product) {
        Product = product;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public void setIsUsed(String isUsed) {
        IsUsed = isUsed;
    }

    public void setInputPerson(String inputPerson) {
        InputPerson = inputPerson;
    }

    public void setInputDate(String inputDate) {
        InputDate = inputDate;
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
