/*
 * Holds one line of an order as six Strings, each with a setter and getter.
 */
package cn.brimetec.ammssh.entity.order;

public class OrderItemEntity {
    private String Isyscode;
    private String ProductCode;
    private String ProductName;
    private String Num;
    private String PMoney;
    /**
     * TotalMoney is stored, not calculated: with Num "3" and PMoney "2.50" it still returns only
     * what setTotalMoney last stored, since all three are text and no arithmetic happens here.
     */
    private String TotalMoney;

    public void setIsyscode(String isyscode) {
        Isyscode = isyscode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setNum(String num) {
        Num = num;
    }

    /**
     * The parameter shares the field's name, so this.PMoney is needed; without it the parameter
     * would be assigned to itself.
     */
    public void setPMoney(String PMoney) {
        this.PMoney = PMoney;
    }

    public void setTotalMoney(String totalMoney) {
        TotalMoney = totalMoney;
    }

    public String getIsyscode() {
        return Isyscode;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getNum() {
        return Num;
    }

    public String getPMoney() {
        return PMoney;
    }

    public String getTotalMoney() {
        return TotalMoney;
    }
}
