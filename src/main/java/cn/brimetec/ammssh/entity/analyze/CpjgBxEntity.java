/*
 * Plain text holder for a Type label and four point values, including SumPoint; every field is a
 * String stored exactly as given, unset fields stay null, and nothing here derives SumPoint from
 * the other three points or checks that they agree.
 */
package cn.brimetec.ammssh.entity.analyze;

public class CpjgBxEntity {
    private String Type;
    private String FLPoint;
    private String YLPoint;
    private String ZLPoint;
    private String SumPoint;

    public void setType(String type) {
        Type = type;
    }

    public void setFLPoint(String FLPoint) {
        this.FLPoint = FLPoint;
    }

    public void setYLPoint(String YLPoint) {
        this.YLPoint = YLPoint;
    }

    public void setZLPoint(String ZLPoint) {
        this.ZLPoint = ZLPoint;
    }

    public void setSumPoint(String SumPoint) {
        this.SumPoint = SumPoint;
    }

    public String getType() {
        return Type;
    }

    public String getFLPoint() {
        return FLPoint;
    }

    public String getYLPoint() {
        return YLPoint;
    }

    public String getZLPoint() {
        return ZLPoint;
    }

    public String getSumPoint() {
        return SumPoint;
    }
}
