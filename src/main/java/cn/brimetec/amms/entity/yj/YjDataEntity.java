/*
 * A string-only record with ids, a finish date and two further fields that Android can parcel, so
 * it can pass between components in an Intent or Bundle. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, and CREATOR is what the platform uses to rebuild
 * instances.
 */
package cn.brimetec.amms.entity.yj;

import android.os.Parcel;
import android.os.Parcelable;

public class YjDataEntity implements Parcelable {
    private String YJID;
    private String MATNR;
    private String MAKTX;
    private String FinishDate;

    public String getYJID() {
        return YJID;
    }

    public void setYJID(String YJID) {
        this.YJID = YJID;
    }

    public void setMATNR(String MATNR) {
        this.MATNR = MATNR;
    }

    public void setMAKTX(String MAKTX) {
        this.MAKTX = MAKTX;
    }

    public void setFinishDate(String FinishDate) {
        this.FinishDate = FinishDate;
    }

    public String getMATNR() {
        return MATNR;
    }

    public String getMAKTX() {
        return MAKTX;
    }

    public String getFinishDate() {
        return FinishDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.MATNR);
        dest.writeString(this.MAKTX);
        dest.writeString(this.FinishDate);
        dest.writeString(this.YJID);
    }

    public YjDataEntity() {
    }

    /**
     * Reads strings in exactly the order writeToParcel wrote them; a mismatch would silently put
     * values into the wrong fields.
     */
    protected YjDataEntity(Parcel in) {
        this.MATNR = in.readString();
        this.MAKTX = in.readString();
        this.FinishDate = in.readString();
        this.YJID = in.readString();
    }

    /**
     * Android finds this field by reflection when unparceling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<YjDataEntity> CREATOR = new Parcelable.Creator<YjDataEntity>() {
        @Override
        public YjDataEntity createFromParcel(Parcel source) {
            return new YjDataEntity(source);
        }

        @Override
        public YjDataEntity[] newArray(int size) {
            return new YjDataEntity[size];
        }
    };
}
