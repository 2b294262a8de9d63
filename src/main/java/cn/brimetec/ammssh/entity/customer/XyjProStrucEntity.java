/*
 * Carries Type, Point, GT, QZD and SG as strings with paired setters and getters and no logic, the
 * same pass-through shape as KtProStrucEntity but with its own set of value fields; unset fields
 * read as null.
 */
package cn.brimetec.ammssh.entity.customer;

public class XyjProStrucEntity {
	private String Type;
	private String Point;
	private String GT;
	private String QZD;
	private String SG;
	public void setType(String type) {
		Type = type;
	}
	public String getType() {
		return Type;
	}
	public void setPoint(String point) {
		Point = point;
	}
	public String getPoint() {
		return Point;
	}
	public void setGT(String gT) {
		GT = gT;
	}
	public String getGT() {
		return GT;
	}
	public void setQZD(String qZD) {
		QZD = qZD;
	}
	public String getQZD() {
		return QZD;
	}
	public void setSG(String sG) {
		SG = sG;
	}
	public String getSG() {
		return SG;
	}
	
}
