/*
 * Carries one announcement's text fields as a Parcelable, so an instance can be flattened and
 * rebuilt when handed between Android components. writeToParcel writes all eight strings in a
 * fixed order. The protected Parcel constructor reads them back in that same order, and the static
 * CREATOR is what the platform calls to run that constructor or to allocate arrays. The public
 * no-arg constructor plus the setters fill an instance the other way. Any field left unset travels
 * as null, which Parcel's writeString and readString carry through unchanged.
 */
package cn.brimetec.amms.entity.train;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 公告实体类
 */
public class BulletinEntity implements Parcelable {

    // 公告编号
    private String BulletinID;

    // 公司名称
    private String Cempname;

    // 公告主题
    private String Subject;

    // 公告内容
    private String BodyText;

    // 时间
    private String PostDate;

    // 公告类型
    private String BoardName;

    // 照片
    private String Photos;

    /**
     * Unlike the other fields it has no note, but it is parcelled like them, in last position.
     */
    private String URL;


    public void setBulletinID(String BulletinID) {
        this.BulletinID = BulletinID;
    }

    public void setCempname(String Cempname) {
        this.Cempname = Cempname;
    }

    public void setSubject(String Subject) {
        this.Subject = Subject;
    }

    public void setBodyText(String BodyText) {
        this.BodyText = BodyText;
    }

    public void setPostDate(String PostDate) {
        this.PostDate = PostDate;
    }

    public void setBoardName(String BoardName) {
        this.BoardName = BoardName;
    }

    public String getBulletinID() {

        return BulletinID;
    }

    public String getCempname() {
        return Cempname;
    }

    public String getSubject() {
        return Subject;
    }

    public String getBodyText() {
        return BodyText;
    }

    public String getPostDate() {
        return PostDate;
    }

    public String getBoardName() {
        return BoardName;
    }

    public String getPhotos() {
        return Photos;
    }

    public void setPhotos(String photos) {
        Photos = photos;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, the only kind of content this value
        // flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A parcel has no field names, so only position links each value to its field. The Parcel
        // constructor must read in exactly this sequence, or a swap would silently put, for
        // example, Subject into Cempname.
        dest.writeString(this.BulletinID);
        dest.writeString(this.Cempname);
        dest.writeString(this.Subject);
        dest.writeString(this.BodyText);
        dest.writeString(this.PostDate);
        dest.writeString(this.BoardName);
        dest.writeString(this.Photos);
        dest.writeString(this.URL);
    }

    /**
     * Declared explicitly because adding the Parcel constructor removes Java's implicit default
     * constructor, which setter-based code still needs.
     */
    public BulletinEntity() {
    }

    protected BulletinEntity(Parcel in) {
        // Reads the eight strings in the order writeToParcel wrote them, so the first read is
        // BulletinID and the eighth is URL.
        this.BulletinID = in.readString();
        this.Cempname = in.readString();
        this.Subject = in.readString();
        this.BodyText = in.readString();
        this.PostDate = in.readString();
        this.BoardName = in.readString();
        this.Photos = in.readString();
        this.URL = in.readString();
    }

    /**
     * Android finds this field by its exact name when unparcelling, so it has to stay public,
     * static, final and called CREATOR.
     */
    public static final Parcelable.Creator<BulletinEntity> CREATOR = new Parcelable.Creator<BulletinEntity>() {
        @Override
        public BulletinEntity createFromParcel(Parcel source) {
            return new BulletinEntity(source);
        }

        @Override
        public BulletinEntity[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null, for the platform
            // to fill.
            return new BulletinEntity[size];
        }
    };
}
