/*
 * Holds one order line: product code and name, quantity, unit price and total. Every value is a
 * String stored unchanged.
 */
package cn.brimetec.amms.entity.order;

public class OrderItemEntity {
    //ISyscode
    private String Isyscode;
    private String ProductCode;
    private String ProductName;
    //订货数量
    private String Num;
    //价格
    private String PMoney;
    //总价
    private String TotalMoney;

    public void setIsyscode(String Isyscode) {
        this.Isyscode = Isyscode;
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

    /**
     * TotalMoney is stored as set and never recomputed. For example, setting Num to "3" and PMoney
     * to "2" leaves TotalMoney at whatever it held before, possibly null.
     */
    public void setTotalMoney(String TotalMoney) {
        this.TotalMoney = TotalMoney;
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
