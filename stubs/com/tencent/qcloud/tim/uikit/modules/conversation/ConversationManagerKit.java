// Stand-in for the chat UI kit's conversation manager (TUIKit), written from this app's calls. It
// reads the logged-in user's conversations from the in-memory IMCloud and follows its changes.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.IMCloud;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.ILoadConversationCallback;

import java.util.ArrayList;
import java.util.List;

public class ConversationManagerKit implements IMCloud.Listener {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private final List<MessageUnreadWatcher> unreadWatchers = new ArrayList<>();
    private final ConversationProvider provider = new ConversationProvider();
    private int unreadTotal;

    private ConversationManagerKit() {
        IMCloud.addListener(this);
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /**
     * The watcher hears the new total each time it changes.
     */
    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!unreadWatchers.contains(watcher)) {
            unreadWatchers.add(watcher);
        }
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        unreadWatchers.remove(watcher);
    }

    /**
     * The whole list of the logged-in user comes at once (nextSeq 0 is the first page), in the
     * one provider that keeps following the cloud.
     */
    public void loadConversation(long nextSeq, ILoadConversationCallback callback) {
        String user = IMCloud.getLoginUser();
        if (user == null) {
            if (callback != null) {
                callback.onError("ConversationManagerKit", 6014, "IM not logged in");
            }
            return;
        }
        List<ConversationInfo> list = IMCloud.getConversations(user);
        provider.setDataSource(list);
        if (callback != null) {
            long lastMessageTime = 0;
            if (!list.isEmpty() && list.get(list.size() - 1).getLastMessage() != null) {
                lastMessageTime = list.get(list.size() - 1).getLastMessage().getMsgTime();
            }
            callback.onSuccess(provider, nextSeq == 0, lastMessageTime);
        }
    }

    @Override
    public void onCloudChanged() {
        String user = IMCloud.getLoginUser();
        provider.setDataSource(user == null ? new ArrayList<>() : IMCloud.getConversations(user));
        int total = user == null ? 0 : IMCloud.getUnreadTotal(user);
        if (total != unreadTotal) {
            unreadTotal = total;
            for (MessageUnreadWatcher watcher : new ArrayList<>(unreadWatchers)) {
                watcher.updateUnread(total);
            }
        }
    }

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }
}
