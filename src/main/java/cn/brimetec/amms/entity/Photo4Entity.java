/*
 * Four photo strings that Android can pass between components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle Photo0 to Photo3 in the same order, because a parcel is read
 * back in sequence. CREATOR is the field Android uses to rebuild instances and arrays.
 */
package cn.brimetec.amms.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Photo4Entity implements Parcelable{

    private String Photo0;
    private String Photo1;
    private String Photo2;
    private String Photo3;

    public void setPhoto0(String Photo0) {
        this.Photo0 = Photo0;
    }

    public String getPhoto0() {
        return Photo0;
    }

    public void setPhoto1(String Photo1) {
        this.Photo1 = Photo1;
    }

    public String getPhoto1() {
        return Photo1;
    }

    public void setPhoto2(String Photo2) {
        this.Photo2 = Photo2;
    }

    public String getPhoto2() {
        return Photo2;
    }

    public void setPhoto3(String Photo3) {
        this.Photo3 = Photo3;
    }

    public String getPhoto3() {
        return Photo3;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so photos that were never set arrive as null.
        dest.writeString(this.Photo0);
        dest.writeString(this.Photo1);
        dest.writeString(this.Photo2);
        dest.writeString(this.Photo3);
    }

    public Photo4Entity() {
    }

    /**
     * Reads in the exact write order; swapping two lines here would swap those photos on the
     * receiving side.
     */
    protected Photo4Entity(Parcel in) {
        this.Photo0 = in.readString();
        this.Photo1 = in.readString();
        this.Photo2 = in.readString();
        this.Photo3 = in.readString();
    }

    public static final Parcelable.Creator<Photo4Entity> CREATOR = new Parcelable.Creator<Photo4Entity>() {
        @Override
        public Photo4Entity createFromParcel(Parcel source) {
            return new Photo4Entity(source);
        }

        @Override
        public Photo4Entity[] newArray(int size) {
            // Used when Android needs an array of this type; every slot starts null.
            return new Photo4Entity[size];
        }
    };
}
