/*
 * Carries one bulletin notice (ID, sender, subject, body, post time, board, photo and file
 * references) as strings and lets it cross Android component boundaries as a Parcelable.
 * writeToParcel flattens the eight fields in a fixed order, and the Parcel constructor reads them
 * back in that same order. CREATOR is the hook the platform calls to rebuild an instance, so a new
 * field has to be added in all three places in step.
 */
package cn.brimetec.ammssh.entity.train;

import android.os.Parcel;
import android.os.Parcelable;

public class BulletinEntity implements Parcelable {
    private String BulletinID;       //公告记录编号
    private String Cempname;         //发送人
    private String Subject;          //主题
    private String BodyText;         //主内容
    private String PostDate;         //发送时间
    private String BoardName;        //公告板
    private String Photos;           //图片
    private String URL;              //文件地址

    public void setBulletinID(String bulletinID) {
        BulletinID = bulletinID;
    }

    public void setCempname(String cempname) {
        Cempname = cempname;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public void setBodyText(String bodyText) {
        BodyText = bodyText;
    }

    public void setPostDate(String postDate) {
        PostDate = postDate;
    }

    public void setBoardName(String boardName) {
        BoardName = boardName;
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

    /**
     * Zero tells the platform the parcel holds no file descriptors, which fits because only
     * strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: each writeString must line up one to one with a
        // readString in the Parcel constructor, or values land in the wrong fields. Null strings
        // are allowed and come back as null.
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
     * No-argument constructor leaves every field null for callers that fill it through setters.
     */
    public BulletinEntity() {
    }

    /**
     * Rebuilds an instance by reading the strings in exactly the order writeToParcel wrote them.
     * It is protected, so outside code goes through CREATOR.
     */
    protected BulletinEntity(Parcel in) {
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
     * Android looks this field up by the name CREATOR when unparcelling, so it must stay public,
     * static and final under that name.
     */
    public static final Parcelable.Creator<BulletinEntity> CREATOR = new Parcelable.Creator<BulletinEntity>() {
        @Override
        public BulletinEntity createFromParcel(Parcel source) {
            return new BulletinEntity(source);
        }

        @Override
        public BulletinEntity[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as the platform
            // expects.
            return new BulletinEntity[size];
        }
    };
}
