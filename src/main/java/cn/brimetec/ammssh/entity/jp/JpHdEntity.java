/*
 * Carries one competitor-activity record, per the class comment, as a mutable bean of String
 * fields plus a list of PhotoEntity objects. Each setter stores its argument unchanged and each
 * getter returns it, so nothing is checked or converted and fields stay null until set. Setters
 * and getters are grouped apart but are independent, so call order does not matter.
 */
package cn.brimetec.ammssh.entity.jp;

import cn.brimetec.ammssh.entity.PhotoEntity;

import java.util.List;

/**
 * 竞品活动
 */

public class JpHdEntity {
    private String Isyscode;
    private String Product;
    private String RivalsName;
    private String ProductHDMemo;
    private String ProductCXPMemo;
    private String Memo;
    private String IsUsed;
    private String InputPersonID;
    private String InputDate;
    private String DepName;
    private String Cempname;
    private String CreateDate;
    /**
     * Photos (a String) and photo (a PhotoEntity list declared at the end of the class) are
     * separate fields: setting one never updates the other, so writers and readers must agree on
     * which one carries the pictures.
     */
    private String Photos;

    public String getPhotos() {
        return Photos;
    }

    public void setPhotos(String photos) {
        Photos = photos;
    }

    public void setIsyscode(String isyscode) {
        Isyscode = isyscode;
    }

    public void setProduct(String product) {
        Product = product;
    }

    public void setRivalsName(String rivalsName) {
        RivalsName = rivalsName;
    }

    public void setProductHDMemo(String productHDMemo) {
        ProductHDMemo = productHDMemo;
    }

    public void setProductCXPMemo(String productCXPMemo) {
        ProductCXPMemo = productCXPMemo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public void setIsUsed(String isUsed) {
        IsUsed = isUsed;
    }

    public void setInputPersonID(String inputPersonID) {
        InputPersonID = inputPersonID;
    }

    public void setInputDate(String inputDate) {
        InputDate = inputDate;
    }

    public void setDepName(String depName) {
        DepName = depName;
    }

    public void setCempname(String cempname) {
        Cempname = cempname;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    /**
     * Stores the list reference itself, so later changes made through the caller's list show up in
     * getPhoto.
     */
    public void setPhoto(List<PhotoEntity> photo) {
        this.photo = photo;
    }

    public String getIsyscode() {
        return Isyscode;
    }

    public String getProduct() {
        return Product;
    }

    public String getRivalsName() {
        return RivalsName;
    }

    public String getProductHDMemo() {
        return ProductHDMemo;
    }

    public String getProductCXPMemo() {
        return ProductCXPMemo;
    }

    public String getMemo() {
        return Memo;
    }

    public String getIsUsed() {
        return IsUsed;
    }

    public String getInputPersonID() {
        return InputPersonID;
    }

    public String getInputDate() {
        return InputDate;
    }

    public String getDepName() {
        return DepName;
    }

    public String getCempname() {
        return Cempname;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public List<PhotoEntity> getPhoto() {
        return photo;
    }

    /**
     * Declared after the methods that use it; Java lets a field be used anywhere in its class
     * regardless of textual order.
     */
    private List<PhotoEntity> photo;
}
