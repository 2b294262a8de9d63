/*
 * Read-only row of two strings; callers must convert the point value themselves before doing
 * arithmetic with it.
 */
package cn.brimetec.ammssh.entity.analyze;

/**
 * 产品结构报表的一行: 类别和点数, 均为字符串。
 */
public class CpjgEntity {
    private String Type;
    private String Point;

    public String getType() {
        return Type;
    }

    public String getPoint() {
        return Point;
    }
}
