/*
 * Holds a ShopType label with Num, PlanNum and Point values, all as unparsed strings; each setter
 * stores its argument as is and each getter returns it, so an unset field comes back null.
 */
package cn.brimetec.ammssh.entity.analyze;

public class WlkfEntity {
    private String ShopType;
    private String Num;
    private String PlanNum;
    private String Point;

    public void setShopType(String shopType) {
        ShopType = shopType;
    }

    public void setNum(String num) {
        Num = num;
    }

    public void setPlanNum(String planNum) {
        PlanNum = planNum;
    }

    public void setPoint(String point) {
        Point = point;
    }

    public String getShopType() {
        return ShopType;
    }

    public String getNum() {
        return Num;
    }

    public String getPlanNum() {
        return PlanNum;
    }

    public String getPoint() {
        return Point;
    }
}
