/*
 * Carries the detail of one carried-out training session. It pairs what actually happened (place,
 * headcount, subject, actual date, helpers, publish time) with the planned values and the customer
 * involved, plus a list of photo records. It is a plain bean: every accessor reads or writes
 * exactly one field, with no parsing, defaults or cross-field checks, so a fresh instance has
 * every field null. It has no Parcelable support.
 */
package cn.brimetec.ammssh.entity.train;

import cn.brimetec.ammssh.entity.PhotoEntity;

import java.util.List;

public class TrainRQDetailEntity {
    private String IsysCode;           //执行ID
    private String DepCode;            //级别代码
    private String DepName;            //级别名称
    private String TrainPerson;        //执行人
    private String TrainPersonId;      //执行人ID
    private String TrainArea;          //执行地点
    private String TrainNum;           //执行人数
    private String TrainMatter;        //主题
    private String SJTrainDate;        //实际培训日期
    private String TrainEtcNum;        //辅展人数
    private String SJInputdate;        //实际发布时间
    private String TrainType;          //培训类型代码
    private String TrainObject;        //培训对象代码
    private String TrainDate;          //计划培训时间
    private String PTrainType;         //培训类型
    private String PTrainObject;       //培训对象
    private String PTrainNum;          //执行人数
    private String PTrainContent;      //计划内容
    private String PTrainPlan;         //当月计划
    private String CusType;            //客户分类
    private String CusTypeName;        //客户分类名称
    private String CusName;            //客户名称
    private String CusID;              //客户ID

    /**
     * This is the only non-string field. It is held by reference, so the list passed to setPhoto
     * and the one getPhoto returns are the same object, and changes made through either show in
     * both.
     */
    private List<PhotoEntity> photo;







    public String getIsysCode() {
        return IsysCode;
    }


    public void setIsysCode(String isysCode) {
        IsysCode = isysCode;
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


    /**
     * TrainNum and PTrainNum are separate fields with independent setters; neither is filled from
     * the other.
     */
    public String getTrainNum() {
        return TrainNum;
    }


    public void setTrainNum(String trainNum) {
        TrainNum = trainNum;
    }


    public String getTrainMatter() {
        return TrainMatter;
    }


    public void setTrainMatter(String trainMatter) {
        TrainMatter = trainMatter;
    }


    public String getSJTrainDate() {
        return SJTrainDate;
    }


    /**
     * The parameter keeps the field's upper-case spelling, so this. is needed to reach the field.
     * The same holds for SJInputdate and the P-prefixed setters below; dropping it would leave the
     * field null.
     */
    public void setSJTrainDate(String SJTrainDate) {
        this.SJTrainDate = SJTrainDate;
    }


    public String getTrainEtcNum() {
        return TrainEtcNum;
    }


    public void setTrainEtcNum(String trainEtcNum) {
        TrainEtcNum = trainEtcNum;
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


    /**
     * TrainType here and PTrainType further down are set independently, and nothing in this class
     * keeps the code and its text form in step.
     */
    public void setTrainType(String trainType) {
        TrainType = trainType;
    }


    public String getTrainObject() {
        return TrainObject;
    }


    public void setTrainObject(String trainObject) {
        TrainObject = trainObject;
    }


    public String getTrainDate() {
        return TrainDate;
    }


    public void setTrainDate(String trainDate) {
        TrainDate = trainDate;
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


    public void setCusType(String cusType) {
        CusType = cusType;
    }


    public String getCusTypeName() {
        return CusTypeName;
    }


    public void setCusTypeName(String cusTypeName) {
        CusTypeName = cusTypeName;
    }


    public String getCusName() {
        return CusName;
    }


    public void setCusName(String cusName) {
        CusName = cusName;
    }


    public String getCusID() {
        return CusID;
    }


    public void setCusID(String cusID) {
        CusID = cusID;
    }


    /**
     * Returns the stored list itself, or null if setPhoto was never called or was given null, so
     * callers iterating it need a null check.
     */
    public List<PhotoEntity> getPhoto() {
        return photo;
    }


    /**
     * Stores the caller's list without copying, so later changes the caller makes to that list are
     * visible through getPhoto.
     */
    public void setPhoto(List<PhotoEntity> photo) {
        this.photo = photo;
    }

}
