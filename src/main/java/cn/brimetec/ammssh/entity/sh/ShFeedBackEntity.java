/*
 * Holds one feedback record as text fields, an int status code and a list of photos, and turns
 * some of them into display values. getCreatDate strips everything after the first space, while
 * getStateMsg and getStateColor both read the IsFinished code and must stay in step: 0, 1 and 2
 * each get their own label and color, and any other code falls to a shared default. Values are
 * written through the setters and read back through the getters. No setter checks its input.
 */
package cn.brimetec.ammssh.entity.sh;

import android.graphics.Color;

import cn.brimetec.ammssh.entity.PhotoEntity;

import java.util.List;

public class ShFeedBackEntity {
    private String Isyscode;
    private String CreatDate;
    private String MsgType;
    private String CusClass;
    private String CusID;
    private String CusName;
    /**
     * Status code read by getStateMsg and getStateColor: 0, 1 and 2 are the known states, and any
     * other number shows as unknown in black.
     */
    private int IsFinished;
    private String OperationMan;
    private String OperationPhone;
    private String MsgAnswer;
    private String CDepName;
    private String Msg;
    private String JJDate;
    private String MsgMemo;
    private String SJDate;
    /**
     * Stored and returned as the same list reference that setPhoto received, since neither
     * accessor copies it.
     */
    private List<PhotoEntity> photo;

    /**
     * Kept apart from CDepName; no method derives one from the other.
     */
    private String depName;

    public void setIsyscode(String Isyscode) {
        this.Isyscode = Isyscode;
    }

    public void setCreatDate(String CreatDate) {
        this.CreatDate = CreatDate;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public void setCusClass(String CusClass) {
        this.CusClass = CusClass;
    }

    public void setCusID(String CusID) {
        this.CusID = CusID;
    }

    public void setCusName(String CusName) {
        this.CusName = CusName;
    }

    public void setIsFinished(int IsFinished) {
        this.IsFinished = IsFinished;
    }

    public void setOperationMan(String OperationMan) {
        this.OperationMan = OperationMan;
    }

    public void setOperationPhone(String OperationPhone) {
        this.OperationPhone = OperationPhone;
    }

    public void setMsgAnswer(String MsgAnswer) {
        this.MsgAnswer = MsgAnswer;
    }

    public void setCDepName(String CDepName) {
        this.CDepName = CDepName;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setJJDate(String JJDate) {
        this.JJDate = JJDate;
    }

    public void setMsgMemo(String MsgMemo) {
        this.MsgMemo = MsgMemo;
    }

    public void setSJDate(String SJDate) {
        this.SJDate = SJDate;
    }

    public void setPhoto(List<PhotoEntity> photo) {
        this.photo = photo;
    }

    public String getIsyscode() {
        return Isyscode;
    }

    /**
     * CreatDate must be set first, because contains is called on it directly. A value with a time
     * part, such as "D T", comes back as "D"; a value with no space is returned whole.
     */
    public String getCreatDate() {
        return CreatDate.contains(" ") ? CreatDate.split(" ")[0] : CreatDate;
    }

    public String getMsgType() {
        return MsgType;
    }

    public String getCusClass() {
        return CusClass;
    }

    public String getCusID() {
        return CusID;
    }

    public String getCusName() {
        return CusName;
    }

    public int getIsFinished() {
        return IsFinished;
    }



    /**
     * Labels are pending for 0, processed for 1, completed for 2 and unknown state for anything
     * else.
     */
    public String getStateMsg() {
        return IsFinished == 0 ? "待处理" : (IsFinished == 1 ? "已处理" : (IsFinished == 2 ? "完成" : "未知状态"));
    }

    /**
     * 0 gives red and 1 gives sky blue (#87ceeb). 2 uses the eight-digit #AARRGGBB form with full
     * alpha, which parseColor accepts. Any other code gives Color.BLACK.
     */
    public int getStateColor() {
        return IsFinished == 0 ? Color.parseColor("#ff0000") : (IsFinished == 1 ? Color.parseColor("#87ceeb") : (IsFinished == 2 ? Color.parseColor("#ff669900") : Color.BLACK));
    }

    public String getOperationMan() {
        return OperationMan;
    }

    public String getOperationPhone() {
        return OperationPhone;
    }

    public String getMsgAnswer() {
        return MsgAnswer;
    }

    public String getCDepName() {
        return CDepName;
    }

    public String getMsg() {
        return Msg;
    }

    public String getJJDate() {
        return JJDate;
    }

    public String getMsgMemo() {
        return MsgMemo;
    }

    public String getSJDate() {
        return SJDate;
    }

    public List<PhotoEntity> getPhoto() {
        return photo;
    }


    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

}
