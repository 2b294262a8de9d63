/*
 * Plain holder of the ID, code and name strings described on each field; the setters store values
 * unchecked, so a field that is never set reads back as null.
 */
package cn.brimetec.amms.entity;

public class DepEntity {

    //销售部ID
    private String DepID;
    //销售部 部门编码
    private String Depcode;
    //销售部 部门名称
    private String Depname;

    public void setDepID(String DepID) {
        this.DepID = DepID;
    }

    public String getDepID() {
        return DepID;
    }

    public void setDepcode(String Depcode) {
        this.Depcode = Depcode;
    }

    public String getDepcode() {
        return Depcode;
    }

    public void setDepname(String Depname) {
        this.Depname = Depname;
    }

    public String getDepname() {
        return Depname;
    }
}
