/*
 * Plain holder of three strings, SupDepID, SupDepcode and SupDepname, each read and written
 * through its own getter and setter with no checks or defaults, so any unset field stays null.
 */
package cn.brimetec.amms.entity;

public class DaquEntity {

    private String SupDepID;
    private String SupDepcode;
    private String SupDepname;

    public void setSupDepID(String SupDepID) {
        this.SupDepID = SupDepID;
    }

    public String getSupDepID() {
        return SupDepID;
    }

    public void setSupDepcode(String SupDepcode) {
        this.SupDepcode = SupDepcode;
    }

    public String getSupDepcode() {
        return SupDepcode;
    }

    public void setSupDepname(String SupDepname) {
        this.SupDepname = SupDepname;
    }

    public String getSupDepname() {
        return SupDepname;
    }
}
