/*
 * Holds a Type label and four point values as raw strings, written by setters and returned
 * unchanged by getters; with no constructor, a fresh instance has every field null until its
 * setter runs.
 */
package cn.brimetec.ammssh.entity.analyze;

/*产品结构_空调*/
public class CpjgKtEntity {
    private String Type;
    private String BPPoint;
    private String BPGPoint;
    private String DPPoint;
    private String DPGPoint;

    public void setType(String type) {
        // No this. prefix is needed here because the parameter name is lowercase and does not
        // shadow the field.
        Type = type;
    }

    public void setBPPoint(String BPPoint) {
        this.BPPoint = BPPoint;
    }

    public void setBPGPoint(String BPGPoint) {
        this.BPGPoint = BPGPoint;
    }

    public void setDPPoint(String DPPoint) {
        this.DPPoint = DPPoint;
    }

    public void setDPGPoint(String DPGPoint) {
        this.DPGPoint = DPGPoint;
    }

    public String getType() {
        return Type;
    }

    public String getBPPoint() {
        return BPPoint;
    }

    public String getBPGPoint() {
        return BPGPoint;
    }

    public String getDPPoint() {
        return DPPoint;
    }

    public String getDPGPoint() {
        return DPGPoint;
    }
}
