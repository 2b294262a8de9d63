/*
 * Holds one customer row as plain string properties with getters and setters, and implements
 * Serializable so instances can be written out with Java serialization. The seven ISCz* flags are
 * kept as raw strings, and getSell reads them each time it is called, so its result always follows
 * whatever was last set and no other field needs updating.
 */
package cn.brimetec.ammssh.entity.customer;

import cn.brimetec.amms.utils.ValueFormUtil;

import java.io.Serializable;

public class CustomerListEntity implements Serializable {

	private String CusInfoID;
	private String CusCode;
	private String CusName;
	private String ShopAddress;
	private String Jd;
	private String Wd;
	private String DepName;
	private String OperationMan;
	private String OperationPhone;
	private String Custype;
	/**
	 * None of the ISCz* setters interpret their values; only getSell tests them, each through
	 * ValueFormUtil.isCz.
	 */
	private String ISCzYzx;//是否可以销售
	private String ISCzRsq;
	private String ISCzJs;
	private String ISCzCd;
	private String ISCzXj;
	private String ISCzLj;
	private String ISCzCg;
	private String Photos;

	public String getCusInfoID() {
		return CusInfoID;
	}

	/**
	 * The parameters differ from the upper-case fields only in case, so these setters need no
	 * this. prefix; a parameter renamed to match its field would assign to itself and leave the
	 * field unchanged.
	 */
	public void setCusInfoID(String cusInfoID) {
		CusInfoID = cusInfoID;
	}

	public String getCusCode() {
		return CusCode;
	}

	public void setCusCode(String cusCode) {
		CusCode= cusCode;
	}

	public String getCusName() {
		return CusName;
	}

	public void setCusName(String cusName) {
		CusName = cusName;
	}

	public String getShopAddress() {
		return ShopAddress;
	}

	public void setShopAddress(String shopAddress) {
		ShopAddress = shopAddress;
	}

	public String getJd() {
		return Jd;
	}

	public void setJd(String jd) {
		Jd = jd;
	}

	public String getWd() {
		return Wd;
	}

	public void setWd(String wd) {
		Wd = wd;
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

	public String getOperationPhone() {
		return OperationPhone;
	}

	public void setOperationPhone(String operationPhone) {
		OperationPhone = operationPhone;
	}

	public String getCustype() {
		return Custype;
	}

	public void setCustype(String custype) {
		Custype = custype;
	}

	public String getISCzYzx() {
		return ISCzYzx;
	}

	public void setISCzYzx(String ISCzYzx) {
		this.ISCzYzx = ISCzYzx;
	}

	public String getISCzRsq() {
		return ISCzRsq;
	}

	public void setISCzRsq(String ISCzRsq) {
		this.ISCzRsq = ISCzRsq;
	}

	public String getISCzJs() {
		return ISCzJs;
	}

	public void setISCzJs(String ISCzJs) {
		this.ISCzJs = ISCzJs;
	}

	public String getISCzCd() {
		return ISCzCd;
	}

	public void setISCzCd(String ISCzCd) {
		this.ISCzCd = ISCzCd;
	}

	public String getISCzXj() {
		return ISCzXj;
	}

	public void setISCzXj(String ISCzXj) {
		this.ISCzXj = ISCzXj;
	}

	public String getISCzLj() {
		return ISCzLj;
	}

	public void setISCzLj(String ISCzLj) {
		this.ISCzLj = ISCzLj;
	}

	public String getISCzCg() {
		return ISCzCg;
	}

	public void setISCzCg(String ISCzCg) {
		this.ISCzCg = ISCzCg;
	}

	public String getPhotos() {
		return Photos;
	}

	public void setPhotos(String photos) {
		Photos = photos;
	}

	/**
	 * Builds a label list from the flags in fixed declaration order, appending each label with a
	 * trailing 、 whenever ValueFormUtil.isCz accepts its flag.
	 */
	public String getSell() {
		String sell = "";
		if (ValueFormUtil.isCz(ISCzYzx)) {
			sell += "烟灶消、";
		}
		if (ValueFormUtil.isCz(ISCzRsq)) {
			sell += "热水器、";
		}
		if (ValueFormUtil.isCz(ISCzJs)) {
			sell += "净水产品、";
		}
		if (ValueFormUtil.isCz(ISCzCd)) {
			sell += "厨房卫浴、";
		}
		if (ValueFormUtil.isCz(ISCzXj)) {
			sell += "夏季产品、";
		}
		if (ValueFormUtil.isCz(ISCzLj)) {
			sell += "冬季产品、";
		}
		if (ValueFormUtil.isCz(ISCzCg)) {
			sell += "常规产品、";
		}
		// Trims the separator left by the last appended label; when no flag passes, sell stays
		// empty, this check fails and an empty string, not null, is returned. Example: only
		// ISCzYzx and ISCzJs passing gives 烟灶消、净水产品、, trimmed to 烟灶消、净水产品.
		if (sell.endsWith("、")) {
			sell = sell.substring(0, sell.length() - 1);
		}
		return sell;
	}
}
