/*
 * Holds one planned visit: customer and shop details, visit class and notes, start and end times,
 * a plan state, a scheduling state with its description, and coordinate text. It is Serializable,
 * and all its fields are Strings or ints. Coordinates are stored as text and parsed on each read:
 * getJd and getWd turn them into doubles with -1 for missing text, and getLatlng builds a map
 * point from both only when both are present and non-zero. getStateColor picks its color from
 * PState, not from State.
 */
package cn.brimetec.ammssh.entity.work;

import android.graphics.Color;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

public class VisitPlanEntity implements Serializable {

    private String Isyscode;
    private String CreatDate;
    private String PlanDate;
    private String CusClass;
    private String CusID;
    private String CusName;
    private String ShopAddress;
    private String CusCode;
    private String VisitClass;
    private String VisitIntroduce;
    /**
     * Jd and Wd stay as the raw text given to setJd and setWd; the getters return parsed doubles,
     * so what is set and what is read differ in type.
     */
    private String Jd;
    private String Wd;
    private String StartTime;
    private String EndTime;
    private String PlanID;
    /**
     * State and PState are independent ints; getStateColor reads only PState, and StateDesc is set
     * separately rather than derived from either.
     */
    private int State;
    private String FinishID;//拜访编号

    private int PState;//排班状态
    private String StateDesc;//状态描述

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

    public void setPlanDate(String PlanDate) {
        this.PlanDate = PlanDate;
    }

    public String getPlanDate() {
        return PlanDate;
    }

    public void setCusClass(String CusClass) {
        this.CusClass = CusClass;
    }

    public String getCusClass() {
        return CusClass;
    }

    public void setCusID(String CusID) {
        this.CusID = CusID;
    }

    public String getCusID() {
        return CusID;
    }

    public void setCusName(String CusName) {
        this.CusName = CusName;
    }

    public String getShopAddress() {
        return ShopAddress;
    }

    public void setShopAddress(String shopAddress) {
        ShopAddress = shopAddress;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusCode(String CusCode) {
        this.CusCode = CusCode;
    }

    public String getCusCode() {
        return CusCode;
    }

    public void setVisitClass(String VisitClass) {
        this.VisitClass = VisitClass;
    }

    public String getVisitClass() {
        return VisitClass;
    }

    public void setVisitIntroduce(String VisitIntroduce) {
        this.VisitIntroduce = VisitIntroduce;
    }

    public String getVisitIntroduce() {
        return VisitIntroduce;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    /**
     * Parses on every call; null or empty text gives -1, and text that is not a number, such as
     * "abc", throws NumberFormatException from Double.valueOf.
     */
    public double getJd() {
        return Jd != null && !Jd.equals("") ? Double.valueOf(Jd) : -1;
    }

    public void setJd(String jd) {
        Jd = jd;
    }

    /**
     * Same rule as getJd: -1 for null or empty text, otherwise the parsed double.
     */
    public double getWd() {
        return Wd != null && !Wd.equals("") ? Double.valueOf(Wd) : -1;
    }

    public void setWd(String wd) {
        Wd = wd;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getPlanID() {
        return PlanID;
    }

    public void setPlanID(String planID) {
        PlanID = planID;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public LatLng getLatlng() {
        LatLng latLng = null;
        // Wd goes in first as latitude and Jd second as longitude, and swapping them moves the
        // point. Null is returned when either text is null or empty, or when either parsed value is
        // exactly 0.0. Parse errors from getJd or getWd propagate.
        if (Jd != null && !Jd.equals("") && Wd != null && !Wd.equals("")
                && getJd() != 0.0d && getWd() != 0.0d) latLng = new LatLng(getWd(), getJd());
        return latLng;
    }

    public String getFinishID() {
        return FinishID;
    }

    public void setFinishID(String finishID) {
        FinishID = finishID;
    }

    public int getPState() {
        return PState;
    }

    public void setPState(int PState) {
        this.PState = PState;
    }

    public String getStateDesc() {
        return StateDesc;
    }

    public void setStateDesc(String stateDesc) {
        StateDesc = stateDesc;
    }

    /**
     * PState 0 gives #ff0000, 1 gives the eight-digit #ff669900, read alpha first, and any other
     * value gives Color.BLACK.
     */
    public int getStateColor() {
        return PState == 0 ? Color.parseColor("#ff0000")
                :PState == 1 ? Color.parseColor("#ff669900") : Color.BLACK;
    }
}
