/*
 * Records one on-site training push. It pairs the planned department, trainer, date, area, type,
 * audience, scale, content and plan with the type, audience, hours and topic actually delivered,
 * held in the SJ-prefixed fields and TrainMatter. Every value is a string set and read through
 * plain accessors. The exception is a list of photo entities, kept alongside a separate photo
 * string. The class is not Parcelable and performs no checks or conversions.
 */
package cn.brimetec.amms.entity.train;

import cn.brimetec.amms.entity.PhotoEntity;

import java.util.List;

/**
 * 现场推动实体类
 */
public class TrainRQEntity {

    /**
     * Only this entity among those shown carries a PlanID; TrainRQDetailEntity has no such field.
     */
    private String PlanID;
    private String IsysCode;
    private String DepCode;
    private String DepName;
    private String TrainPerson;
    private String TrainDate;
    private String Inputdate;
    private String TrainArea;
    private String TrainType;
    private String TrainObject;
    private String TrainNum;
    private String TrainContent;
    private String TrainPlan;
    private String CusTypeName; //企业分类
    private String TrainPersonId;

    /**
     * These actual-value fields stand apart from TrainType, TrainObject and TrainNum above;
     * setting one never updates its planned counterpart.
     */
    private String SJTrainType; //实际培训方式
    private String SJTrainObject; //实际培训对象
    private String SJTrainNum; //实际培训时数
    private String TrainMatter; //实际培训主题
    private String TrainEtcNum;

    /**
     * Photos as one string and photo as a list are independent. Setting either leaves the other
     * untouched, so the code must fill whichever one its reader uses.
     */
    private String Photos;
    private List<PhotoEntity> photo;

    public String getPlanID() {
        return PlanID;
    }

    public void setPlanID(String PlanID) {
        this.PlanID = PlanID;
    }

    public String getDepCode() {
        return DepCode;
    }

    public void setDepCode(String DepCode) {
        this.DepCode = DepCode;
    }

    public String getDepName() {
        return DepName;
    }

    public void setDepName(String DepName) {
        this.DepName = DepName;
    }

    public String getTrainPerson() {
        return TrainPerson;
    }

    public void setTrainPerson(String TrainPerson) {
        this.TrainPerson = TrainPerson;
    }

    public String getTrainDate() {
        return TrainDate;
    }

    public void setTrainDate(String TrainDate) {
        this.TrainDate = TrainDate;
    }

    public String getInputdate() {
        return Inputdate;
    }

    public void setInputdate(String Inputdate) {
        this.Inputdate = Inputdate;
    }

    public String getTrainType() {
        return TrainType;
    }

    public void setTrainType(String TrainType) {
        this.TrainType = TrainType;
    }

    public String getTrainObject() {
        return TrainObject;
    }

    public void setTrainObject(String TrainObject) {
        this.TrainObject = TrainObject;
    }

    public String getTrainNum() {
        return TrainNum;
    }

    public void setTrainNum(String TrainNum) {
        this.TrainNum = TrainNum;
    }

    public String getTrainContent() {
        return TrainContent;
    }

    public void setTrainContent(String TrainContent) {
        this.TrainContent = TrainContent;
    }

    public String getTrainPlan() {
        return TrainPlan;
    }

    public void setTrainPlan(String TrainPlan) {
        this.TrainPlan = TrainPlan;
    }

    public String getCusTypeName() {
        return CusTypeName;
    }

    public void setCusTypeName(String CusTypeName) {
        this.CusTypeName = CusTypeName;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this entity.
     */
    public List<PhotoEntity> getPhoto() {
        return photo;
    }

    /**
     * Keeps the caller's reference rather than a copy; a null list is stored as-is.
     */
    public void setPhoto(List<PhotoEntity> photo) {
        this.photo = photo;
    }

    public String getIsysCode() {
        return IsysCode;
    }

    public void setIsysCode(String IsysCode) {
        this.IsysCode = IsysCode;
    }

    public String getTrainPersonId() {
        return TrainPersonId;
    }

    public void setTrainPersonId(String trainPersonId) {
        TrainPersonId = trainPersonId;
    }

    public String getTrainArea() {
        return TrainArea;
    }

    /**
     * Writes through the capitalised field name because the parameter is lower-case.
     */
    public void setTrainArea(String trainArea) {
        TrainArea = trainArea;
    }

    public String getSJTrainNum() {
        return SJTrainNum;
    }

    public void setSJTrainNum(String SJTrainNum) {
        this.SJTrainNum = SJTrainNum;
    }

    public String getTrainMatter() {
        return TrainMatter;
    }

    public void setTrainMatter(String TrainMatter) {
        this.TrainMatter = TrainMatter;
    }

    public String getSJTrainObject() {
        return SJTrainObject;
    }

    public void setSJTrainObject(String SJTrainObject) {
        this.SJTrainObject = SJTrainObject;
    }

    public String getSJTrainType() {
        return SJTrainType;
    }

    public void setSJTrainType(String SJTrainType) {
        this.SJTrainType = SJTrainType;
    }

    public String getTrainEtcNum() {
        return TrainEtcNum;
    }

    public void setTrainEtcNum(String TrainEtcNum) {
        this.TrainEtcNum = TrainEtcNum;
    }

    public String getPhotos() {
        return Photos;
    }

    /**
     * Replaces only the string form; the photo list keeps whatever it held before.
     */
    public void setPhotos(String photos) {
        Photos = photos;
    }
}
