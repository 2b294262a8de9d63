/*
 * One photo record that can travel between screens either as a Parcelable or as a Serializable.
 * writeToParcel and the Parcel constructor must handle Photo, Photos and Type in the same order,
 * and CREATOR is what Android uses to rebuild instances from a Parcel.
 */
package cn.brimetec.amms.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 单张图片: Photo 与 Photos 为两个地址 (显示时先取 Photo, 为空再取 Photos), Type 为图片类别。
 */
public class PhotoEntity implements Parcelable, Serializable {

    private String Photo;
    private String Photos;
    private String Type;

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhotos(String photos) {
        Photos = photos;
    }

    public String getPhotos() {
        return Photos;
    }

    public String getType() {
        return Type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Photo);
        dest.writeString(this.Photos);
        dest.writeString(this.Type);
    }

    public PhotoEntity() {
    }

    /**
     * Reads back in exactly the order written above; adding a field means changing both methods in
     * step, or values land in the wrong fields.
     */
    protected PhotoEntity(Parcel in) {
        this.Photo = in.readString();
        this.Photos = in.readString();
        this.Type = in.readString();
    }

    public static final Parcelable.Creator<PhotoEntity> CREATOR = new Parcelable.Creator<PhotoEntity>() {
        @Override
        public PhotoEntity createFromParcel(Parcel source) {
            return new PhotoEntity(source);
        }

        @Override
        public PhotoEntity[] newArray(int size) {
            return new PhotoEntity[size];
        }
    };
}
