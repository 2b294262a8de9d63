/*
 * Represents one feedback message with its customer, department, operator, answer, dates and
 * attached photos. Most fields are plain text passed through unchanged. The exceptions are the
 * creation date, which is trimmed to its part before the first space, and the integer IsFinished
 * code, which getStateMsg and getStateColor both turn into display values. Those two methods must
 * recognise the same codes, 0, 1 and 2, to stay consistent.
 */
package cn.brimetec.amms.entity.sh;

import android.graphics.Color;

import cn.brimetec.amms.entity.PhotoEntity;

import java.util.List;

public class ShFeedBackEntity {
    private String Isyscode;
    private String CreatDate;
    private String MsgType;
    private String CusClass;
    private String CusID;
    private String CusName;
    private String depName;
    /**
     * State code read by getStateMsg and getStateColor: 0 is pending, 1 processed and 2 completed.
     * Any other number falls to their unknown-state branch.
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
    private List<PhotoEntity> photo;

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

    public String getCreatDate() {
        // Expects CreatDate to be set, since contains is called on it directly. Text with a space
        // is cut at the first space, so "A B" yields "A". Text with a leading space yields an
        // empty string because split puts the empty part first.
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
     * Maps IsFinished to a Chinese label: 0 pending, 1 processed, 2 completed, and anything else
     * unknown state. For example, 5 returns 未知状态.
     */
    public String getStateMsg() {
        return IsFinished == 0 ? "待处理" :
                IsFinished == 1 ? "已处理" :
                        IsFinished == 2 ? "完成" : "未知状态";
    }


    /**
     * Colour for the same codes: 0 red, 1 sky blue, 2 an opaque green given as an eight-digit ARGB
     * string, and anything else Color.BLACK. parseColor runs on every call, and the result is a
     * packed ARGB int from android.graphics.Color.
     */
    public int getStateColor() {
        return IsFinished == 0 ? Color.parseColor("#ff0000") :
                IsFinished == 1 ? Color.parseColor("#87ceeb") :
                        IsFinished == 2 ? Color.parseColor("#ff669900") : Color.BLACK;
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
