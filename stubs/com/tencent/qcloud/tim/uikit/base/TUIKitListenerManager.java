// Stand-in for the chat UI kit's listener registry (TUIKit), written from this app's calls.
package com.tencent.qcloud.tim.uikit.base;

import java.util.ArrayList;
import java.util.List;

public class TUIKitListenerManager {
    private static final TUIKitListenerManager INSTANCE = new TUIKitListenerManager();

    private final List<TUIChatControllerListener> chatListeners = new ArrayList<>();
    private final List<TUIConversationControllerListener> conversationListeners = new ArrayList<>();

    public static TUIKitListenerManager getInstance() {
        return INSTANCE;
    }

    public void addChatListener(TUIChatControllerListener listener) {
        if (listener != null && !chatListeners.contains(listener)) {
            chatListeners.add(listener);
        }
    }

    public void addConversationListener(TUIConversationControllerListener listener) {
        if (listener != null && !conversationListeners.contains(listener)) {
            conversationListeners.add(listener);
        }
    }

    public List<TUIChatControllerListener> getChatListeners() {
        return new ArrayList<>(chatListeners);
    }

    public List<TUIConversationControllerListener> getConversationListeners() {
        return new ArrayList<>(conversationListeners);
    }
}
