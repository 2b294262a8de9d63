/*
 * Holds one order header as a set of String fields plus the OrderItemEntity lines in dataset.
 * Every setter stores its argument unchanged and every getter returns it, so there is no
 * validation, no defaulting and no required call order.
 */
package cn.brimetec.ammssh.entity.order;

import java.util.List;

public class OrderEntity {
    private String Isyscode;
    private String CreateDate;
    private String CusID;
    private String InputDate;
    private String InputPersonID;
    private String CusName;
    private String OperationMan;
    private String DepName;
    /**
     * PlanDate, PlanDateStart and PlanDateEnd are three independent Strings; nothing here derives
     * one from the others or checks that the start comes before the end.
     */
    private String PlanDate;
    private String PlanDateStart;
    private String PlanDateEnd;
    /**
     * The item list is kept by reference: setDataset stores the caller's list and getDataset
     * returns that same object, so adding lines through either reference changes what the order
     * holds. It stays null until set.
     */
    private List<OrderItemEntity> dataset;

    /**
     * A single String, separate from the item list; any structure inside it is neither built nor
     * checked here.
     */
    private String Photos;

    public void setIsyscode(String isyscode) {
        Isyscode = isyscode;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setCusID(String cusID) {
        CusID = cusID;
    }

    public void setInputDate(String inputDate) {
        InputDate = inputDate;
    }

    public void setInputPersonID(String inputPersonID) {
        InputPersonID = inputPersonID;
    }

    public void setCusName(String cusName) {
        CusName = cusName;
    }

    public void setOperationMan(String operationMan) {
        OperationMan = operationMan;
    }

    public void setDepName(String depName) {
        DepName = depName;
    }

    public void setDataset(List<OrderItemEntity> dataset) {
        this.dataset = dataset;
    }

    public String getIsyscode() {
        return Isyscode;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getCusID() {
        return CusID;
    }

    public String getInputDate() {
        return InputDate;
    }

    public String getInputPersonID() {
        return InputPersonID;
    }

    public String getCusName() {
        return CusName;
    }

    public String getOperationMan() {
        return OperationMan;
    }

    public String getDepName() {
        return DepName;
    }

    public String getPlanDate() {
        return PlanDate;
    }

    public void setPlanDate(String planDate) {
        PlanDate = planDate;
    }

    public String getPlanDateStart() {
        return PlanDateStart;
    }

    public void setPlanDateStart(String planDateStart) {
        PlanDateStart = planDateStart;
    }

    public String getPlanDateEnd() {
        return PlanDateEnd;
    }

    public void setPlanDateEnd(String planDateEnd) {
        PlanDateEnd = planDateEnd;
    }

    public List<OrderItemEntity> getDataset() {
        return dataset;
    }

    public String getPhotos() {
        return Photos;
    }

    public void setPhotos(String photos) {
        Photos = photos;
    }
}
