/*
 * Holds a ShopType label and five counts as text, with getters and setters that pass values
 * through untouched; a field that is never set reads as null.
 */
package cn.brimetec.ammssh.entity.analyze;

public class WljgEntity {
    private String ShopType;
    private String PNum;
    private String CNum;
    private String XQNum;
    private String XZNum;
    /**
     * SumNum is stored on its own; nothing here adds PNum, CNum, XQNum and XZNum, so it matches
     * them only if the caller set it that way.
     */
    private String SumNum;

    public String getSumNum() {
        return SumNum;
    }

    public void setSumNum(String sumNum) {
        SumNum = sumNum;
    }

    public void setShopType(String shopType) {
        ShopType = shopType;
    }

    public void setPNum(String PNum) {
        this.PNum = PNum;
    }

    public void setCNum(String CNum) {
        this.CNum = CNum;
    }

    public void setXQNum(String XQNum) {
        this.XQNum = XQNum;
    }

    public void setXZNum(String XZNum) {
        this.XZNum = XZNum;
    }

    public String getShopType() {
        return ShopType;
    }

    public String getPNum() {
        return PNum;
    }

    public String getCNum() {
        return CNum;
    }

    public String getXQNum() {
        return XQNum;
    }

    public String getXZNum() {
        return XZNum;
    }
}
