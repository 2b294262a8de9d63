/*
 * Holds one person's identifiers, name, phone and department as five String fields with plain
 * accessors. Setters store the argument without validation, and each getter returns null until its
 * setter has been called.
 */
package cn.brimetec.amms.entity.customer;

public class PersonEntity {
    private String Isyscode;  //系统编号
    private String CaccountID; //人员编号
    private String Cempname; //人员姓名
    private String PersonTel; //联系电话
    private String CdepName; //部门

    /**
     * The parameter differs in case from the field, so the assignment reaches the field without a
     * this qualifier.
     */
    public void setIsyscode(String isyscode) {
        Isyscode = isyscode;
    }
    public String getIsyscode() {
        return Isyscode;
    }

    public void setCaccountID(String caccountID) {
        CaccountID = caccountID;
    }

    public String getCaccountID() {
        return CaccountID;
    }

    public void setCempname(String cempname) {
        Cempname = cempname;
    }

    public String getCempname() {
        return Cempname;
    }

    public void setPersonTel(String personTel) {
        PersonTel = personTel;
    }

    public String getPersonTel() {
        return PersonTel;
    }

    public void setCdepName(String cdepName) {
        CdepName = cdepName;
    }

    public String getCdepName() {
        return CdepName;
    }
}
