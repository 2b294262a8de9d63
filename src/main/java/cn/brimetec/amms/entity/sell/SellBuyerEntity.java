package cn.brimetec.amms.entity.sell;

/**
 * 销售明细中的购买者, 只由 SellItemEntity 持有。
 */
public class SellBuyerEntity {
}
