package cn.brimetec.ammssh.entity.shop;

/**
 * 与 cn.brimetec.amms.entity.shop.ShopImageryEntity 相同，供生活电器的页面使用。
 */
public class ShopImageryEntity extends cn.brimetec.amms.entity.shop.ShopImageryEntity {
}
