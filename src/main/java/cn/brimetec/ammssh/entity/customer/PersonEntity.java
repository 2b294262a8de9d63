/*
 * Holds one person record of CaccountID, CdepName, Cempname, the phone and Isyscode, each a string
 * behind a plain setter and getter. The accessors follow a different order from the fields, but
 * nothing depends on that; there is no validation, so a null or malformed phone is kept as set.
 */
package cn.brimetec.ammssh.entity.customer;

public class PersonEntity {
	private String CaccountID;
	private String CdepName;
	private String Cempname;
	private String PersonTel;//电话
	private String Isyscode;
	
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
