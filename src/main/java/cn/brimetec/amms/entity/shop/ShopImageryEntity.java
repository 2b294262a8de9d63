/*
 * Read-only holder for one shop image record; the date and fee stay strings and are not parsed
 * here.
 */
package cn.brimetec.amms.entity.shop;

/**
 * 门店形象信息: 类别、制作日期和费用。
 */
public class ShopImageryEntity {
    private String Type;
    private String CreateDate;
    private String CreateFee;

    public String getType() {
        return Type;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getCreateFee() {
        return CreateFee;
    }
}
