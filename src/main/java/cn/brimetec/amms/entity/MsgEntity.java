/*
 * Message record of two strings, marked Serializable so instances can travel by Java
 * serialization, for example as an Intent extra or in a Bundle.
 */
package cn.brimetec.amms.entity;

import java.io.Serializable;

public class MsgEntity implements Serializable {
    //消息标识
    private String IsysCode;
    //消息推送消息说明
    private String MsgPush;

    public String getIsysCode() {
        return IsysCode;
    }

    public void setIsysCode(String isysCode) {
        IsysCode = isysCode;
    }

    public String getMsgPush() {
        return MsgPush;
    }

    public void setMsgPush(String msgPush) {
        MsgPush = msgPush;
    }
}
