/*
 * Holds one yearly row: a Type, a Total and one string per calendar month, January through
 * December, each behind a plain setter and getter. Total is stored, not summed from the twelve
 * months, so it only matches them if the caller sets it that way. The months are separate fields
 * rather than an array, so code that walks the months must call each accessor by name.
 */
package cn.brimetec.ammssh.entity.customer;

public class ZhibiaoYear {
	private String   Type;    
	private String   Total;      
	private String   Jan;    
	private String   Feb;    
	private String   Mar;    
	private String   Apr;    
	private String   May;    
	private String   Jun;    
	private String   Jul;    
	private String   Aug;    
	/**
	 * Sept has four letters while the other months have three, so its accessors are getSept and
	 * setSept.
	 */
	private String   Sept;    
	private String   Oct;    
	private String   Nov;    
	private String   Dec;
	public void setType(String type) {
		Type = type;
	}
	public String getType() {
		return Type;
	}
	public void setTotal(String total) {
		Total = total;
	}
	public String getTotal() {
		return Total;
	}
	public void setJan(String jan) {
		Jan = jan;
	}
	public String getJan() {
		return Jan;
	}
	public void setFeb(String feb) {
		Feb = feb;
	}
	public String getFeb() {
		return Feb;
	}
	public void setMar(String mar) {
		Mar = mar;
	}
	public String getMar() {
		return Mar;
	}
	public void setApr(String apr) {
		Apr = apr;
	}
	public String getApr() {
		return Apr;
	}
	public void setMay(String may) {
		May = may;
	}
	public String getMay() {
		return May;
	}
	public void setJun(String jun) {
		Jun = jun;
	}
	public String getJun() {
		return Jun;
	}
	public void setJul(String jul) {
		Jul = jul;
	}
	public String getJul() {
		return Jul;
	}
	public void setAug(String aug) {
		Aug = aug;
	}
	public String getAug() {
		return Aug;
	}
	public void setSept(String sept) {
		Sept = sept;
	}
	public String getSept() {
		return Sept;
	}
	public void setOct(String oct) {
		Oct = oct;
	}
	public String getOct() {
		return Oct;
	}
	public void setNov(String nov) {
		Nov = nov;
	}
	public String getNov() {
		return Nov;
	}
	public void setDec(String dec) {
		Dec = dec;
	} 
	public String getDec() {
		return Dec;
	}
}
