/*
 * Describes one product line of a sale: its ids, code and name, plus Num, PMoney and TotalMoney,
 * all as text.
 */
package cn.brimetec.amms.entity.sell;

public class SellProductEntity {
    private String ProductID;
    private String ProductCode;
    private String ProductName;
    /**
     * Quantity and money values are strings, so callers must parse them. Nothing here computes
     * TotalMoney from Num and PMoney or checks that they agree, so each must be set on its own.
     */
    private String Num;
    private String PMoney;
    private String TotalMoney;

    public void setProductID(String ProductID) {
        this.ProductID = ProductID;
    }

    public void setProductCode(String ProductCode) {
        this.ProductCode = ProductCode;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public void setNum(String Num) {
        this.Num = Num;
    }

    public void setPMoney(String PMoney) {
        this.PMoney = PMoney;
    }

    public void setTotalMoney(String TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    public String getProductID() {
        return ProductID;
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
