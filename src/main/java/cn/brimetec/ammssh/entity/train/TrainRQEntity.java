/*
 * Carries one training execution record: the plan it belongs to, who ran it, where and when,
 * planned and actual headcount, type and audience, content, customer type and photos. Photos are
 * held twice, as the Photos string and as a list of photo records. The two are independent fields
 * with no conversion between them here, so a caller that fills one gets nothing in the other. The
 * class is a plain bean without Parcelable support, and each accessor touches only its own field.
 */
package cn.brimetec.ammssh.entity.train;

import cn.brimetec.ammssh.entity.PhotoEntity;

import java.util.List;

public class TrainRQEntity {
    private String PlanID;              //计划ID

    private String DepCode;             //级别代码

    private String DepName;             //级别标识

    private String TrainPerson;         //执行人

    private String TrainPersonId;      //执行人ID

    private String TrainArea;           //执行地点

    private String TrainDate;           //计划执行日期

    private String Inputdate;

    private String TrainNum;               //执行人数

    private String TrainMatter;             //主题

    /**
     * Actual headcount and the planned TrainNum are separate strings; nothing here compares them
     * or derives one from the other.
     */
    private String SJTrainNum       ;       //实际执行人数

    private String SJTrainObject   ;        //实际培训对象

    private String SJTrainType;             //实际培训类型

    private String TrainEtcNum;            //辅展人数

    private String TrainType;          //培训类型

    private String TrainObject;        //培训对象

    private String TrainContent          ; //培训内容

    private String TrainPlan                  ; //月度培训计划

    private String CusTypeName;              //客户分类名称

    private String IsysCode;                 //执行ID

    /**
     * Photos is declared further down. Java lets methods use a field declared later in the class
     * body, so where the declaration sits has no effect.
     */
    public String getPhotos() {
        return Photos;
    }

    public void setPhotos(String photos) {
        Photos = photos;
    }

    private String Photos;
    /**
     * Held by reference: setPhoto keeps the caller's list and getPhoto hands back that same
     * object, which is null until set.
     */
    private List<PhotoEntity> photo;

    public String getPlanID() {
        return PlanID;
    }

    public void setPlanID(String planID) {
        PlanID = planID;
    }

    public String getDepCode() {
        return DepCode;
    }

    public void setDepCode(String depCode) {
        DepCode = depCode;
    }

    public String getDepName() {
        return DepName;
    }

    public void setDepName(String depName) {
        DepName = depName;
    }

    public String getTrainPerson() {
        return TrainPerson;
    }

    public void setTrainPerson(String trainPerson) {
        TrainPerson = trainPerson;
    }

    public String getTrainDate() {
        return TrainDate;
    }

    public void setTrainDate(String trainDate) {
        TrainDate = trainDate;
    }

    public String getInputdate() {
        return Inputdate;
    }

    public void setInputdate(String inputdate) {
        Inputdate = inputdate;
    }

    public String getTrainType() {
        return TrainType;
    }

    public void setTrainType(String trainType) {
        TrainType = trainType;
    }

    public String getTrainObject() {
        return TrainObject;
    }

    public void setTrainObject(String trainObject) {
        TrainObject = trainObject;
    }

    public String getTrainNum() {
        return TrainNum;
    }

    public void setTrainNum(String trainNum) {
        TrainNum = trainNum;
    }

    public String getTrainContent() {
        return TrainContent;
    }

    public void setTrainContent(String trainContent) {
        TrainContent = trainContent;
    }

    public String getTrainPlan() {
        return TrainPlan;
    }

    public void setTrainPlan(String trainPlan) {
        TrainPlan = trainPlan;
    }

    public String getCusTypeName() {
        return CusTypeName;
    }

    public void setCusTypeName(String cusTypeName) {
        CusTypeName = cusTypeName;
    }

    public String getIsysCode() {
        return IsysCode;
    }

    public void setIsysCode(String isysCode) {
        IsysCode = isysCode;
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

    public void setTrainArea(String trainArea) {
        TrainArea = trainArea;
    }

    public String getSJTrainNum() {
        return SJTrainNum;
    }

    /**
     * The parameter names match the SJ fields exactly, so this. is needed here and in the two SJ
     * setters below. Without it the parameter is assigned to itself and the field stays null.
     */
    public void setSJTrainNum(String SJTrainNum) {
        this.SJTrainNum = SJTrainNum;
    }

    public String getTrainMatter() {
        return TrainMatter;
    }

    public void setTrainMatter(String trainMatter) {
        TrainMatter = trainMatter;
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

    public void setTrainEtcNum(String trainEtcNum) {
        TrainEtcNum = trainEtcNum;
    }

    /**
     * Returns null until setPhoto has been called with a list.
     */
    public List<PhotoEntity> getPhoto() {
        return photo;
    }

    public void setPhoto(List<PhotoEntity> photo) {
        this.photo = photo;
    }
}
