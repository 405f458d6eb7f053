// Stand-in for the chat UI kit's conversation-load callback (TUIKit), written from this app's calls.
package com.tencent.qcloud.tim.uikit.modules.conversation.interfaces;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;

public interface ILoadConversationCallback {
    void onSuccess(ConversationProvider dataSource, boolean isFirstLoad, long lastMessageTime);

    void onError(String module, int errCode, String errMsg);
}
