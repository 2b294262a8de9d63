/*
 * Holds one row of five text values: a type, a point and three more columns named GT, QZD and SG.
 * Each is set and read through plain accessors with no checks or conversion.
 */
package cn.brimetec.amms.entity.customer;

public class XyjProStrucEntity {
    private String Type;
    private String Point;
    private String GT;
    private String QZD;
    private String SG;

    /**
     * Setters store whatever they receive, null included, so a row can be left partly filled.
     */
    public void setType(String Type) {
        this.Type = Type;
    }

    public String getType() {
        return Type;
    }

    public void setPoint(String Point) {
        this.Point = Point;
    }

    public String getPoint() {
        return Point;
    }

    public void setGT(String GT) {
        this.GT = GT;
    }

    public String getGT() {
        return GT;
    }

    public void setQZD(String QZD) {
        this.QZD = QZD;
    }

    public String getQZD() {
        return QZD;
    }

    public void setSG(String SG) {
        this.SG = SG;
    }

    public String getSG() {
        return SG;
    }
}
