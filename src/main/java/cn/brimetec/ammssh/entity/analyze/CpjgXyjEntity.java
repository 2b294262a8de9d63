/*
 * Carries a Type label and three point values for one row, all kept as unparsed strings; getters
 * hand back exactly what the setters stored, and any field left unset reads as null.
 */
package cn.brimetec.ammssh.entity.analyze;

/*产品结构_洗衣机*/
public class CpjgXyjEntity {
    private String Type;
    private String BZDPoint;
    private String QZDPoint;
    private String GTPoint;

    public void setType(String type) {
        Type = type;
    }

    public void setBZDPoint(String BZDPoint) {
        this.BZDPoint = BZDPoint;
    }

    public void setQZDPoint(String QZDPoint) {
        this.QZDPoint = QZDPoint;
    }

    public void setGTPoint(String GTPoint) {
        this.GTPoint = GTPoint;
    }

    public String getType() {
        return Type;
    }

    public String getBZDPoint() {
        return BZDPoint;
    }

    public String getQZDPoint() {
        return QZDPoint;
    }

    public String getGTPoint() {
        return GTPoint;
    }
}
