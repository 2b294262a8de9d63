/*
 * Holds one visit plan record and is Serializable; every field is a String or int, so default
 * serialization covers the whole object. Jd and Wd are stored as text and parsed again on each
 * read by getJd and getWd. getLatlng uses those parsed values to build a Baidu map LatLng, or
 * returns null. Two status codes are kept: State, read and written as a plain int, and PState,
 * which alone drives getStateColor.
 */
package cn.brimetec.amms.entity.work;

import android.graphics.Color;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

public class VisitPlanEntity implements Serializable{

    private String Isyscode;
    private String CreatDate;
    private String PlanDate;
    private String CusClass;
    private String CusID;
    private String CusName;
    private String CusCode;
    private String VisitClass;
    private String VisitIntroduce;
    /**
     * Separate from PState; getStateColor does not read this field.
     */
    private int State;
    /**
     * Stored as raw text with no validation in the setter, so a non-numeric value only fails
     * later, when getJd parses it.
     */
    private String Jd;
    private String Wd;
    private String EndTime;
    private String PlanID;
    private String ShopAddress;
    private String StartTime;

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

    public double getJd() {
        // Returns -1 for null or empty text, otherwise the result of Double.valueOf, which throws
        // NumberFormatException for non-numeric text. For example, "116.4" gives 116.4 and ""
        // gives -1.
        return Jd != null && !Jd.equals("") ? Double.valueOf(Jd) : -1;
    }

    public void setJd(String jd) {
        Jd = jd;
    }

    public double getWd() {
        // Same rule as getJd, applied to Wd: null or empty text gives -1, and any other text is
        // parsed on each call.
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

    /**
     * Returns null when Jd or Wd is null or empty, or parses to exactly 0. Wd is passed as the
     * first constructor argument and Jd as the second, so swapping them moves the point.
     */
    public LatLng getLatlng() {
        LatLng latLng = null;
        // The null and empty checks run before getJd and getWd, so the -1 fallback never reaches
        // the constructor. However, text that itself parses to -1 is nonzero and still passes.
        if (Jd != null && !Jd.equals("") && Wd != null && !Wd.equals("")
                && getJd() != 0 && getWd() != 0) {
            // LatLng takes latitude then longitude, so Wd is used as the latitude and Jd as the
            // longitude.
            latLng = new LatLng(getWd(), getJd());
        }
        return latLng;
    }

    private String FinishID;
    /**
     * Integer code read only by its getter and getStateColor; 0 and 1 get distinct colours and any
     * other value gets black.
     */
    private int PState;
    private String StateDesc;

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
        this.StateDesc = stateDesc;
    }

    /**
     * Two-case map on PState: "#ff0000" parses as opaque RGB and "#ff669900" as ARGB with full
     * alpha. For example, PState 2 returns Color.BLACK.
     */
    public int getStateColor() {
        if (PState == 0) {
            return Color.parseColor("#ff0000");
        } else if (PState == 1) {
            return Color.parseColor("#ff669900");
        }
        return Color.BLACK;
    }
}
