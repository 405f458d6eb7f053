// Stand-in for the chat UI kit's chat description (TUIKit), written from this app's calls.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class ChatInfo {
    // the peer's IM user id
    private String id;
    private String chatName;
    // 1 = one-to-one
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
