/*
 * Holds a PType label and four counts, WLNum, XXNum, ZPNum and CXNum, as String fields with plain
 * accessors. No totals or checks are computed here; each value is stored and returned unchanged
 * and is null until set.
 */
package cn.brimetec.amms.entity.customer;

public class PayforEntity {
    private String PType;   // 方式
    private String WLNum;
    private String XXNum;
    private String ZPNum;
    private String CXNum;

    public void setPType(String PType) {
        this.PType = PType;
    }

    public String getPType() {
        return PType;
    }

    public void setWLNum(String WLNum) {
        this.WLNum = WLNum;
    }

    public String getWLNum() {
        return WLNum;
    }

    public void setXXNum(String XXNum) {
        this.XXNum = XXNum;
    }

    public String getXXNum() {
        return XXNum;
    }

    public void setZPNum(String ZPNum) {
        this.ZPNum = ZPNum;
    }

    public String getZPNum() {
        return ZPNum;
    }

    public void setCXNum(String CXNum) {
        this.CXNum = CXNum;
    }

    public String getCXNum() {
        return CXNum;
    }
}
