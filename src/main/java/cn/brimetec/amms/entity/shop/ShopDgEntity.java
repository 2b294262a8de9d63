/*
 * Holds a SalesMan name and a SalesManTel number as two plain strings, stored and returned
 * unchanged.
 */
package cn.brimetec.amms.entity.shop;

/**
 * 专卖店导购信息
 */
public class ShopDgEntity {
    private String SalesMan;
    private String SalesManTel;

    public void setSalesMan(String SalesMan) {
        this.SalesMan = SalesMan;
    }

    public String getSalesMan() {
        return SalesMan;
    }

    public void setSalesManTel(String SalesManTel) {
        this.SalesManTel = SalesManTel;
    }

    public String getSalesManTel() {
        return SalesManTel;
    }
}
