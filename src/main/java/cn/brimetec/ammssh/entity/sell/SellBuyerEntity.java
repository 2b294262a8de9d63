package cn.brimetec.ammssh.entity.sell;

/**
 * 与 cn.brimetec.amms.entity.sell.SellBuyerEntity 相同，供生活电器的页面使用。
 */
public class SellBuyerEntity extends cn.brimetec.amms.entity.sell.SellBuyerEntity {
}
