/*
 * One row of the shop list with name, address, grade, photo and the five product flags; getSell
 * turns the flags into display text.
 */
package cn.brimetec.amms.entity.shop;

/**
 * 门店列表项。getSell 与 ShopDetailBaseInfo.getSell 相同: 按 空调、洗衣机、冰箱、冰柜、展示柜 的顺序
 * 列出标志为 "是" 的产品线, 以 "、" 连接。
 */
public class ShopListEntity {
    /**
     * ShopInfoChanListFragment passes this value to ShopInfoChanFragment as the shop key when a
     * row is tapped.
     */
    private String Isyscode;
    private String ShopName;
    private String ShopAddress;
    private String ShopGrade;
    private String Photos;
    private String IsCZBx;
    private String IsCZBg;
    private String IsCZZsg;
    private String IsCZKT;
    private String IsCZXYJ;

    public String getIsyscode() {
        return Isyscode;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getShopAddress() {
        return ShopAddress;
    }

    public String getShopGrade() {
        return ShopGrade;
    }

    public String getPhotos() {
        return Photos;
    }

    public String getSell() {
        String sell = "";
        if (IsCZKT != null && IsCZKT.equals("是"))
            sell += "空调、";
        if (IsCZXYJ != null && IsCZXYJ.equals("是"))
            sell += "洗衣机、";
        if (IsCZBx != null && IsCZBx.equals("是"))
            sell += "冰箱、";
        if (IsCZBg != null && IsCZBg.equals("是"))
            sell += "冰柜、";
        if (IsCZZsg != null && IsCZZsg.equals("是"))
            sell += "展示柜、";
        // Only exact 是 counts; with 洗衣机 and 展示柜 set the result is 洗衣机、展示柜, with none it is empty.
        if (sell.endsWith("、"))
            sell = sell.substring(0, sell.length() - 1);
        return sell;
    }
}
