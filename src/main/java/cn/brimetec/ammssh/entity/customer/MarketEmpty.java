/*
 * Holds one row of three strings, SC with its QXNum and XZNum counts; setters and getters pass
 * values through unchanged and unset fields stay null.
 */
package cn.brimetec.ammssh.entity.customer;

public class MarketEmpty {
	private String SC;//市场
	private String QXNum;//缺失
	private String XZNum;//需再
	public void setSC(String sC) {
		SC = sC;
	}
	public String getSC() {
		return SC;
	}
	public void setQXNum(String qXNum) {
		QXNum = qXNum;
	}
	public String getQXNum() {
		return QXNum;
	}
	public void setXZNum(String xZNum) {
		XZNum = xZNum;
	}
	public String getXZNum() {
		return XZNum;
	}
}
