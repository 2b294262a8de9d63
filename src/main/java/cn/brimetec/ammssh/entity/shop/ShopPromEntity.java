/*
 * Holds one promotion record as four strings (date, fee, planned sales, finished sales) behind
 * plain getters and setters. Nothing is parsed, checked or computed, so numbers stay text and each
 * value is null until its setter runs.
 */
package cn.brimetec.ammssh.entity.shop;

public class ShopPromEntity {
    private String Date;//日期
    private String Fee;//费用
    private String PlanSale;//计划销售量
    private String FinishSale;//完成计划销售量

    public void setDate(String date) {
        Date = date;
    }

    public String getDate() {
        return Date;
    }

    public void setFee(String fee) {
        Fee = fee;
    }

    public String getFee() {
        return Fee;
    }

    public void setPlanSale(String planSale) {
        PlanSale = planSale;
    }

    public String getPlanSale() {
        return PlanSale;
    }

    public void setFinishSale(String finishSale) {
        FinishSale = finishSale;
    }

    public String getFinishSale() {
        return FinishSale;
    }
}
