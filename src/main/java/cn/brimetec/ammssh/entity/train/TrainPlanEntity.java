/*
 * Describes one training plan entry as strings: who drew it up, the level and company it belongs
 * to, when and how often training runs, its type, audience and content, and the customer it
 * targets. Besides plain accessors it implements Parcelable. writeToParcel flattens the seventeen
 * fields in declaration order, the protected Parcel constructor reads them back in that same
 * order, and CREATOR is the entry point Android uses to rebuild the object. A new field has to be
 * added to both lists at the same position, or every field after it is misread.
 */
package cn.brimetec.ammssh.entity.train;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainPlanEntity implements Parcelable {
    private String IsysCode;//计划的ID
    private String DepCode;//级别代码
    private String TrainPersonID;//计划制定人ID
    private String CCompany;//所属公司
    private String DepName;//级别标识
    private String TrainPerson;//计划制定人
    private String TrainDate;//执行时间
    private String TrainNum;//执行人数
    private String TrainType;//培训类型
    private String TrainObject;//培训对象
    private String TrainNum1;//执行次数
    private String TrainContent;//培训内容
    private String TrainPlan;//月度培训计划
    private String CusType;//用户类型
    private String CusName;//用户名
    private String CusID;//用户ID
    private String CusTypeName;//客户类型(小类)名称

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

    public String getTrainPersonID() {
        return TrainPersonID;
    }

    public void setTrainPersonID(String trainPersonID) {
        TrainPersonID = trainPersonID;
    }

    public String getCCompany() {
        return CCompany;
    }

    /**
     * The parameter shares the field's exact name, so this. is required. Without it the assignment
     * would write the parameter to itself and CCompany would stay null.
     */
    public void setCCompany(String CCompany) {
        this.CCompany = CCompany;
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

    public String getTrainNum() {
        return TrainNum;
    }

    public void setTrainNum(String trainNum) {
        TrainNum = trainNum;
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

    public String getTrainNum1() {
        return TrainNum1;
    }

    public void setTrainNum1(String trainNum1) {
        TrainNum1 = trainNum1;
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
     * Zero means the parcel carries no file descriptors; only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // There are seventeen writes, one per field, in declaration order, and this sequence is
        // the format the Parcel constructor depends on. Inserting, removing or swapping a line
        // here without the same change in the constructor shifts every later value into the wrong
        // field.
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
        // The customer fields go CusType, CusName, CusID and then CusTypeName. This follows the
        // field declarations, not the accessor layout above, where CusTypeName comes before
        // CusName.
        dest.writeString(this.CusType);
        dest.writeString(this.CusName);
        dest.writeString(this.CusID);
        dest.writeString(this.CusTypeName);
    }

    /**
     * Empty constructor leaves every field null; values arrive through the setters.
     */
    public TrainPlanEntity() {
    }

    /**
     * Reads back with readString in exactly the write order. A null written there comes back as
     * null, not as an empty string.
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
        this.CusName = in.readString();
        this.CusID = in.readString();
        this.CusTypeName = in.readString();
    }

    /**
     * Must stay public, static, final and named CREATOR, because Android finds it by reflection
     * when reading a TrainPlanEntity out of a Parcel.
     */
    public static final Parcelable.Creator<TrainPlanEntity> CREATOR = new Parcelable.Creator<TrainPlanEntity>() {
        @Override
        public TrainPlanEntity createFromParcel(Parcel source) {
            return new TrainPlanEntity(source);
        }

        @Override
        public TrainPlanEntity[] newArray(int size) {
            // Returns a sized array of null slots for the platform to fill.
            return new TrainPlanEntity[size];
        }
    };
}
