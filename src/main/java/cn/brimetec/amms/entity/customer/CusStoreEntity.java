/*
 * Carries one store record as twenty plain String fields, with a setter and a getter for each and
 * no other behaviour. Setters store the given reference without checking, trimming or converting
 * it, and getters hand back whatever was last set, or null if nothing was. No field depends on
 * another, so setters may be called in any order and any subset may stay null.
 */
package cn.brimetec.amms.entity.customer;

public class CusStoreEntity {
    private String Isyscode;
    private String DataCode;
    private String DataName;
    private String UpName;
    private String ProVinceName;
    private String CityName;
    private String CounName;
    private String TownsName;
    private String Address;
    /**
     * Jd and Wd are kept as text, not numbers, so a caller that needs numeric values must parse
     * them and deal with null or malformed strings itself.
     */
    private String Jd;
    private String Wd;
    private String DepName;
    private String OperationMan;
    private String OperationPhone;
    private String Type;
    private String ShopZL;
    /**
     * Photo and Photos are independent fields; setting one never changes the other.
     */
    private String Photo;
    private String Photos;
    /**
     * InputDate is plain text with no format enforced here, so sorting or comparing by it is
     * string-based unless a caller parses it first.
     */
    private String InputDate;
    private String CusType;


    /**
     * Each setter assigns its argument directly, so passing null clears the field and no
     * validation happens.
     */
    public void setIsyscode(String isyscode) {
        Isyscode = isyscode;
    }
    public void setDataCode(String dataCode) {
        DataCode = dataCode;
    }
    public void setDataName(String dataName) {
        DataName = dataName;
    }
    public void setUpName(String upName) {
        UpName = upName;
    }
    public void setProVinceName(String proVinceName) {
        ProVinceName = proVinceName;
    }
    public void setCityName(String cityName) {
        CityName = cityName;
    }
    public void setCounName(String counName) {
        CounName = counName;
    }
    public void setTownsName(String townsName) {
        TownsName = townsName;
    }
    public void setAddress(String address) {
        Address = address;
    }
    public void setJd(String jd) {
        Jd = jd;
    }
    public void setWd(String wd) {
        Wd = wd;
    }
    public void setDepName(String depName) {
        DepName = depName;
    }
    public void setOperationMan(String operationMan) {
        OperationMan = operationMan;
    }
    public void setOperationPhone(String operationPhone) {
        OperationPhone = operationPhone;
    }
    public void setType(String type) {
        Type = type;
    }
    public void setShopZL(String shopZL) {
        ShopZL = shopZL;
    }
    public void setPhoto(String photo) {
        Photo = photo;
    }
    public void setPhotos(String photos) {
        Photos = photos;
    }
    public void setInputDate(String inputDate) {
        InputDate = inputDate;
    }
    public void setCusType(String cusType) {
        CusType = cusType;
    }

    /**
     * Getters return the stored String as it is; a field that was never set yields null.
     */
    public String getIsyscode() {
        return Isyscode;
    }
    public String getDataCode() {
        return DataCode;
    }
    public String getDataName() {
        return DataName;
    }
    public String getUpName() {
        return UpName;
    }
    public String getProVinceName() {
        return ProVinceName;
    }
    public String getCityName() {
        return CityName;
    }
    public String getCounName() {
        return CounName;
    }
    public String getTownsName() {
        return TownsName;
    }
    public String getAddress() {
        return Address;
    }
    public String getJd() {
        return Jd;
    }
    public String getWd() {
        return Wd;
    }
    public String getDepName() {
        return DepName;
    }
    public String getOperationMan() {
        return OperationMan;
    }
    public String getOperationPhone() {
        return OperationPhone;
    }
    public String getType() {
        return Type;
    }
    public String getShopZL() {
        return ShopZL;
    }
    public String getPhoto() {
        return Photo;
    }
    public String getPhotos() {
        return Photos;
    }
    public String getInputDate() {
        return InputDate;
    }
    public String getCusType() {
        return CusType;
    }
}
