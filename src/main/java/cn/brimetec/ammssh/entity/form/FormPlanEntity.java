/*
 * Carries one plan record as strings: the Isyscode value, shop and department details, the same
 * fourteen item values found on the finish record but without fees, the IsPlaned flag and a single
 * Photos string. Accessors only store and return values, so any check or conversion happens
 * outside this class. Unlike the two finish classes, it does not implement Serializable and has no
 * photo list.
 */
package cn.brimetec.ammssh.entity.form;

public class FormPlanEntity{

	/**
	 * The only field here with no counterpart in the finish classes; its accessors use a
	 * lower-case parameter, so no this. is needed.
	 */
	private String Isyscode;
	private String PlanDate;
	private String ShopID;
	private String ShopName;
	private String DepName;
	private String OperationMan;
	private String ShopQuality;
	private String Type;
	/**
	 * Item values DoorHead through Paint share their names with FormFinishEntity, so a plan's
	 * values map onto a finish record field by field, though no code here copies them.
	 */
	private String DoorHead;
	private String Congzhuang;
	private String YERsqShow;
	private String YEYzShow;
	private String YEYzxShow;
	private String YEJsShow;
	private String SSRsqShow;
	private String SSYzShow;
	private String SSYzxShow;
	private String Hhzdg;
	private String Ptzdg;
	private String Hhkqlg;
	private String Xdt;
	private String Paint;
	private String IsPlaned;
	/**
	 * One string for all photo data; there is no list form here, unlike the finish records.
	 */
	private String Photos;
	public String getIsyscode() {
		return Isyscode;
	}
	public void setIsyscode(String isyscode) {
		Isyscode = isyscode;
	}
	/**
	 * The parameter shadows the field, so this. is what makes the assignment reach the field; the
	 * same holds for every setter from here down to setIsPlaned.
	 */
	public void setPlanDate(String PlanDate){
		this.PlanDate=PlanDate;
	}
	public String getPlanDate(){
		return this.PlanDate;
	}
	public void setShopID(String ShopID){
		this.ShopID=ShopID;
	}
	public String getShopID(){
		return this.ShopID;
	}
	public void setShopName(String ShopName){
		this.ShopName=ShopName;
	}
	public String getShopName(){
		return this.ShopName;
	}
	public void setDepName(String DepName){
		this.DepName=DepName;
	}
	public String getDepName(){
		return this.DepName;
	}
	public void setOperationMan(String OperationMan){
		this.OperationMan=OperationMan;
	}
	public String getOperationMan(){
		return this.OperationMan;
	}
	public void setShopQuality(String ShopQuality){
		this.ShopQuality=ShopQuality;
	}
	public String getShopQuality(){
		return this.ShopQuality;
	}
	public void setType(String Type){
		this.Type=Type;
	}
	public String getType(){
		return this.Type;
	}
	public void setDoorHead(String DoorHead){
		this.DoorHead=DoorHead;
	}
	public String getDoorHead(){
		return this.DoorHead;
	}
	public void setCongzhuang(String Congzhuang){
		this.Congzhuang=Congzhuang;
	}
	public String getCongzhuang(){
		return this.Congzhuang;
	}
	public void setYERsqShow(String YERsqShow){
		this.YERsqShow=YERsqShow;
	}
	public String getYERsqShow(){
		return this.YERsqShow;
	}
	public void setYEYzShow(String YEYzShow){
		this.YEYzShow=YEYzShow;
	}
	public String getYEYzShow(){
		return this.YEYzShow;
	}
	public void setYEYzxShow(String YEYzxShow){
		this.YEYzxShow=YEYzxShow;
	}
	public String getYEYzxShow(){
		return this.YEYzxShow;
	}
	public void setYEJsShow(String YEJsShow){
		this.YEJsShow=YEJsShow;
	}
	public String getYEJsShow(){
		return this.YEJsShow;
	}
	public void setSSRsqShow(String SSRsqShow){
		this.SSRsqShow=SSRsqShow;
	}
	public String getSSRsqShow(){
		return this.SSRsqShow;
	}
	public void setSSYzShow(String SSYzShow){
		this.SSYzShow=SSYzShow;
	}
	public String getSSYzShow(){
		return this.SSYzShow;
	}
	public void setSSYzxShow(String SSYzxShow){
		this.SSYzxShow=SSYzxShow;
	}
	public String getSSYzxShow(){
		return this.SSYzxShow;
	}
	public void setHhzdg(String Hhzdg){
		this.Hhzdg=Hhzdg;
	}
	public String getHhzdg(){
		return this.Hhzdg;
	}
	public void setPtzdg(String Ptzdg){
		this.Ptzdg=Ptzdg;
	}
	public String getPtzdg(){
		return this.Ptzdg;
	}
	public void setHhkqlg(String Hhkqlg){
		this.Hhkqlg=Hhkqlg;
	}
	public String getHhkqlg(){
		return this.Hhkqlg;
	}
	public void setXdt(String Xdt){
		this.Xdt=Xdt;
	}
	public String getXdt(){
		return this.Xdt;
	}
	public void setPaint(String Paint){
		this.Paint=Paint;
	}
	public String getPaint(){
		return this.Paint;
	}
	public void setIsPlaned(String IsPlaned){
		this.IsPlaned=IsPlaned;
	}
	public String getIsPlaned(){
		return this.IsPlaned;
	}
	public String getPhotos() {
		return Photos;
	}
	/**
	 * Lower-case parameter, so the bare field name on the left is the field itself.
	 */
	public void setPhotos(String photos) {
		Photos = photos;
	}

	
	


}
