/*
 * Holds one row of brand-structure figures as six String fields with plain accessors. Values are
 * stored and returned unchanged, and each starts as null.
 */
package cn.brimetec.amms.entity.customer;

public class KtProStrucEntity {
    private String Type;
    private String Point;   // 点数
    private String BP;  // 变频
    /**
     * BPG and DPG are separate fields from BP and DP; setting one field of a pair never changes
     * the other.
     */
    private String BPG;
    private String DP;  // 定频
    private String DPG;

    public void setType(String type) {
        Type = type;
    }
    public void setPoint(String point) {
        Point = point;
    }
    public void setBP(String BP) {
        this.BP = BP;
    }
    public void setBPG(String BPG) {
        this.BPG = BPG;
    }
    public void setDP(String DP) {
        this.DP = DP;
    }
    public void setDPG(String DPG) {
        this.DPG = DPG;
    }

    public String getType() {
        return Type;
    }
    public String getPoint() {
        return Point;
    }
    public String getBP() {
        return BP;
    }
    public String getBPG() {
        return BPG;
    }
    public String getDP() {
        return DP;
    }
    public String getDPG() {
        return DPG;
    }
}
