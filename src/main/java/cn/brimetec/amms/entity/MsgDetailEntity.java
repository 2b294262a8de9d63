/*
 * Plain holder of a notice's date, name and detail text, all kept as strings exactly as set; the
 * date is not parsed, so any format passes through, and unset fields read null.
 */
package cn.brimetec.amms.entity;

public class MsgDetailEntity {

    private String NoticeDate;
    private String NoticeName;
    private String NoticeDetial;

    public void setNoticeDate(String NoticeDate) {
        this.NoticeDate = NoticeDate;
    }

    public String getNoticeDate() {
        return NoticeDate;
    }

    public void setNoticeName(String NoticeName) {
        this.NoticeName = NoticeName;
    }

    public String getNoticeName() {
        return NoticeName;
    }

    public void setNoticeDetial(String NoticeDetial) {
        this.NoticeDetial = NoticeDetial;
    }

    public String getNoticeDetial() {
        return NoticeDetial;
    }
}
