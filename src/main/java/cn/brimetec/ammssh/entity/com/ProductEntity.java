/*
 * Holds one product record as five strings, Isyscode, Cinvcode, Cinvstd, ProductClass and
 * CinvMoney, each with a pass-through setter and getter; CinvMoney is text, not a number, so
 * callers must parse it themselves.
 */
package cn.brimetec.ammssh.entity.com;

/*库存产品目录*/
public class ProductEntity {
    private String Isyscode;

    public void setIsyscode(String isyscode) {
        Isyscode = isyscode;
    }

    public String getIsyscode() {
        return Isyscode;
    }

    private String Cinvcode;

    public void setCinvcode(String cinvcode) {
        Cinvcode = cinvcode;
    }

    public void setCinvstd(String cinvstd) {
        Cinvstd = cinvstd;
    }

    public String getCinvcode() {
        return Cinvcode;
    }

    /**
     * Declared after its setter and getter; field order in Java does not affect access, so
     * setCinvstd above still writes this field.
     */
    private String Cinvstd;

    public String getCinvstd() {
        return Cinvstd;
    }

    private String ProductClass;

    public void setProductClass(String productClass) {
        ProductClass = productClass;
    }

    public String getProductClass() {
        return ProductClass;
    }

    private String CinvMoney;

    public void setCinvMoney(String cinvMoney) {
        CinvMoney = cinvMoney;
    }

    public String getCinvMoney() {
        return CinvMoney;
    }
}
