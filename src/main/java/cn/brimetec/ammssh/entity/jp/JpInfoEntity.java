/*
 * Carries one competitor-information record, per the class comment, with the same fields as the
 * activity bean in this package except that its two descriptive memos are ProductInfoMemo and
 * ProductMDMemo. All values are Strings stored and returned unchanged, apart from a PhotoEntity
 * list. Fields remain null until their setters run, and there is no required order of calls.
 */
package cn.brimetec.ammssh.entity.jp;

import cn.brimetec.ammssh.entity.PhotoEntity;

import java.util.List;

/**
 * 竞品信息
 */

public class JpInfoEntity {
    private String Isyscode;
    private String Product;
    private String RivalsName;
    private String ProductInfoMemo;
    private String ProductMDMemo;
    private String Memo;
    /**
     * IsUsed is text, not a boolean, so any value or null is accepted; deciding what marks a
     * record as in use is left to callers.
     */
    private String IsUsed;
    private String InputPersonID;
    private String InputDate;
    private String DepName;
    private String Cempname;
    private String CreateDate;
    /**
     * This String and the photo list declared at the bottom are independent fields, so filling one
     * leaves the other as it was.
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

    public void setProductInfoMemo(String productInfoMemo) {
        ProductInfoMemo = productInfoMemo;
    }

    public void setProductMDMemo(String productMDMemo) {
        ProductMDMemo = productMDMemo;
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

    public String getProductInfoMemo() {
        return ProductInfoMemo;
    }

    public String getProductMDMemo() {
        return ProductMDMemo;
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
     * Declared last but visible to getPhoto and setPhoto above, since a field's position in the
     * class body does not limit its use; the stored list is the caller's own object, not a copy.
     */
    private List<PhotoEntity> photo;
}
