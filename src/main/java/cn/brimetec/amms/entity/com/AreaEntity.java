/*
 * Area item whose toString is its name, so widgets that show objects through toString display the
 * name directly.
 */
package cn.brimetec.amms.entity.com;

/**
 * 省、市、县区或乡镇, toString 返回名称。
 */
public class AreaEntity {
    private String Name;

    public void setName(String name) {
        Name = name;
    }

    public String getName() {
        return Name;
    }

    @Override
    public String toString() {
        return Name;
    }
}
