/*
 * Holds a per-shop sales total: shop id and name, TotalNum, a Photos string and the department
 * name. All five are text stored exactly as set, with paired getters and setters and no derived
 * values.
 */
package cn.brimetec.amms.entity.sell;

public class SellTotalEntiy {
    private String ShopID;
    private String ShopName;
    /**
     * TotalNum is text, so any arithmetic on it needs parsing by the caller.
     */
    private String TotalNum;
    private String Photos;
    private String DepName;

    public String getShopID() {
        return ShopID;
    }

    public void setShopID(String ShopID) {
        this.ShopID = ShopID;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(String TotalNum) {
        this.TotalNum = TotalNum;
    }

    public String getPhotos() {
        return Photos;
    }

    public void setPhotos(String Photos) {
        this.Photos = Photos;
    }

    public String getDepName() {
        return DepName;
    }

    public void setDepName(String DepName) {
        this.DepName = DepName;
    }
}
