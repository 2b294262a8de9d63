/*
 * Wraps one MsgPush string behind a plain getter and setter.
 */
package cn.brimetec.ammssh.entity;

/**
 * 消息推送
 */

public class MsgEntity {
    private String MsgPush;

    public String getMsgPush() {
        return MsgPush;
    }

    public void setMsgPush(String msgPush) {
        MsgPush = msgPush;
    }
}
