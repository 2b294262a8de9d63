/*
 * List row for a shop: plain getters for the code, name, address, grade and photo text, plus
 * getSell, which builds a sales summary from seven product flags.
 */
package cn.brimetec.ammssh.entity.shop;

import cn.brimetec.amms.utils.ValueFormUtil;

/**
 * 门店列表项。getSell 与 ShopDetailBaseInfo.getSell 相同: 按固定顺序列出 ValueFormUtil.isCz
 * 认可的产品线, 以 "、" 连接。
 */
public class ShopListEntity {
    private String Isyscode;
    private String ShopName;
    private String ShopAddress;
    private String ShopGrade;
    private String Photos;
    private String IsCZYZX;
    private String IsCZRSQ;
    private String IsCZJSCP;
    private String IsCZCD;
    private String IsCZLJ;
    private String IsCZXJCP;
    private String IsCZCG;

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

    /**
     * Photos is returned as one string; any splitting is left to the caller.
     */
    public String getPhotos() {
        return Photos;
    }

    public String getSell() {
        // Each accepted flag appends its label plus a separator. If only YZX and CD are accepted,
        // this gives 烟灶消、厨房卫浴、 before trimming.
        String sell = "";
        if (ValueFormUtil.isCz(IsCZYZX)) {
            sell += "烟灶消、";
        }
        if (ValueFormUtil.isCz(IsCZRSQ)) {
            sell += "热水器、";
        }
        if (ValueFormUtil.isCz(IsCZJSCP)) {
            sell += "净水产品、";
        }
        if (ValueFormUtil.isCz(IsCZCD)) {
            sell += "厨房卫浴、";
        }
        // XJCP is checked before LJ, which differs from the order the fields are declared, so the
        // summary follows these checks rather than the declarations.
        if (ValueFormUtil.isCz(IsCZXJCP)) {
            sell += "夏季产品、";
        }
        if (ValueFormUtil.isCz(IsCZLJ)) {
            sell += "冬季产品、";
        }
        if (ValueFormUtil.isCz(IsCZCG)) {
            sell += "常规产品、";
        }
        // Only the final separator is removed. With no flag accepted, sell is empty, endsWith is
        // false, and the empty string is returned.
        if (sell.endsWith("、")) {
            sell = sell.substring(0, sell.length() - 1);
        }
        return sell;
    }
}
