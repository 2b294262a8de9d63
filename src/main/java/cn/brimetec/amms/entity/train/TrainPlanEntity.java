/*
 * Describes one planned training session as seventeen strings: who trains, for which department
 * and customer, when, and with what type, audience, scope, method, content and plan. An instance
 * is either built through the no-arg constructor and setters, or rebuilt from a Parcel when handed
 * between Android components. writeToParcel and the protected Parcel constructor are a matched
 * pair. CREATOR is the hook the platform uses to reach that constructor. No field is checked or
 * converted, so dates and counts stay strings, and unset fields stay null through a parcel round
 * trip.
 */
package cn.brimetec.amms.entity.train;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is a String defaulting to null, so an instance from the no-arg constructor parcels
 * as seventeen nulls.
 */
public class TrainPlanEntity implements Parcelable {
    private String IsysCode;
    private String DepCode;
    private String TrainPersonID;
    private String CCompany;
    private String DepName;
    private String TrainPerson;
    private String TrainDate;
    private String TrainNum; //培训属范围 (整体,区域)
    private String TrainType;
    private String TrainObject;
    private String TrainNum1; //培训方式 (培训,考试 反)
    private String TrainContent;
    private String TrainPlan;
    private String CusType; //企业分类
    /**
     * Carries the same note as CusType, but the two are separate values with separate accessors,
     * and both are parcelled, at positions fourteen and fifteen.
     */
    private String CusTypeName; //企业分类
    private String CusName;
    private String CusID;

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

    public String getTrainPersonID() {
        return TrainPersonID;
    }

    public void setTrainPersonID(String TrainPersonID) {
        this.TrainPersonID = TrainPersonID;
    }

    public String getCCompany() {
        return CCompany;
    }

    public void setCCompany(String CCompany) {
        this.CCompany = CCompany;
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

    public String getTrainNum() {
        return TrainNum;
    }

    public void setTrainNum(String TrainNum) {
        this.TrainNum = TrainNum;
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

    public String getTrainNum1() {
        return TrainNum1;
    }

    public void setTrainNum1(String TrainNum1) {
        this.TrainNum1 = TrainNum1;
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

    public String getCusType() {
        return CusType;
    }

    public void setCusType(String CusType) {
        this.CusType = CusType;
    }

    public String getCusTypeName() {
        return CusTypeName;
    }

    /**
     * Assigns through the capitalised field name because the parameter is lower-case, so no this
     * qualifier is needed.
     */
    public void setCusTypeName(String cusTypeName) {
        CusTypeName = cusTypeName;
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

    @Override
    public int describeContents() {
        // No file descriptors are among the fields, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here defines the parcel layout of seventeen strings. TrainPlanEntity(Parcel)
        // reads them back in exactly this sequence, so reordering or inserting a field must be
        // done in both places at once.
        dest.writeString(this.IsysCode);
        dest.writeString(this.DepCode);
        dest.writeString(this.TrainPersonID);
        dest.writeString(this.CCompany);
        dest.writeString(this.DepName);
        dest.writeString(this.TrainPerson);
        dest.writeString(this.TrainDate);
        dest.writeString(this.TrainNum);
        dest.writeString(this.TrainType);
        dest.writeString(this.TrainObject);
        dest.writeString(this.TrainNum1);
        dest.writeString(this.TrainContent);
        dest.writeString(this.TrainPlan);
        dest.writeString(this.CusType);
        dest.writeString(this.CusTypeName);
        dest.writeString(this.CusName);
        dest.writeString(this.CusID);
    }

    /**
     * Declared explicitly because the Parcel constructor would otherwise remove Java's implicit
     * default one, which setter-based code relies on.
     */
    public TrainPlanEntity() {
    }

    /**
     * Reads the values back slot by slot. The eighth read lands in TrainNum and the eleventh in
     * TrainNum1, matching their write positions. Data written in any other order would shift every
     * later value into the wrong field without raising an error.
     */
    protected TrainPlanEntity(Parcel in) {
        this.IsysCode = in.readString();
        this.DepCode = in.readString();
        this.TrainPersonID = in.readString();
        this.CCompany = in.readString();
        this.DepName = in.readString();
        this.TrainPerson = in.readString();
        this.TrainDate = in.readString();
        this.TrainNum = in.readString();
        this.TrainType = in.readString();
        this.TrainObject = in.readString();
        this.TrainNum1 = in.readString();
        this.TrainContent = in.readString();
        this.TrainPlan = in.readString();
        this.CusType = in.readString();
        this.CusTypeName = in.readString();
        this.CusName = in.readString();
        this.CusID = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR when unparcelling, so its name and its
     * public static final modifiers must stay as they are.
     */
    public static final Parcelable.Creator<TrainPlanEntity> CREATOR = new Parcelable.Creator<TrainPlanEntity>() {
        @Override
        public TrainPlanEntity createFromParcel(Parcel source) {
            return new TrainPlanEntity(source);
        }

        @Override
        public TrainPlanEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the platform then fills.
            return new TrainPlanEntity[size];
        }
    };
}
