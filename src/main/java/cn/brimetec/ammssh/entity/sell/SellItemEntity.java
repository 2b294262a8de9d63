/*
 * Pairs one sold product line with one buyer record; both references start null and are only
 * stored and returned, with no check that they belong together.
 */
package cn.brimetec.ammssh.entity.sell;

public class SellItemEntity {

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

    private SellProductEntity productEntity;
    private SellBuyerEntity buyerEntity;
}
