/*
 * Carries one finish record as text: identifiers and shop details, a value for each of fourteen
 * items, a matching Fee string per item, and photos held two ways, as one Photos string and as a
 * PhotoEntity list. Accessors only store and return values, so nothing here parses, totals or
 * validates, and the Photos string and the photo list are never kept in step. Because the class is
 * Serializable, every field, the list included, goes with an instance when it is serialized.
 */
package cn.brimetec.ammssh.entity.form;

import cn.brimetec.ammssh.entity.PhotoEntity;

import java.io.Serializable;
import java.util.List;

public class FormFinishEntity implements Serializable {
	/**
	 * Held apart from PlanID; both are unchecked strings, so an empty or null id is kept as is.
	 */
	private String FinishID;
	private String PlanID;
	private String ShopCode;
	private String PlanDate;
	private String ShopID;
	private String ShopName;
	private String DepName;
	private String OperationMan;
	private String ShopQuality;
	private String Type;
	/**
	 * Item values from DoorHead through Paint; each has a same-named Fee field below, and that
	 * pairing rests only on the names, since no code links an item to its fee.
	 */
	private String DoorHead;
	private String Congzhuang;
	private String YERsqShow;
	private String YEYzShow;
	private String YEYzxShow;
	private String YEJsShow;
	private String SSRsqShow;
	private String SSYzShow;
	private String SSYzxShow;
	private String Hhzdg;
	private String Ptzdg;
	private String Hhkqlg;
	private String Xdt;
	private String Paint;
	/**
	 * A flag kept as text, so its allowed values are set by callers, not here.
	 */
	private String IsPlaned;
	/**
	 * Stored apart from PlanDate as its own string; no order between the two dates is checked.
	 */
	private String FinishDate;


	/**
	 * Fee per item, kept as text; a caller summing fees must parse each one and handle null for
	 * any fee never set.
	 */
	private String DoorHeadFee;
	private String CongzhuangFee;
	private String YERsqShowFee;
	private String YEYzShowFee;
	private String YEYzxShowFee;
	private String YEJsShowFee;
	private String SSRsqShowFee;
	private String SSYzShowFee;
	private String SSYzxShowFee;
	private String HhzdgFee;
	private String PtzdgFee;
	private String HhkqlgFee;
	private String XdtFee;
	private String PaintFee;

	/**
	 * Photo data as one string, independent of the photo list below; setting one leaves the other
	 * unchanged.
	 */
	private String Photos;

	public String getFinishID() {
		return FinishID;
	}

	public void setFinishID(String finishID) {
		// The parameter is lower-case, so the bare name on the left resolves to the field without
		// this.
		FinishID = finishID;
	}

	public String getPlanID() {
		return PlanID;
	}

	public void setPlanID(String planID) {
		PlanID = planID;
	}

	public String getShopCode() {
		return ShopCode;
	}

	public void setShopCode(String shopCode) {
		ShopCode = shopCode;
	}

	public String getPlanDate() {
		return PlanDate;
	}

	public void setPlanDate(String planDate) {
		PlanDate = planDate;
	}

	public String getShopID() {
		return ShopID;
	}

	public void setShopID(String shopID) {
		ShopID = shopID;
	}

	public String getShopName() {
		return ShopName;
	}

	public void setShopName(String shopName) {
		ShopName = shopName;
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

	public String getShopQuality() {
		return ShopQuality;
	}

	public void setShopQuality(String shopQuality) {
		ShopQuality = shopQuality;
	}

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		Type = type;
	}

	public String getDoorHead() {
		return DoorHead;
	}

	public void setDoorHead(String doorHead) {
		DoorHead = doorHead;
	}

	public String getCongzhuang() {
		return Congzhuang;
	}

	public void setCongzhuang(String congzhuang) {
		Congzhuang = congzhuang;
	}

	/**
	 * JavaBeans introspection keeps the property name YERsqShow as is because its first two
	 * letters are capitals, whereas getShopName yields shopName.
	 */
	public String getYERsqShow() {
		return YERsqShow;
	}

	/**
	 * Here the parameter has the field's exact name, so this. is required; without it the
	 * parameter would be assigned to itself and the field would stay null.
	 */
	public void setYERsqShow(String YERsqShow) {
		this.YERsqShow = YERsqShow;
	}

	public String getYEYzShow() {
		return YEYzShow;
	}

	public void setYEYzShow(String YEYzShow) {
		this.YEYzShow = YEYzShow;
	}

	public String getYEYzxShow() {
		return YEYzxShow;
	}

	public void setYEYzxShow(String YEYzxShow) {
		this.YEYzxShow = YEYzxShow;
	}

	public String getYEJsShow() {
		return YEJsShow;
	}

	public void setYEJsShow(String YEJsShow) {
		this.YEJsShow = YEJsShow;
	}

	public String getSSRsqShow() {
		return SSRsqShow;
	}

	public void setSSRsqShow(String SSRsqShow) {
		this.SSRsqShow = SSRsqShow;
	}

	public String getSSYzShow() {
		return SSYzShow;
	}

	public void setSSYzShow(String SSYzShow) {
		this.SSYzShow = SSYzShow;
	}

	public String getSSYzxShow() {
		return SSYzxShow;
	}

	public void setSSYzxShow(String SSYzxShow) {
		this.SSYzxShow = SSYzxShow;
	}

	public String getHhzdg() {
		return Hhzdg;
	}

	public void setHhzdg(String hhzdg) {
		Hhzdg = hhzdg;
	}

	public String getPtzdg() {
		return Ptzdg;
	}

	public void setPtzdg(String ptzdg) {
		Ptzdg = ptzdg;
	}

	public String getHhkqlg() {
		return Hhkqlg;
	}

	public void setHhkqlg(String hhkqlg) {
		Hhkqlg = hhkqlg;
	}

	public String getXdt() {
		return Xdt;
	}

	public void setXdt(String xdt) {
		Xdt = xdt;
	}

	public String getPaint() {
		return Paint;
	}

	public void setPaint(String paint) {
		Paint = paint;
	}

	public String getIsPlaned() {
		return IsPlaned;
	}

	public void setIsPlaned(String isPlaned) {
		IsPlaned = isPlaned;
	}

	public String getFinishDate() {
		return FinishDate;
	}

	public void setFinishDate(String finishDate) {
		FinishDate = finishDate;
	}

	public String getDoorHeadFee() {
		return DoorHeadFee;
	}

	public void setDoorHeadFee(String doorHeadFee) {
		DoorHeadFee = doorHeadFee;
	}

	public String getCongzhuangFee() {
		return CongzhuangFee;
	}

	public void setCongzhuangFee(String congzhuangFee) {
		CongzhuangFee = congzhuangFee;
	}

	public String getYERsqShowFee() {
		return YERsqShowFee;
	}

	public void setYERsqShowFee(String YERsqShowFee) {
		this.YERsqShowFee = YERsqShowFee;
	}

	public String getYEYzShowFee() {
		return YEYzShowFee;
	}

	public void setYEYzShowFee(String YEYzShowFee) {
		this.YEYzShowFee = YEYzShowFee;
	}

	public String getYEYzxShowFee() {
		return YEYzxShowFee;
	}

	public void setYEYzxShowFee(String YEYzxShowFee) {
		this.YEYzxShowFee = YEYzxShowFee;
	}

	public String getYEJsShowFee() {
		return YEJsShowFee;
	}

	public void setYEJsShowFee(String YEJsShowFee) {
		this.YEJsShowFee = YEJsShowFee;
	}

	public String getSSRsqShowFee() {
		return SSRsqShowFee;
	}

	public void setSSRsqShowFee(String SSRsqShowFee) {
		this.SSRsqShowFee = SSRsqShowFee;
	}

	public String getSSYzShowFee() {
		return SSYzShowFee;
	}

	public void setSSYzShowFee(String SSYzShowFee) {
		this.SSYzShowFee = SSYzShowFee;
	}

	public String getSSYzxShowFee() {
		return SSYzxShowFee;
	}

	public void setSSYzxShowFee(String SSYzxShowFee) {
		this.SSYzxShowFee = SSYzxShowFee;
	}

	public String getHhzdgFee() {
		return HhzdgFee;
	}

	public void setHhzdgFee(String hhzdgFee) {
		HhzdgFee = hhzdgFee;
	}

	public String getPtzdgFee() {
		return PtzdgFee;
	}

	public void setPtzdgFee(String ptzdgFee) {
		PtzdgFee = ptzdgFee;
	}

	public String getHhkqlgFee() {
		return HhkqlgFee;
	}

	public void setHhkqlgFee(String hhkqlgFee) {
		HhkqlgFee = hhkqlgFee;
	}

	public String getXdtFee() {
		return XdtFee;
	}

	public void setXdtFee(String xdtFee) {
		XdtFee = xdtFee;
	}

	public String getPaintFee() {
		return PaintFee;
	}

	public void setPaintFee(String paintFee) {
		PaintFee = paintFee;
	}

	/**
	 * Declared after the accessors but still a field; the list reference is stored and returned
	 * directly, so changes a caller makes through it are seen by this object.
	 */
	private List<PhotoEntity> photo;

	/**
	 * Under JavaBeans naming this getter exposes a property named photo, while getPhotos exposes
	 * one named photos, so tools that bind by accessor name see two distinct properties.
	 */
	public List<PhotoEntity> getPhoto() {
		return photo;
	}

	public String getPhotos() {
		return Photos;
	}

	public void setPhotos(String photos) {
		Photos = photos;
	}

	public void setPhoto(List<PhotoEntity> photo) {
		this.photo = photo;
	}
	
	


}
