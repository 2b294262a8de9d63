/*
 * Holds one row of sales-count figures: a product class, the TatolNum and TatolSale totals, and a
 * Type, all kept as text with no parsing or checks. ProductClass has a getter but no setter here.
 */
package cn.brimetec.amms.entity.sell;

public class SellCountEntity {
    private String ProductClass;
    private String TatolNum;
    private String TatolSale;
    private String Type;

    public String getProductClass() {
        return ProductClass;
    }

    public void setTatolNum(String TatolNum) {
        this.TatolNum = TatolNum;
    }

    public void setTatolSale(String TatolSale) {
        this.TatolSale = TatolSale;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getTatolNum() {
        return TatolNum;
    }

    public String getTatolSale() {
        return TatolSale;
    }

    public String getType() {
        return Type;
    }
}
