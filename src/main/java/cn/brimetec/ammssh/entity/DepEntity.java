/*
 * Plain data holder with three string fields, DepID, Depcode and Depname, each set and read
 * through a matching accessor pair; there is no validation, so any field may be null.
 */
package cn.brimetec.ammssh.entity;

/**
 * 部门
 */

public class DepEntity {
    private String DepID;
    private String Depcode;
    private String Depname;

    public void setDepID(String DepID){
        this.DepID = DepID;
    }
    public String getDepID(){
        return this.DepID;
    }
    public void setDepcode(String Depcode){
        this.Depcode = Depcode;
    }
    public String getDepcode(){
        return this.Depcode;
    }
    public void setDepname(String Depname){
        this.Depname = Depname;
    }
    public String getDepname(){
        return this.Depname;
    }

}
