/*
 * Gathers the details of one recorded on-site training. These are department, trainer and customer
 * identity, dates, area, scale and topic, with a parallel set of P-prefixed type, object, number,
 * content and plan fields, and a list of photo entities. All values are set and read independently
 * through plain accessors. Nothing links the plain fields to their P-prefixed or SJ-prefixed
 * counterparts. The class is not Parcelable, so unlike TrainPlanEntity it cannot be passed as a
 * parcel as written.
 */
package cn.brimetec.amms.entity.train;

import cn.brimetec.amms.entity.PhotoEntity;

import java.util.List;

public class TrainRQDetailEntity {
    private String IsysCode;
    private String DepCode;
    private String DepName;
    private String TrainPerson;
    /**
     * SJTrainDate and TrainDate further down are separate fields; setting one leaves the other
     * unchanged.
     */
    private String SJTrainDate;
    private String TrainArea;
    private String TrainNum; //大概规模
    private String TrainMatter; //培训主题
    private String TrainEtcNum;
    private String SJInputdate;
    private String TrainType;
    private String TrainObject;
    private String TrainDate;

    /**
     * Same base names as TrainType, TrainObject, TrainNum, TrainContent and TrainPlan in
     * TrainPlanEntity, told apart here only by the P prefix. They coexist with TrainType,
     * TrainObject and TrainNum above, and each pair is written and read independently.
     */
    private String PTrainType;
    private String PTrainObject;
    private String PTrainNum; //培训属范围
    private String PTrainContent;
    private String PTrainPlan;

    /**
     * Spelt TrainPersonId with a lower-case d, unlike TrainPersonID in TrainPlanEntity. Code that
     * matches fields by name across the two classes has to allow for this.
     */
    private String TrainPersonId;
    private String CusType; //企业分类
    private String CusTypeName; //企业分类
    private String CusName;
    private String CusID;

    /**
     * The only non-string field. It stays null until setPhoto is called, so code iterating it must
     * handle null.
     */
    private List<PhotoEntity> photo;


    public String getIsysCode() {
        return IsysCode;
    }

    public void setIsysCode(String IsysCode) {
        this.IsysCode = IsysCode;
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

    public String getTrainPersonId() {
        return TrainPersonId;
    }

    /**
     * Assigns through the capitalised field name because the parameter is lower-case.
     */
    public void setTrainPersonId(String trainPersonId) {
        TrainPersonId = trainPersonId;
    }

    public String getTrainArea() {
        return TrainArea;
    }

    public void setTrainArea(String TrainArea) {
        this.TrainArea = TrainArea;
    }

    public String getTrainNum() {
        return TrainNum;
    }

    public void setTrainNum(String TrainNum) {
        this.TrainNum = TrainNum;
    }

    public String getTrainMatter() {
        return TrainMatter;
    }

    public void setTrainMatter(String TrainMatter) {
        this.TrainMatter = TrainMatter;
    }

    public String getSJTrainDate() {
        return SJTrainDate;
    }

    public void setSJTrainDate(String SJTrainDate) {
        this.SJTrainDate = SJTrainDate;
    }

    public String getTrainEtcNum() {
        return TrainEtcNum;
    }

    public void setTrainEtcNum(String TrainEtcNum) {
        this.TrainEtcNum = TrainEtcNum;
    }


    public String getSJInputdate() {
        return SJInputdate;
    }

    public void setSJInputdate(String SJInputdate) {
        this.SJInputdate = SJInputdate;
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

    public String getTrainDate() {
        return TrainDate;
    }

    public void setTrainDate(String TrainDate) {
        this.TrainDate = TrainDate;
    }

    public String getPTrainType() {
        return PTrainType;
    }

    public void setPTrainType(String PTrainType) {
        this.PTrainType = PTrainType;
    }

    public String getPTrainObject() {
        return PTrainObject;
    }

    public void setPTrainObject(String PTrainObject) {
        this.PTrainObject = PTrainObject;
    }

    public String getPTrainNum() {
        return PTrainNum;
    }

    public void setPTrainNum(String PTrainNum) {
        this.PTrainNum = PTrainNum;
    }

    public String getPTrainContent() {
        return PTrainContent;
    }

    public void setPTrainContent(String PTrainContent) {
        this.PTrainContent = PTrainContent;
    }

    public String getPTrainPlan() {
        return PTrainPlan;
    }

    public void setPTrainPlan(String PTrainPlan) {
        this.PTrainPlan = PTrainPlan;
    }

    public String getCusType() {
        return CusType;
    }

    public void setCusType(String CusType) {
        this.CusType = CusType;
    }

    public String getCusTypeName() {
        return CusTypeName;
    }

    public void setCusTypeName(String CusTypeName) {
        this.CusTypeName = CusTypeName;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String CusName) {
        this.CusName = CusName;
    }

    public String getCusID() {
        return CusID;
    }

    public void setCusID(String CusID) {
        this.CusID = CusID;
    }

    /**
     * Returns the held list itself, not a copy, so adding to or removing from the result changes
     * this entity.
     */
    public List<PhotoEntity> getPhoto() {
        return photo;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are seen
     * here too.
     */
    public void setPhoto(List<PhotoEntity> photo) {
        this.photo = photo;
    }

}
