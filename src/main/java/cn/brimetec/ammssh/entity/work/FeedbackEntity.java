/*
 * Holds a short feedback summary of id, creation text, message type, message and a numeric status
 * code, and turns that code into a flag, a label and a color.
 */
package cn.brimetec.ammssh.entity.work;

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

    /**
     * Returned whole, unlike FeedbackDetail.getCreatDate, which cuts at the first space.
     */
    public String getCreatDate() {
        return CreatDate;
    }

    public void setIsFinished(int IsFinished) {
        this.IsFinished = IsFinished;
    }

    /**
     * True only for code 1, so codes 0 and 2 both read as false here even though getStateMsg
     * labels them differently.
     */
    public boolean getIsFinished() {
        return IsFinished == 1;
    }

    public String getStateMsg() {
        return IsFinished == 0 ? "待处理"
                : IsFinished == 1 ? "已处理"
                :IsFinished == 2 ? "完成" : "未知状态";
    }
    /**
     * Same code-to-color table as FeedbackDetail.getStateColor.
     */
    public int getStateColor() {
        return IsFinished == 0 ? Color.parseColor("#ff0000")
                : IsFinished == 1 ? Color.parseColor("#87ceeb")
                :IsFinished == 2 ? Color.parseColor("#ff669900") : Color.BLACK;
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
