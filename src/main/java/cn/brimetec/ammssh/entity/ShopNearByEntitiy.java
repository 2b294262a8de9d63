/*
 * Holds the details of one shop as loose string fields, plus two coordinates and a distance. All
 * values are set and read through plain accessors except Jd and Wd, which are stored as text but
 * returned as parsed doubles. JLKm is supplied from outside through its setter; nothing in this
 * class computes it.
 */
package cn.brimetec.ammssh.entity;

/**
 * 附近的终端店
 */

public class ShopNearByEntitiy {

    private String ShopCode;
    private String ShopName;
    private String CusName;
    private String CdepName;
    private String ShopLinkMan;
    private String LinkManTel;
    private String ShopAddress;
    private String OperationMan;
    private String OperationPhone;
    private String IsCZZL;
    private String IsCZKT;
    private String IsCZXYJ;
    /**
     * Kept as text so a blank or missing value can be stored; getJd turns it into a number on each
     * read.
     */
    private String Jd;
    private String Wd;
    /**
     * Float, so it holds about seven significant digits; it stays 0 until setJLKm is called.
     */
    private float JLKm;
    private String Isyscode;//同步状态
    /**
     * One string for all photos; whatever layout it has inside is decided by the caller.
     */
    private String Photos;

    public String getPhotos() {
        return Photos;
    }

    public void setPhotos(String photos) {
        Photos = photos;
    }

    public void setIsyscode(String Isyscode){
        this.Isyscode = Isyscode;
    }
    public String getIsyscode(){
        return this.Isyscode;
    }
    public void setShopName(String ShopName){
        this.ShopName = ShopName;
    }
    public String getShopName(){
        return this.ShopName;
    }
    public void setShopCode(String ShopCode){
        this.ShopCode = ShopCode;
    }
    public String getShopCode(){
        return this.ShopCode;
    }
    public void setCusName(String CusName){
        this.CusName = CusName;
    }
    public String getCusName(){
        return this.CusName;
    }
    public void setCdepName(String CdepName){
        this.CdepName = CdepName;
    }
    public String getCdepName(){
        return this.CdepName;
    }
    public void setShopLinkMan(String ShopLinkMan){
        this.ShopLinkMan = ShopLinkMan;
    }
    public String getShopLinkMan(){
        return this.ShopLinkMan;
    }
    public void setLinkManTel(String LinkManTel){
        this.LinkManTel = LinkManTel;
    }
    public String getLinkManTel(){
        return this.LinkManTel;
    }
    public void setShopAddress(String ShopAddress){
        this.ShopAddress = ShopAddress;
    }
    public String getShopAddress(){
        return this.ShopAddress;
    }
    public void setOperationMan(String OperationMan){
        this.OperationMan = OperationMan;
    }
    public String getOperationMan(){
        return this.OperationMan;
    }
    public void setOperationPhone(String OperationPhone){
        this.OperationPhone = OperationPhone;
    }
    public String getOperationPhone(){
        return this.OperationPhone;
    }
    public void setIsCZZL(String IsCZZL){
        this.IsCZZL = IsCZZL;
    }
    public String getIsCZZL(){
        return this.IsCZZL;
    }
    public void setIsCZKT(String IsCZKT){
        this.IsCZKT = IsCZKT;
    }
    public String getIsCZKT(){
        return this.IsCZKT;
    }
    public void setIsCZXYJ(String IsCZXYJ){
        this.IsCZXYJ = IsCZXYJ;
    }
    public String getIsCZXYJ(){
        return this.IsCZXYJ;
    }
    /**
     * Stores the raw string without parsing, so bad input only shows up later when getJd is
     * called.
     */
    public void setJd(String Jd){
        this.Jd = Jd;
    }
    /**
     * Returns 0 for null or empty text, otherwise the parsed value, e.g. "121.5" gives 121.5; text
     * that is not a number, including text of only spaces, makes Double.valueOf throw
     * NumberFormatException. A real 0 and a missing value look the same to callers.
     */
    public double getJd(){
        double jd = 0;
        if(Jd!=null&& !Jd.equals("")){
            jd = Double.valueOf(Jd);
        }
        return jd;
    }
    public void setWd(String Wd){
        this.Wd = Wd;
    }
    /**
     * Same parsing as getJd: null or empty text gives 0, and text that is not a number throws
     * NumberFormatException.
     */
    public double getWd(){
        double wd = 0;
        if(Wd!=null&& !Wd.equals("")){
            wd = Double.valueOf(Wd);
        }
        return wd;
    }

    public void setJLKm(float JLKm){
        this.JLKm = JLKm;
    }
    public float getJLKm(){
        return this.JLKm;
    }


}
