/*
 * Holds one feedback record with customer, operator, message, answer and department fields plus a
 * photo list, filled through setters and read through getters. Most getters return the stored
 * value unchanged. getCreatDate cuts the stored text at its first space, and getStateMsg and
 * getStateColor both branch on the same IsFinished codes, so a label and its color come from the
 * same code.
 */
package cn.brimetec.ammssh.entity.work;

import android.graphics.Color;

import cn.brimetec.ammssh.entity.PhotoEntity;

import java.util.List;

public class FeedbackDetail {

    private String Isyscode;
    private String CreatDate;
    private String MsgType;
    private String CusClass;
    private String CusID;
    private String CusName;
    /**
     * Status code read by getStateMsg and getStateColor: 0, 1 and 2 each have their own branch,
     * and any other number falls to the fallback branch of both.
     */
    private int IsFinished;
    private String OperationMan;
    private String OperationPhone;
    private String MsgAnswer;
    private String CDepName;
    private String Msg;
    private String MsgMemo;
    private String JJDate;
    private String SJDate;

    /**
     * Stored as the same list reference handed to setPhoto, with no copy, so later changes to that
     * list show through getPhoto; it stays null until set.
     */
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

    /**
     * Expects CreatDate to have been set. Only the text before the first space is kept, so "day
     * time" comes back as "day", while a value with no space is returned whole.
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

    public String getStateMsg() {
        return IsFinished == 0 ? "待处理"
                : IsFinished == 1 ? "已处理"
                :IsFinished == 2 ? "完成" : "未知状态";
    }
    /**
     * Each code uses the same slot as in getStateMsg: 0 gives #ff0000, 1 gives #87ceeb, 2 gives
     * the eight-digit #ff669900, which Color.parseColor reads alpha first, and any other code
     * gives Color.BLACK.
     */
    public int getStateColor() {
        return IsFinished == 0 ? Color.parseColor("#ff0000")
                : IsFinished == 1 ? Color.parseColor("#87ceeb")
                :IsFinished == 2 ? Color.parseColor("#ff669900") : Color.BLACK;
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

    /**
     * Separate from CDepName; neither setter nor getter of one touches the other.
     */
    private String depName;//销售部门
    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }
}
