/*
 * Holds a salesman's name and phone number as two strings, each returned unchanged;
 * ShopDetailEntity keeps a list of these as table4.
 */
package cn.brimetec.ammssh.entity.shop;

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
