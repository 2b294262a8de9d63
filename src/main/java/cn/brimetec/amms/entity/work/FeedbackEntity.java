/*
 * Holds a short feedback record with the same status-code label and colour mapping as
 * FeedbackDetail. Unlike that class, getIsFinished reduces the code to a boolean and getCreatDate
 * returns the stored text untouched.
 */
package cn.brimetec.amms.entity.work;

import android.graphics.Color;

public class FeedbackEntity {
    private String Isyscode;
    private String CreatDate;
    private int IsFinished;
    private String MsgType;
    private String Msg;

    public void setIsyscode(String Isyscode) {
        this.Isyscode = Isyscode;
    }

    public String getIsyscode() {
        return Isyscode;
    }

    public void setCreatDate(String CreatDate) {
        this.CreatDate = CreatDate;
    }

    public String getCreatDate() {
        return CreatDate;
    }

    public void setIsFinished(int IsFinished) {
        this.IsFinished = IsFinished;
    }

    /**
     * True only for code 1, so code 2, which getStateMsg labels separately, reads as false here.
     */
    public boolean getIsFinished() {
        return IsFinished == 1;
    }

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
     * Uses the same codes as getStateMsg; the eight-digit string parses as ARGB, and an unmatched
     * code gives Color.BLACK.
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

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getMsg() {
        return Msg;
    }
}
