/*
 * Carries one goods finish record as strings: plan and finish identifiers, shop and department
 * details, sixteen item values from CWZY through Other, a matching Num string per item, and photos
 * held both as a Photos string and as a PhotoEntity list. Accessors only store and return
 * references, so counts are never parsed or totalled here, and the Photos string and the list are
 * never synchronized. Being Serializable, an instance carries all these fields, the list included,
 * when serialized.
 */
package cn.brimetec.ammssh.entity.form;

import cn.brimetec.ammssh.entity.PhotoEntity;

import java.io.Serializable;
import java.util.List;

public class GoodsFinishEntity implements Serializable {

	/**
	 * FinishID and PlanID are separate unchecked strings; a null or empty id is stored without
	 * complaint.
	 */
	private String FinishID;
	private String PlanID;
	private String PlanDate;
	private String ShopID;
	private String ShopName;
	/**
	 * Item values; each has a Num field below with the same stem, a pairing kept only by naming.
	 */
	private String CWZY;
	private String CWHC;
	private String XDZY;
	private String XDHC;
	private String YZXLP;
	private String YZXJSP;
	private String RSQLP;
	private String RSQJSP;
	private String LJLP;
	private String LJJSP;
	private String CGLP;
	private String CGJSP;
	private String Door;
	private String Flag;
	private String ZP;
	private String Other;
	/**
	 * A flag kept as text; which values mean what is decided by callers.
	 */
	private String IsPlaned;
	private String FinishDate;
	private String DepName;
	private String OperationMan;
	private String Photos;


	/**
	 * Counts per item as text; code that adds them up must parse each string and cope with null
	 * for any count never set, since the default is null.
	 */
	private String CWZYNum;
	private String CWHCNum;
	private String XDZYNum;
	private String XDHCNum;
	private String YZXLPNum;
	private String YZXJSPNum;
	private String RSQLPNum;
	private String RSQJSPNum;
	private String LJLPNum;
	private String LJJSPNum;
	private String CGLPNum;
	private String CGJSPNum;
	private String DoorNum;
	private String FlagNum;
	private String ZPNum;
	private String OtherNum;

	/**
	 * The list reference is stored and handed back directly, so a caller's later edits to the list
	 * show through getPhoto.
	 */
	private List<PhotoEntity> photo;

	public String getFinishID() {
		return FinishID;
	}

	public void setFinishID(String finishID) {
		FinishID = finishID;
	}

	public String getPlanID() {
		return PlanID;
	}

	public void setPlanID(String planID) {
		PlanID = planID;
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

	/**
	 * The CWHC and CWZY accessors appear in the reverse of the field order, which has no effect on
	 * behavior.
	 */
	public String getCWHC() {
		return CWHC;
	}

	/**
	 * Parameter and field share the name CWHC, so this. is required; a bare CWHC = CWHC would
	 * leave the field null.
	 */
	public void setCWHC(String CWHC) {
		this.CWHC = CWHC;
	}

	public String getCWZY() {
		return CWZY;
	}

	public void setCWZY(String CWZY) {
		this.CWZY = CWZY;
	}

	public String getXDZY() {
		return XDZY;
	}

	public void setXDZY(String XDZY) {
		this.XDZY = XDZY;
	}

	public String getXDHC() {
		return XDHC;
	}

	public void setXDHC(String XDHC) {
		this.XDHC = XDHC;
	}

	/**
	 * With two leading capitals, JavaBeans introspection names this property YZXLP rather than
	 * lower-casing it, while getDoor yields door.
	 */
	public String getYZXLP() {
		return YZXLP;
	}

	public void setYZXLP(String YZXLP) {
		this.YZXLP = YZXLP;
	}

	public String getYZXJSP() {
		return YZXJSP;
	}

	public void setYZXJSP(String YZXJSP) {
		this.YZXJSP = YZXJSP;
	}

	public String getRSQLP() {
		return RSQLP;
	}

	public void setRSQLP(String RSQLP) {
		this.RSQLP = RSQLP;
	}

	public String getRSQJSP() {
		return RSQJSP;
	}

	public void setRSQJSP(String RSQJSP) {
		this.RSQJSP = RSQJSP;
	}

	public String getLJLP() {
		return LJLP;
	}

	public void setLJLP(String LJLP) {
		this.LJLP = LJLP;
	}

	public String getLJJSP() {
		return LJJSP;
	}

	public void setLJJSP(String LJJSP) {
		this.LJJSP = LJJSP;
	}

	public String getCGLP() {
		return CGLP;
	}

	public void setCGLP(String CGLP) {
		this.CGLP = CGLP;
	}

	public String getCGJSP() {
		return CGJSP;
	}

	public void setCGJSP(String CGJSP) {
		this.CGJSP = CGJSP;
	}

	public String getDoor() {
		return Door;
	}

	public void setDoor(String door) {
		Door = door;
	}

	public String getFlag() {
		return Flag;
	}

	public void setFlag(String flag) {
		Flag = flag;
	}

	/**
	 * ZP keeps its capitals as a bean property name, so binding by that name must match its case.
	 */
	public String getZP() {
		return ZP;
	}

	public void setZP(String ZP) {
		this.ZP = ZP;
	}

	public String getOther() {
		return Other;
	}

	public void setOther(String other) {
		Other = other;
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

	/**
	 * The Num accessors follow the same reversed CWHC-then-CWZY order as the item accessors.
	 */
	public String getCWHCNum() {
		return CWHCNum;
	}

	public void setCWHCNum(String CWHCNum) {
		this.CWHCNum = CWHCNum;
	}

	public String getCWZYNum() {
		return CWZYNum;
	}

	public void setCWZYNum(String CWZYNum) {
		this.CWZYNum = CWZYNum;
	}

	public String getXDZYNum() {
		return XDZYNum;
	}

	public void setXDZYNum(String XDZYNum) {
		this.XDZYNum = XDZYNum;
	}

	public String getXDHCNum() {
		return XDHCNum;
	}

	public void setXDHCNum(String XDHCNum) {
		this.XDHCNum = XDHCNum;
	}

	public String getYZXLPNum() {
		return YZXLPNum;
	}

	public void setYZXLPNum(String YZXLPNum) {
		this.YZXLPNum = YZXLPNum;
	}

	public String getYZXJSPNum() {
		return YZXJSPNum;
	}

	public void setYZXJSPNum(String YZXJSPNum) {
		this.YZXJSPNum = YZXJSPNum;
	}

	public String getRSQLPNum() {
		return RSQLPNum;
	}

	public void setRSQLPNum(String RSQLPNum) {
		this.RSQLPNum = RSQLPNum;
	}

	public String getRSQJSPNum() {
		return RSQJSPNum;
	}

	public void setRSQJSPNum(String RSQJSPNum) {
		this.RSQJSPNum = RSQJSPNum;
	}

	public String getLJLPNum() {
		return LJLPNum;
	}

	public void setLJLPNum(String LJLPNum) {
		this.LJLPNum = LJLPNum;
	}

	public String getLJJSPNum() {
		return LJJSPNum;
	}

	public void setLJJSPNum(String LJJSPNum) {
		this.LJJSPNum = LJJSPNum;
	}

	public String getCGLPNum() {
		return CGLPNum;
	}

	public void setCGLPNum(String CGLPNum) {
		this.CGLPNum = CGLPNum;
	}

	public String getCGJSPNum() {
		return CGJSPNum;
	}

	public void setCGJSPNum(String CGJSPNum) {
		this.CGJSPNum = CGJSPNum;
	}

	public String getDoorNum() {
		return DoorNum;
	}

	public void setDoorNum(String doorNum) {
		DoorNum = doorNum;
	}

	public String getFlagNum() {
		return FlagNum;
	}

	public void setFlagNum(String flagNum) {
		FlagNum = flagNum;
	}

	public String getZPNum() {
		return ZPNum;
	}

	public void setZPNum(String ZPNum) {
		this.ZPNum = ZPNum;
	}

	public String getOtherNum() {
		return OtherNum;
	}

	public void setOtherNum(String otherNum) {
		OtherNum = otherNum;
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

	/**
	 * The Photos getter here and getPhoto below are distinct bean properties, photos and photo;
	 * filling one does not fill the other.
	 */
	public String getPhotos() {
		return Photos;
	}

	public void setPhotos(String photos) {
		Photos = photos;
	}

	public List<PhotoEntity> getPhoto() {
		return photo;
	}

	/**
	 * Stores the given list as is; null is accepted and stored.
	 */
	public void setPhoto(List<PhotoEntity> photo) {
		this.photo = photo;
	}
}
