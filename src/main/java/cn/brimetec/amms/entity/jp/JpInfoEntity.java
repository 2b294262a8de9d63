/*
 * Holds one competitor product-information record: product, competitor, product and display notes,
 * who entered it, and photos. Every field except the photo list is a String stored and returned
 * unchanged, with no validation, parsing or defaults. The only constructor is the implicit
 * no-argument one, and nothing is derived from other fields. Callers fill an instance through the
 * setters and read it back through the getters.
 */
package cn.brimetec.amms.entity.jp;

import cn.brimetec.amms.entity.PhotoEntity;

import java.util.List;

/**
 * 竞品资料  Entity
 *
 */
public class JpInfoEntity {
    private String Isyscode;//ID
    private String Product;//产品名称
    private String RivalsName;//竞争商
    private String ProductInfoMemo;//产品信息
    private String ProductMDMemo;//产品陈列
    private String Memo;// 备注
    private String IsUsed;
    private String InputPersonID;// 添加人ID
    private String InputDate;// 添加时间
    private String DepName;//部门
    private String Cempname;// 姓名
    private String CreateDate;
    /**
     * This string and the photo list below are set separately. Neither setter keeps the other
     * field in step, so they can disagree or one can stay null.
     */
    private String Photos;

    /**
     * The list is stored and returned by reference. A caller that changes the list after calling
     * setPhoto changes what getPhoto returns.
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

    public void setProductInfoMemo(String ProductInfoMemo) {
        this.ProductInfoMemo = ProductInfoMemo;
    }

    public void setProductMDMemo(String ProductMDMemo) {
        this.ProductMDMemo = ProductMDMemo;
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

    public String getPhotos() {
        return Photos;
    }

    /**
     * Java names are case sensitive, so Photos here is the field and photos is the parameter.
     */
    public void setPhotos(String photos) {
        Photos = photos;
    }
}
