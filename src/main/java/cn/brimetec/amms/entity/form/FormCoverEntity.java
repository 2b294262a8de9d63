/*
 * Pairs a type label with two text counts, a shop total and a finished total, read and written
 * through plain accessors.
 */
package cn.brimetec.amms.entity.form;

public class FormCoverEntity {
    public void setShopTatol(String shopTatol) {
        ShopTatol = shopTatol;
    }

    public String getShopTatol() {
        return ShopTatol;
    }

    public void setFinishTatol(String finishTatol) {
        FinishTatol = finishTatol;
    }

    public String getFinishTatol() {
        return FinishTatol;
    }

    /**
     * Both totals are Strings, so no arithmetic or check ties FinishTatol to ShopTatol.
     */
    private String ShopTatol;
    private String FinishTatol;
    private String Type;

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getType() {
        return Type;
    }
}
