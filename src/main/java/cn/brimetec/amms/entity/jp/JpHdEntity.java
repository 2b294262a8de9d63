/*
 * Holds one competitor-activity record as string fields plus a list of photo objects, with one
 * getter and one setter per field and no other logic. Every value, including the dates and the
 * used flag, is kept as the exact String that was set. Nothing here checks format, range or null,
 * so callers must parse and validate. The class has only the implicit no-argument constructor, so
 * an instance is filled through its setters one field at a time.
 */
package cn.brimetec.amms.entity.jp;

import cn.brimetec.amms.entity.PhotoEntity;

import java.util.List;

/**
 * 竞品活动   Entity
 *
 */
public class JpHdEntity {
    private String Isyscode;//ID
    private String Product;//产品名称
    private String RivalsName;//竞争商
    private String ProductHDMemo;//活动内容
    private String ProductCXPMemo;//促销品
    private String Memo;// 备注
    private String IsUsed;
    private String InputPersonID;// 添加人ID
    private String InputDate;// 添加时间
    private String DepName;//部门
    private String Cempname;// 姓名
    private String CreateDate;
    /**
     * Photos and photo are separate fields with no link between them. Setting one never changes
     * the other, so code that fills one and reads the other gets null.
     */
    private String Photos;
    /**
     * Holds the list reference given to setPhoto without copying it. Later changes to the caller's
     * list show up here, and getPhoto returns that same list.
     */
    private List<PhotoEntity> photo;//照片

    public void setIsyscode(String Isyscode) {
        this.Isyscode = Isyscode;
    }

    public void setProduct(String Product) {
        this.Product = Product;
    }

    public void setRivalsName(String RivalsName) {
        this.RivalsName = RivalsName;
    }

    public void setProductHDMemo(String ProductHDMemo) {
        this.ProductHDMemo = ProductHDMemo;
    }

    public void setProductCXPMemo(String ProductCXPMemo) {
        this.ProductCXPMemo = ProductCXPMemo;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public void setIsUsed(String IsUsed) {
        this.IsUsed = IsUsed;
    }

    public void setInputPersonID(String InputPersonID) {
        this.InputPersonID = InputPersonID;
    }

    public void setInputDate(String InputDate) {
        this.InputDate = InputDate;
    }

    public void setDepName(String DepName) {
        this.DepName = DepName;
    }

    public void setCempname(String Cempname) {
        this.Cempname = Cempname;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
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

    public String getPhotos() {
        return Photos;
    }

    /**
     * The parameter is lower case and the field is upper case, so this plain assignment writes the
     * field without needing this.
     */
    public void setPhotos(String photos) {
        Photos = photos;
    }
}
