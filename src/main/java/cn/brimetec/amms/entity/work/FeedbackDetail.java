/*
 * Holds one feedback record in plain fields with setters and getters, and derives three display
 * values from them. getCreatDate returns only the part of the stored creation text before the
 * first space. getStateMsg and getStateColor both branch on the integer IsFinished with the same
 * codes 0, 1 and 2, so a label and its colour come from the same case. An unset IsFinished is 0,
 * which takes the first branch of both methods.
 */
package cn.brimetec.amms.entity.work;

import android.graphics.Color;

import cn.brimetec.amms.entity.PhotoEntity;

import java.util.List;

public class FeedbackDetail {
    private String Isyscode;
    private String CreatDate;
    private String MsgType;
    private String CusClass;
    private String CusID;
    private String CusName;
    /**
     * Integer status code read by getIsFinished, getStateMsg and getStateColor; any value other
     * than 0, 1 or 2 falls through to each method's default branch.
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
    private String depName;
    /**
     * Held by reference: setPhoto keeps the caller's list and getPhoto returns that same object,
     * so edits made on either side are shared.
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
     * Returns the text before the first space, or the whole value when there is no space. For
     * example, "abc def" gives "abc", and " abc" gives the empty string because split keeps the
     * leading empty token. contains is called on the field directly, so CreatDate must be set
     * first.
     */
    public String getCreatDate() {
        if (CreatDate.contains(" ")) {
            return CreatDate.split(" ")[0];
        } else {
            return CreatDate;
        }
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
     * Maps codes 0, 1 and 2 to three fixed labels and any other value to a fallback label; keep
     * these branches in step with getStateColor.
     */
    public String getStateMsg() {
        if (IsFinished == 0) {
            return "待处理";
        } else if (IsFinished == 1) {
            return "已处理";
        } else if (IsFinished == 2) {
            return "完成";
        } else {
            return "未知状态";
        }
    }

    /**
     * Color.parseColor reads six hex digits as opaque RGB and eight digits as ARGB, so "#ff669900"
     * has full alpha. Codes other than 0, 1 or 2 give Color.BLACK.
     */
    public int getStateColor() {
        if (IsFinished == 0) {
            return Color.parseColor("#ff0000");
        } else if (IsFinished == 1) {
            return Color.parseColor("#87ceeb");
        } else if (IsFinished == 2) {
            return Color.parseColor("#ff669900");
        }
        return Color.BLACK;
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
