/*
 * Holds three text values, ShopTatol, FinishTatol and Type; each setter stores its argument as
 * given and each getter returns it, null until set.
 */
package cn.brimetec.ammssh.entity.form;

public class FormCoverEntity{


	private String ShopTatol;
	private String FinishTatol;
	private String Type;
	public void setShopTatol(String ShopTatol){
		this.ShopTatol=ShopTatol;
	}
	public String getShopTatol(){
		return this.ShopTatol;
	}
	public void setFinishTatol(String FinishTatol){
		this.FinishTatol=FinishTatol;
	}
	public String getFinishTatol(){
		return this.FinishTatol;
	}
	public void setType(String Type){
		this.Type=Type;
	}
	public String getType(){
		return this.Type;
	}

}
