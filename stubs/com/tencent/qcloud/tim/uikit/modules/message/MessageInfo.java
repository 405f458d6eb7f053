// Stand-in for the chat UI kit's message model (TUIKit), written from this app's calls.
package com.tencent.qcloud.tim.uikit.modules.message;

/**
 * One message as one user sees it. msgTime is in seconds; extra is the text shown as the
 * conversation preview (the text itself, or a custom message's display string).
 */
public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 1;
    public static final int MSG_TYPE_CUSTOM = 2;

    public static final int MSG_STATUS_NORMAL = 0;
    public static final int MSG_STATUS_SEND_SUCC = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;
    public static final int MSG_STATUS_REVOKE = 4;

    private String id;
    private String fromUser;
    private boolean self;
    private int msgType;
    private int status;
    private long msgTime;
    private Object extra;
    // custom: the JSON payload; image: the image uri
    private String data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    /**
     * The stand-in cloud carries one-to-one chats only.
     */
    public boolean isGroup() {
        return false;
    }

    public String getGroupNameCard() {
        return null;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
