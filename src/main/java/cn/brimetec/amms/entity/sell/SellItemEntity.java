/*
 * Pairs one SellProductEntity with one SellBuyerEntity so a product line and its buyer travel
 * together; both references are stored and returned as given, and either may be null.
 */
package cn.brimetec.amms.entity.sell;

public class SellItemEntity {
    private SellProductEntity productEntity;
    private SellBuyerEntity buyerEntity;

    public SellProductEntity getProductEntity() {
        return productEntity;
    }

    public void setProductEntity(SellProductEntity productEntity) {
        this.productEntity = productEntity;
    }

    public SellBuyerEntity getBuyerEntity() {
        return buyerEntity;
    }

    public void setBuyerEntity(SellBuyerEntity buyerEntity) {
        this.buyerEntity = buyerEntity;
    }
}
