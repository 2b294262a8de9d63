/*
 * Same shape as the other structure holder: a Type label, a Point value and three values DM, SM
 * and LM kept as strings, stored and returned unchanged, with null for any field that is never
 * set.
 */
package cn.brimetec.ammssh.entity.customer;

/**
 * 产品结构
 */
public class BxProStrucEntity {

    private String Type;

    public void setType(String type) {
        this.Type = type;
    }

    public String getType() {
        return Type;
    }

    private String Point;

    public void setPoint(String point) {
        Point = point;
    }

    public String getPoint() {
        return Point;
    }

    private String DM;

    public void setDM(String DM) {
        this.DM = DM;
    }

    public String getDM() {
        return DM;
    }

    private String SM;

    public void setSM(String SM) {
        this.SM = SM;
    }

    public String getSM() {
        return SM;
    }

    private String LM;

    public void setLM(String LM) {
        this.LM = LM;
    }

    public String getLM() {
        return LM;
    }


}
