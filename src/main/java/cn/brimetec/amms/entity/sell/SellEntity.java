/*
 * Carries one sales record as plain mutable state: shop identity and grade, a Name, Phone, Address
 * and Card text, the sold product lines and attached photos, plus input person, customer,
 * department and operator fields. Every value except the two lists is a string stored exactly as
 * set. No method parses, validates or derives anything, so formats are whatever the setter
 * received.
 */
package cn.brimetec.amms.entity.sell;

import cn.brimetec.amms.entity.PhotoEntity;

import java.util.List;

public class SellEntity {
    private String Isyscode;
    private String CreateDate;
    private String ShopID;
    private String ShopName;
    private String Name;
    private String Phone;
    private String Address;
    private String Card;
    /**
     * Product lines for this record. setProduct and getProduct store and hand back the same list
     * reference, so changes made through either side are seen by both.
     */
    private List<SellProductEntity> Product;
    /**
     * Photo holds PhotoEntity objects, while Photos, declared below, is a separate single string.
     * The two are set and read independently, and nothing keeps them consistent.
     */
    private List<PhotoEntity> Photo;
    private String ProductClass;

    private String InputPersonID;
    private String CusName;
    private String DepName;

    /**
     * SellDate's accessors sit before its field declaration, which Java allows because fields are
     * visible throughout the class body.
     */
    public String getSellDate() {
        return SellDate;
    }

    public void setSellDate(String sellDate) {
        SellDate = sellDate;
    }

    private String SellDate;
    private String ShopGrade;
    private String OperationMan;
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

    /**
     * Stores the caller's list without copying, and null is accepted, so getProduct can return
     * null.
     */
    public void setProduct(List<SellProductEntity> product) {
        this.Product = product;
    }

    public void setPhoto(List<PhotoEntity> photo) {
        this.Photo = photo;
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
