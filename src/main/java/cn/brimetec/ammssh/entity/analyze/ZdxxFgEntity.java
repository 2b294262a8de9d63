/*
 * Stores a Type label, a ShopNum count, an XYNum count and an XYPoint value as strings; XYPoint is
 * kept separately and not derived from the two counts, and unset fields read back as null.
 */
package cn.brimetec.ammssh.entity.analyze;

public class ZdxxFgEntity {
    private String Type;
    private String ShopNum;
    private String XYNum;
    private String XYPoint;

    public void setType(String type) {
        Type = type;
    }

    public void setShopNum(String shopNum) {
        ShopNum = shopNum;
    }

    public void setXYNum(String XYNum) {
        this.XYNum = XYNum;
    }

    public void setXYPoint(String XYPoint) {
        this.XYPoint = XYPoint;
    }

    public String getType() {
        return Type;
    }

    public String getShopNum() {
        return ShopNum;
    }

    public String getXYNum() {
        return XYNum;
    }

    public String getXYPoint() {
        return XYPoint;
    }
}
