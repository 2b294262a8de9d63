/*
 * Holds the details of one finished visit: customer identity, visit class and description, start
 * and end times, three coordinate pairs, address, state, plan date, department, person and a photo
 * list. Every scalar field is a String set and read through plain accessors, so nothing here is
 * parsed, validated or derived, and callers that need numbers or times must convert the text
 * themselves. The photo list is kept by reference alongside the scalar fields.
 */
package cn.brimetec.ammssh.entity.work;

import cn.brimetec.ammssh.entity.PhotoEntity;

import java.util.List;

public class VisitFinishDetailEntitiy {

    private String FinishID;
    private String CusClass;
    private String CusID;
    private String CusName;
    private String Isyscode;
    private String VisitClass;
    private String StartTime;
    private String EndTime;
    /**
     * SJd/SWd, EJd/EWd and Jd/Wd are three separate pairs; no method combines or compares them,
     * and each is returned as text, unlike VisitPlanEntity, whose getJd and getWd parse their text
     * to double and give -1 when it is null or empty.
     */
    private String SJd;
    private String SWd;
    private String EJd;
    private String EWd;
    /**
     * LC and QDLC are independent text values; setting one leaves the other unchanged.
     */
    private String LC;
    private String VisitXiaoJie;
    private String ShopAddress;
    private String VisitIntroduce;
    /**
     * State is text here, while VisitPlanEntity keeps its State as an int, so values from the two
     * classes cannot be compared without converting one side.
     */
    private String State;
    private String Jd;
    private String Wd;
    private String PlanDate;
    private String QDLC;
    private String DepName;
    private String PersonName;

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

    /**
     * Declared after the accessors but used the same way: setPhoto stores the given list reference
     * with no copy, so changes made to that list later appear through getPhoto, and a null
     * argument is kept as null.
     */
    private List<PhotoEntity> photo;
    public List<PhotoEntity> getPhoto() {
        return photo;
    }
    public void setPhoto(List<PhotoEntity> photo) {
        this.photo = photo;
    }
}
