/*
 * Keeps one row as four strings, a CusType value, a NUM count, a SellMoney amount and a Type
 * label; setters store values untouched and getters return them, null where never set.
 */
package cn.brimetec.ammssh.entity.analyze;

/*客户结构*/
public class KhjgEntitiy {
    private String CusType;
    private String NUM;
    private String SellMoney;
    private String Type;

    public void setCusType(String cusType) {
        CusType = cusType;
    }

    public void setNUM(String nUM) {
        NUM = nUM;
    }

    public void setSellMoney(String sellMoney) {
        SellMoney = sellMoney;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getCusType() {
        return CusType;
    }

    public String getNUM() {
        return NUM;
    }

    public String getSellMoney() {
        return SellMoney;
    }

    public String getType() {
        return Type;
    }
}
