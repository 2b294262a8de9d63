/*
 * Carries one record's details as String fields plus a photo list, each with a plain setter and
 * getter and no conversion. Unlike VisitPlanEntity, State, Jd and Wd stay raw Strings here, so no
 * parsing happens and no coordinate is built. Callers get back exactly the text that was set, or
 * null.
 */
package cn.brimetec.amms.entity.work;

import cn.brimetec.amms.entity.PhotoEntity;

import java.util.List;

public class VisitFinishDetailEntitiy {

    private String FinishID;
    private String CusClass;
    private String CusID;
    private String CusName;
    private String Isyscode;
    /**
     * StartTime and EndTime are opaque Strings; nothing here orders, compares or formats them.
     */
    private String StartTime;
    private String EndTime;
    /**
     * SJd, SWd, EJd and EWd are four independent String fields with no validation or pairing logic
     * between them.
     */
    private String SJd;
    private String SWd;
    private String EJd;
    private String EWd;
    private String LC;
    private String VisitXiaoJie;
    private String ShopAddress;
    private String VisitClass;
    private String VisitIntroduce;
    /**
     * A String here, whereas VisitPlanEntity keeps its State as an int, so values cannot be copied
     * between the two without conversion.
     */
    private String State;
    /**
     * Returned exactly as set; the getters here do not apply VisitPlanEntity's rule that null or
     * empty text reads as -1.
     */
    private String Jd;
    private String Wd;
    private String PlanDate;
    private String QDLC;
    private String DepName;
    private String PersonName;
    /**
     * Held by reference: setPhoto keeps the caller's list and getPhoto returns that same object,
     * so edits on either side are shared. It stays null until set.
     */
    private List<PhotoEntity> photo;

    public void setFinishID(String FinishID) {
        this.FinishID = FinishID;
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

    public void setIsyscode(String Isyscode) {
        this.Isyscode = Isyscode;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public void setSJd(String SJd) {
        this.SJd = SJd;
    }

    public void setSWd(String SWd) {
        this.SWd = SWd;
    }

    public void setEJd(String EJd) {
        this.EJd = EJd;
    }

    public void setEWd(String EWd) {
        this.EWd = EWd;
    }

    public void setLC(String LC) {
        this.LC = LC;
    }

    public void setVisitXiaoJie(String VisitXiaoJie) {
        this.VisitXiaoJie = VisitXiaoJie;
    }

    public void setShopAddress(String ShopAddress) {
        this.ShopAddress = ShopAddress;
    }

    public void setVisitClass(String VisitClass) {
        this.VisitClass = VisitClass;
    }

    public void setVisitIntroduce(String VisitIntroduce) {
        this.VisitIntroduce = VisitIntroduce;
    }

    public void setState(String State) {
        this.State = State;
    }

    public void setJd(String Jd) {
        this.Jd = Jd;
    }

    public void setWd(String Wd) {
        this.Wd = Wd;
    }

    public void setPlanDate(String PlanDate) {
        this.PlanDate = PlanDate;
    }

    public void setQDLC(String QDLC) {
        this.QDLC = QDLC;
    }

    public void setDepName(String DepName) {
        this.DepName = DepName;
    }

    public void setPersonName(String PersonName) {
        this.PersonName = PersonName;
    }

    public String getFinishID() {
        return FinishID;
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

    public String getIsyscode() {
        return Isyscode;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getSJd() {
        return SJd;
    }

    public String getSWd() {
        return SWd;
    }

    public String getEJd() {
        return EJd;
    }

    public String getEWd() {
        return EWd;
    }

    public String getLC() {
        return LC;
    }

    public String getVisitXiaoJie() {
        return VisitXiaoJie;
    }

    public String getShopAddress() {
        return ShopAddress;
    }

    public String getVisitClass() {
        return VisitClass;
    }

    public String getVisitIntroduce() {
        return VisitIntroduce;
    }

    public String getState() {
        return State;
    }

    public String getJd() {
        return Jd;
    }

    public String getWd() {
        return Wd;
    }

    public String getPlanDate() {
        return PlanDate;
    }

    public String getQDLC() {
        return QDLC;
    }

    public String getDepName() {
        return DepName;
    }

    public String getPersonName() {
        return PersonName;
    }

    public List<PhotoEntity> getPhoto() {
        return photo;
    }

    public void setPhoto(List<PhotoEntity> photo) {
        this.photo = photo;
    }
}
