/*
 * Subclass of the amms PhotoEntity with its own Parcelable CREATOR, so unparcelling yields this
 * type rather than the parent type.
 */
package cn.brimetec.ammssh.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 与 cn.brimetec.amms.entity.PhotoEntity 相同，供生活电器的页面使用。
 */
public class PhotoEntity extends cn.brimetec.amms.entity.PhotoEntity {

    public PhotoEntity() {
    }

    /**
     * Field reading is left to the parent's Parcel constructor, so the read order stays whatever
     * the parent writes.
     */
    protected PhotoEntity(Parcel in) {
        super(in);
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
