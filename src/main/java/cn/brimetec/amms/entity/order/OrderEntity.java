/*
 * Holds one order header together with its line items in dataset. The header fields are Strings
 * kept exactly as set, covering dates, customer, receiver, the person in charge and the
 * department. There is no parsing, validation or total computed from the items. An instance is
 * built with the implicit constructor and filled through setters, usually with the item list
 * attached through setDataset.
 */
package cn.brimetec.amms.entity.order;

import java.util.List;

public class OrderEntity {
    //订货ID
    private String Isyscode;
    //订货日期
    private String CreateDate;
    //客户代码
    private String CusID;
    //收件日期
    private String InputDate;
    //收件人ID
    private String InputPersonID;
    //订货SENDDATE
    private String PlanDate;
    //订货开始交期
    private String PlanDateStart;
    //订货结束交期
    private String PlanDateEnd;
    //客户名称
    private String CusName;
    //负责人
    private String OperationMan;
    //部门
    private String DepName;
    private String Photos;

    /**
     * The item list is kept by reference. Items added to the caller's list after setDataset appear
     * here, and a null list is stored as null.
     */
    private List<OrderItemEntity> dataset;

    public void setIsyscode(String Isyscode) {
        this.Isyscode = Isyscode;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public void setCusID(String CusID) {
        this.CusID = CusID;
    }

    public void setInputDate(String InputDate) {
        this.InputDate = InputDate;
    }

    public void setInputPersonID(String InputPersonID) {
        this.InputPersonID = InputPersonID;
    }

    public void setCusName(String CusName) {
        this.CusName = CusName;
    }

    public void setOperationMan(String OperationMan) {
        this.OperationMan = OperationMan;
    }

    public void setDepName(String DepName) {
        this.DepName = DepName;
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

    /**
     * The lower-case parameter name lets the assignment reach the upper-case field without this.
     * The same pattern applies to the other setters below.
     */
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

    /**
     * Photos is a plain String with no related list field in this class.
     */
    public void setPhotos(String photos) {
        Photos = photos;
    }
}
