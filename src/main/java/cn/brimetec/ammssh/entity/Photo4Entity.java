/*
 * Carries four photo strings and lets Android pass them between components as a Parcelable.
 * writeToParcel flattens the fields in order Photo0 to Photo3, the protected constructor reads
 * them back in that same order, and CREATOR hands incoming parcel data to that constructor.
 */
package cn.brimetec.ammssh.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 4张图片的实体类
 */

public class Photo4Entity implements Parcelable {
    private String Photo0;
    private String Photo1;
    private String Photo2;
    private String Photo3;

    public void setPhoto0(String Photo0){
        this.Photo0 = Photo0;
    }
    public String getPhoto0(){
        return this.Photo0;
    }
    public void setPhoto1(String Photo1){
        this.Photo1 = Photo1;
    }
    public String getPhoto1(){
        return this.Photo1;
    }
    public void setPhoto2(String Photo2){
        this.Photo2 = Photo2;
    }
    public String getPhoto2(){
        return this.Photo2;
    }
    public void setPhoto3(String Photo3){
        this.Photo3 = Photo3;
    }
    public String getPhoto3(){
        return this.Photo3;
    }



    /**
     * Returns 0 because the entity holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor; swapping two lines
     * would put photos into the wrong fields after unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Photo0);
        dest.writeString(this.Photo1);
        dest.writeString(this.Photo2);
        dest.writeString(this.Photo3);
    }

    public Photo4Entity() {
    }

    protected Photo4Entity(Parcel in) {
        this.Photo0 = in.readString();
        this.Photo1 = in.readString();
        this.Photo2 = in.readString();
        this.Photo3 = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild objects; newArray gives a typed array
     * whose entries start as null.
     */
    public static final Parcelable.Creator<Photo4Entity> CREATOR = new Parcelable.Creator<Photo4Entity>() {
        @Override
        public Photo4Entity createFromParcel(Parcel source) {
            return new Photo4Entity(source);
        }

        @Override
        public Photo4Entity[] newArray(int size) {
            return new Photo4Entity[size];
        }
    };
}
