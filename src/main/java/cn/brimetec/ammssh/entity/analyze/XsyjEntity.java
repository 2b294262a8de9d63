/*
 * Holds one row of text values: CusType and Type labels, two amounts SRMoney and GZMoney, and a
 * Point value. Setters store strings untouched; Point is not computed from the two amounts here,
 * so it agrees with them only if the caller makes it.
 */
package cn.brimetec.ammssh.entity.analyze;

/*销售业绩*/
public class XsyjEntity {
    private String CusType;
    private String SRMoney;
    private String GZMoney;
    private String Point;
    private String Type;

    public void setCusType(String cusType) {
        CusType = cusType;
    }

    public void setSRMoney(String SRMoney) {
        this.SRMoney = SRMoney;
    }

    public void setGZMoney(String GZMoney) {
        this.GZMoney = GZMoney;
    }

    public void setPoint(String point) {
        Point = point;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getCusType() {
        return CusType;
    }

    public String getSRMoney() {
        return SRMoney;
    }

    public String getGZMoney() {
        return GZMoney;
    }

    public String getPoint() {
        return Point;
    }

    public String getType() {
        return Type;
    }
}
