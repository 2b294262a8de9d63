/*
 * Holds one row of a network category with its standard, planned and actual counts. The counts are
 * strings, so nothing here parses, totals or compares them; callers doing arithmetic must convert
 * them first.
 */
package cn.brimetec.ammssh.entity.customer;

public class NetCount {
	//标准体系网络统计
	private String CusType;//网络类别
	private String Num;//标准网络数量
	private String PlanNum;//计划达标数量
	private String SJNum;//实际达标数量
	public void setCusType(String cusType) {
		CusType = cusType;
	}
	public String getCusType() {
		return CusType;
	}
	public void setNum(String num) {
		Num = num;
	}
	public String getNum() {
		return Num;
	}
	public void setPlanNum(String planNum) {
		PlanNum = planNum;
	}
	public String getPlanNum() {
		return PlanNum;
	}
	public void setSJNum(String sJNum) {
		SJNum = sJNum;
	}
	public String getSJNum() {
		return SJNum;
	}
}
