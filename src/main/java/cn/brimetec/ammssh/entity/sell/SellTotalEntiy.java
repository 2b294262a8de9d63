/*
 * Holds a per-shop sales total: the shop's ID and name, the total count, a photos string and a
 * department name, each a string that is set and read back unchanged.
 */
package cn.brimetec.ammssh.entity.sell;

public class SellTotalEntiy {
    /**
     * Kept as a string, so nothing is summed here; whoever fills it supplies a figure already
     * counted.
     */
    private String TotalNum;
    private String Photos;
    private String ShopID;
    private String ShopName;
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
