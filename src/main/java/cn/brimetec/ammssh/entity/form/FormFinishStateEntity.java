/*
 * Carries PlanNum, FinishNum, TotalMoney and Type as strings; accessors only store and return
 * them, so no count or sum is computed here.
 */
package cn.brimetec.ammssh.entity.form;

public class FormFinishStateEntity{


	private String FinishNum;
	private String PlanNum;
	/**
	 * Money kept as text in whatever format the caller gives.
	 */
	private String TotalMoney;
	private String Type;
	public void setPlanNum(String PlanNum){
		this.PlanNum=PlanNum;
	}
	public String getPlanNum(){
		return this.PlanNum;
	}
	public void setFinishNum(String FinishNum){
		this.FinishNum=FinishNum;
	}
	public String getFinishNum(){
		return this.FinishNum;
	}
	public void setType(String Type){
		this.Type=Type;
	}
	public String getType(){
		return this.Type;
	}
	public String getTotalMoney() {
		return TotalMoney;
	}
	public void setTotalMoney(String totalMoney) {
		TotalMoney = totalMoney;
	}
	

}
