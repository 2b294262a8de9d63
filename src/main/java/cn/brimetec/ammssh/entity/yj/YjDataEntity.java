/*
 * Carries one record of four string fields and lets Android pass it between components through a
 * Parcel. writeToParcel writes MATNR, MAKTX, FinishDate and YJID in that order, and the protected
 * Parcel constructor reads them back in the same order. CREATOR hands that constructor to the
 * Parcelable machinery, and the public no-arg constructor plus setters serve every other use.
 */
package cn.brimetec.ammssh.entity.yj;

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
        // Zero is returned because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these four fields are written, so only they survive parceling.
        dest.writeString(this.MATNR);
        dest.writeString(this.MAKTX);
        dest.writeString(this.FinishDate);
        dest.writeString(this.YJID);
    }

    /**
     * All four fields start null here and are filled only through the setters.
     */
    public YjDataEntity() {
    }

    /**
     * Parcels store strings without names, so these reads must match the write order exactly;
     * swapping two lines on either side would put each value into the wrong field.
     */
    protected YjDataEntity(Parcel in) {
        this.MATNR = in.readString();
        this.MAKTX = in.readString();
        this.FinishDate = in.readString();
        this.YJID = in.readString();
    }

    public static final Parcelable.Creator<YjDataEntity> CREATOR = new Parcelable.Creator<YjDataEntity>() {
        @Override
        public YjDataEntity createFromParcel(Parcel source) {
            return new YjDataEntity(source);
        }

        @Override
        public YjDataEntity[] newArray(int size) {
            // The array's slots start null and are filled by the caller.
            return new YjDataEntity[size];
        }
    };
}
