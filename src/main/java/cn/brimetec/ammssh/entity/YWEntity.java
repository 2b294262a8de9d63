/*
 * Plain holder pairing a YWPersonID string with a Cempname string; both are set and read only
 * through their accessors, without any checks.
 */
package cn.brimetec.ammssh.entity;

/**
 * 业务员
 */

public class YWEntity {
    private String YWPersonID;
    private String Cempname;

    public void setYWPersonID(String YWPersonID){
        this.YWPersonID = YWPersonID;
    }
    public String getYWPersonID(){
        return this.YWPersonID;
    }
    public void setCempname(String Cempname){
        this.Cempname = Cempname;
    }
    public String getCempname(){
        return this.Cempname;
    }

}
