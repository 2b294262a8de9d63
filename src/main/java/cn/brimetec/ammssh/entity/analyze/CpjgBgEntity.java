/*
 * Mutable holder for one row of text values, a Type label plus three point values; each setter
 * stores its argument unchanged with no parsing or checking, so any field never set reads back as
 * null.
 */
package cn.brimetec.ammssh.entity.analyze;

public class CpjgBgEntity {
    private String Type;
    private String DXPoint;
    private String DKPoint;
    private String BLPoint;

    public void setType(String type) {
        Type = type;
    }

    public void setDXPoint(String DXPoint) {
        this.DXPoint = DXPoint;
    }

    public void setDKPoint(String DKPoint) {
        this.DKPoint = DKPoint;
    }

    public void setBLPoint(String BLPoint) {
        this.BLPoint = BLPoint;
    }

    public String getType() {
        return Type;
    }

    public String getDXPoint() {
        return DXPoint;
    }

    public String getDKPoint() {
        return DKPoint;
    }

    public String getBLPoint() {
        return BLPoint;
    }
}
