/*
 * Holds a product's model, specification and production-date strings, each set and read on its own
 * through plain accessors, with no validation, parsing or conversion.
 */
package cn.brimetec.amms.entity.shop;

/**
 * 产品型号规格
 */
public class ShopSpecEntity {

    // 型号
    private String Type;

    // 规格
    private String Sample;

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getType() {
        return Type;
    }

    public void setSample(String Sample) {
        this.Sample = Sample;
    }

    public String getSample() {
        return Sample;
    }


    // 生产日期
    private String SampleDate;
    /**
     * The date is kept exactly as received; nothing here checks its format or turns it into a date
     * type.
     */
    public void setSampleDate(String SampleDate) {
        this.SampleDate = SampleDate;
    }

    public String getSampleDate() {
        return SampleDate;
    }
}
