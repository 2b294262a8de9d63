/*
 * Holds a Type label, a Point value and three further values DKM, DXM and ZSG, all as strings with
 * plain setters and getters; nothing is parsed, checked or derived, and unset fields read as null.
 */
package cn.brimetec.ammssh.entity.customer;

/**
 * 产品结构
 */
public class BgProStrucEntity {

    private String Type;
    public void setType(String type){
        this.Type=type;
    }
    public String getType(){
        return Type;
    }

    private String Point;

    public void setPoint(String point) {
        Point = point;
    }

    public String getPoint() {
        return Point;
    }

    private String DKM;

    public void setDKM(String DKM) {
        this.DKM = DKM;
    }

    public String getDKM() {
        return DKM;
    }

    private String DXM;

    public void setDXM(String DXM) {
        this.DXM = DXM;
    }

    public String getDXM() {
        return DXM;
    }

    private String ZSG;

    public void setZSG(String ZSG) {
        this.ZSG = ZSG;
    }

    public String getZSG() {
        return ZSG;
    }


}
