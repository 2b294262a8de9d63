/*
 * Read-only holder for two monthly sales figures, both kept as unparsed strings.
 */
package cn.brimetec.amms.entity.shop;

/**
 * 门店经营情况: 代理商门店月均销售额和终端门店实际月均销售。
 */
public class ShopJyEntity {
    private String TatolSaleEM;
    private String TheShopTatolSaleEM;

    public String getTatolSaleEM() {
        return TatolSaleEM;
    }

    public String getTheShopTatolSaleEM() {
        return TheShopTatolSaleEM;
    }
}
