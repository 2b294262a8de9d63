/*
 * Overrides the inherited getSell to build the product line text from the five flags declared
 * here.
 */
package cn.brimetec.amms.entity.customer;

/**
 * 客户详情基本信息。字段与生活电器的相同，品类按商务公司的操作标志（空调、洗衣机、冰箱、冰柜、展示柜，
 * 只认 "是"）列出，同 CustomerListEntity.getSell。
 */
public class CusDetailBaseInfo extends cn.brimetec.ammssh.entity.customer.CusDetailBaseInfo {
    private String IsCZBX;
    private String IsCZBG;
    private String ISCZZSG;
    private String IsCZXYJ;
    private String IsCZKT;

    @Override
    public String getSell() {
        String sell = "";
        if (IsCZKT != null && IsCZKT.equals("是"))
            sell += "空调、";
        if (IsCZXYJ != null && IsCZXYJ.equals("是"))
            sell += "洗衣机、";
        if (IsCZBX != null && IsCZBX.equals("是"))
            sell += "冰箱、";
        if (IsCZBG != null && IsCZBG.equals("是"))
            sell += "冰柜、";
        if (ISCZZSG != null && ISCZZSG.equals("是"))
            sell += "展示柜、";
        // Trims the trailing separator; e.g. only 空调 and 冰箱 flagged gives 空调、冰箱, and no flags give
        // an empty string.
        if (sell.endsWith("、"))
            sell = sell.substring(0, sell.length() - 1);
        return sell;
    }
}
