/*
 * Plain data holder for one record of three strings, SupDepID, SupDepcode and SupDepname, each
 * written and read only through its own setter and getter, with no checks, so any of them may be
 * null.
 */
package cn.brimetec.ammssh.entity;

/**
 * 大区
 */

public class DaquEntity {
    private String SupDepID;
    private String SupDepcode;
    private String SupDepname;

    public void setSupDepID(String SupDepID){
        this.SupDepID = SupDepID;
    }
    public String getSupDepID(){
        return this.SupDepID;
    }
    public void setSupDepcode(String SupDepcode){
        this.SupDepcode = SupDepcode;
    }
    public String getSupDepcode(){
        return this.SupDepcode;
    }
    public void setSupDepname(String SupDepname){
        this.SupDepname = SupDepname;
    }
    public String getSupDepname(){
        return this.SupDepname;
    }

}
