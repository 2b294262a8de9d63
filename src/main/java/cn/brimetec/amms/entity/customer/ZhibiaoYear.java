/*
 * Holds one row of a per-month breakdown: a type label, a total and one text value for each
 * calendar month, each with a plain getter and setter. Total is set on its own and nothing here
 * adds up the twelve month fields, so callers that need them to agree must keep them in step. All
 * values are Strings, so numbers are kept as text and are not parsed or range-checked.
 */
package cn.brimetec.amms.entity.customer;

//按月统计压型目标室数
public class ZhibiaoYear {
    //类型Type
    //总数Total
    public void setTotal(String total) {
        Total = total;
    }
    //1月Jan
    public void setJan(String jan) {
        Jan = jan;
    }
    //2月Feb
    public void setFeb(String feb) {
        Feb = feb;
    }
    //3月Mar
    public void setMar(String mar) {
        Mar = mar;
    }
    //四月Apr
    public void setApr(String apr) {
        Apr = apr;
    }
    //五月May
    public void setMay(String may) {
        May = may;
    }
    //六月Jun
    public void setJun(String jun) {
        Jun = jun;
    }
    //七月Jul
    public void setJul(String jul) {
        Jul = jul;
    }
    //八月Aug
    public void setAug(String aug) {
        Aug = aug;
    }
    //九月Sept
    public void setSept(String sept) {
        // The field and accessors use Sept rather than a three-letter name like the other months,
        // so any code matching these by name must use that spelling.
        Sept = sept;
    }
    //十月Oct
    public void setOct(String oct) {
        Oct = oct;
    }
    //十一月Nov
    public void setNov(String nov) {
        Nov = nov;
    }
    //十二月Dec
    public void setDec(String dec) {
        Dec = dec;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * Fields sit between the setters and the getters; each starts null, and getters return null
     * for any month never set.
     */
    private String Type;
    private String Total;
    private String Jan;
    private String Feb;
    private String Mar;
    private String Apr;
    private String May;
    private String Jun;
    private String Jul;
    private String Aug;
    private String Sept;
    private String Oct;
    private String Nov;
    private String Dec;

    public String getType() {
        return Type;
    }

    public String getTotal() {
        return Total;
    }

    public String getJan() {
        return Jan;
    }

    public String getFeb() {
        return Feb;
    }

    public String getMar() {
        return Mar;
    }

    public String getApr() {
        return Apr;
    }

    public String getMay() {
        return May;
    }

    public String getJun() {
        return Jun;
    }

    public String getJul() {
        return Jul;
    }

    public String getAug() {
        return Aug;
    }

    public String getSept() {
        return Sept;
    }

    public String getOct() {
        return Oct;
    }

    public String getNov() {
        return Nov;
    }

    public String getDec() {
        return Dec;
    }
}
