/*
 * Holds three String values, QXNum, XZNum and SC, behind plain accessors; counts are kept as text,
 * so callers must parse them for arithmetic.
 */
package cn.brimetec.amms.entity.customer;

public class MarketEmpty {
    private String QXNum;
    private String XZNum;
    private String SC;

    public void setSC(String SC) {
        this.SC = SC;
    }
    public String getSC() {
        return SC;
    }
    public void setQXNum(String QXNum) {
        this.QXNum = QXNum;
    }

    public String getQXNum() {
        return QXNum;
    }
    public void setXZNum(String XZNum) {
        this.XZNum = XZNum;
    }

    public String getXZNum() {
        return XZNum;
    }
}
