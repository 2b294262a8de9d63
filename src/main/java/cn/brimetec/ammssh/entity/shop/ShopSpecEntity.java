/*
 * Holds a model type, a sample kind and the sample's placement date as plain strings. Getters
 * return exactly what the setters stored, null until set, with no checks and no date parsing.
 */
package cn.brimetec.ammssh.entity.shop;

public class ShopSpecEntity {
    private String Type;//型号
    private String Sample;//样机类型
    private String SampleDate;//样机投放日期

    public void setType(String type) {
        Type = type;
    }

    public String getType() {
        return Type;
    }

    public void setSample(String sample) {
        Sample = sample;
    }

    public String getSample() {
        return Sample;
    }

    public void setSampleDate(String sampleDate) {
        SampleDate = sampleDate;
    }

    public String getSampleDate() {
        return SampleDate;
    }
}
