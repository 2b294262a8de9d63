/*
 * Pairs YWPersonID with Cempname as plain strings with no checks on either; both stay null until
 * their setters run.
 */
package cn.brimetec.amms.entity;

public class YWEntity {

    private String YWPersonID;
    private String Cempname;

    public void setYWPersonID(String YWPersonID) {
        this.YWPersonID = YWPersonID;
    }

    public String getYWPersonID() {
        return YWPersonID;
    }

    public void setCempname(String Cempname) {
        this.Cempname = Cempname;
    }

    public String getCempname() {
        return Cempname;
    }
}
