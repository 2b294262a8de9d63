/*
 * Holds one row keyed by PType with four counts, WLNum, XXNum, ZPNum and CXNum, all kept as
 * strings behind plain setters and getters. No totals or checks are done, so any text, including
 * empty or null, is stored and returned as given.
 */
package cn.brimetec.ammssh.entity.customer;

public class PayforEntity {
	private String PType;

	private String WLNum;
	private String XXNum;
	private String ZPNum;
	private String CXNum;
	
	public void setPType(String pType) {
		PType = pType;
	}
	public String getPType() {
		return PType;
	}
	public void setWLNum(String wLNum) {
		WLNum = wLNum;
	}
	public String getWLNum() {
		return WLNum;
	}
	public void setXXNum(String xXNum) {
		XXNum = xXNum;
	}
	public String getXXNum() {
		return XXNum;
	}
	public void setZPNum(String zPNum) {
		ZPNum = zPNum;
	}
	public String getZPNum() {
		return ZPNum;
	}
	public void setCXNum(String cXNum) {
		CXNum = cXNum;
	}
	public String getCXNum() {
		return CXNum;
	}

}
