/*
 * Carries six string values, Type, Point, BP, BPG, DP and DPG, with one setter and one getter each
 * and no logic; values are stored and returned exactly as set, and any field never set reads as
 * null.
 */
package cn.brimetec.ammssh.entity.customer;

public class KtProStrucEntity {
	private String Type;
	private String Point;
	private String BP;
	private String BPG;
	private String DP;
	private String DPG;
	
	public void setType(String type) {
		Type = type;
	}

	public void setPoint(String point) {
		Point = point;
	}

	public void setBP(String bP) {
		BP = bP;
	}

	public void setBPG(String bPG) {
		BPG = bPG;
	}

	public void setDP(String dP) {
		DP = dP;
	}

	public void setDPG(String dPG) {
		DPG = dPG;
	}

	public String getType() {
		return Type;
	}

	public String getPoint() {
		return Point;
	}

	public String getBP() {
		return BP;
	}

	public String getBPG() {
		return BPG;
	}

	public String getDP() {
		return DP;
	}

	public String getDPG() {
		return DPG;
	}

}
