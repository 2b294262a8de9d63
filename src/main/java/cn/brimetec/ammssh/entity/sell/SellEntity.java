/*
 * Holds one sales record: the shop and its grade, the buyer's name, phone, address and card, the
 * sell and create dates, the product class, the sold product lines and the photos, plus the person
 * who entered it and the operator's department. Values are stored and returned unchanged by plain
 * getters and setters. Nothing is validated, computed or cross-checked, so the product list and
 * any totals in it are taken as given.
 */
package cn.brimetec.ammssh.entity.sell;

import cn.brimetec.ammssh.entity.PhotoEntity;

import java.util.List;

public class SellEntity {
    /**
     * Kept as a string; this class only stores it and makes no update decision itself.
     */
    private String Isyscode;//判断是否更新
    private String CreateDate;
    private String SellDate;
    private String ShopID;
    private String ShopName;
    /**
     * Name here and CusName further down are separate fields; setting one leaves the other
     * unchanged.
     */
    private String Name;
    private String Phone;
    private String Address;
    private String Card;
    /**
     * Each element carries its own quantity, PMoney and total as strings, and this class does not
     * check that they add up.
     */
    private List<SellProductEntity> Product;
    /**
     * Photo holds a list of PhotoEntity, while Photos below holds a single string; the two are
     * independent and either may be null.
     */
    private List<PhotoEntity> Photo;


    private String ShopGrade;//店铺等级
    private String ProductClass;//所属产品

    public String getSellDate() {
        return SellDate;
    }

    public void setSellDate(String sellDate) {
        SellDate = sellDate;
    }

    /**
     * Declared between methods but an ordinary instance field; its accessors sit near the end of
     * the class.
     */
    private String InputPersonID;
    private String CusName;

    private String DepName;//操作人部门名
    private String OperationMan;//操作人
    private String Photos;



    public void setIsyscode(String Isyscode) {
        this.Isyscode = Isyscode;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public void setShopID(String ShopID) {
        this.ShopID = ShopID;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setCard(String Card) {
        this.Card = Card;
    }

    public void setProduct(List<SellProductEntity> Product) {
        this.Product = Product;
    }

    public void setPhoto(List<PhotoEntity> Photo) {
        this.Photo = Photo;
    }

    public String getIsyscode() {
        return Isyscode;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getShopID() {
        return ShopID;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return Phone;
    }

    public String getAddress() {
        return Address;
    }

    public String getCard() {
        return Card;
    }

    public List<SellProductEntity> getProduct() {
        return Product;
    }

    public List<PhotoEntity> getPhoto() {
        return Photo;
    }

    public String getShopGrade() {
        return ShopGrade;
    }

    public void setShopGrade(String shopGrade) {
        ShopGrade = shopGrade;
    }

    public String getProductClass() {
        return ProductClass;
    }

    public void setProductClass(String productClass) {
        ProductClass = productClass;
    }

    public String getInputPersonID() {
        return InputPersonID;
    }

    public void setInputPersonID(String inputPersonID) {
        InputPersonID = inputPersonID;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String cusName) {
        CusName = cusName;
    }

    public String getDepName() {
        return DepName;
    }

    public void setDepName(String depName) {
        DepName = depName;
    }

    public String getOperationMan() {
        return OperationMan;
    }

    public void setOperationMan(String operationMan) {
        OperationMan = operationMan;
    }

    public String getPhotos() {
        return Photos;
    }

    public void setPhotos(String photos) {
        Photos = photos;
    }
}
