/*
 * Holds one monthly sales count row for a product class: a type, a total quantity and a total
 * retail amount, all as strings.
 */
package cn.brimetec.ammssh.entity.sell;

public class SellCountEntity {

    public String getProductClass() {
        return ProductClass;
    }




    /**
     * Has a getter but no setter, so none of this class's methods assign it, and it stays null
     * unless it is set from outside these methods.
     */
    private String ProductClass;
    private String TatolNum;//本月总销量
    private String TatolSale;//本月总零售额
    private String Type;//类型：Plan;Finish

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
