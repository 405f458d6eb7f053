// Stand-in for the Tencent IM cloud behind the chat kit (TUIKit), written from this app's calls:
// a plain in-memory store of one-to-one conversations, kept per user for the whole process.
package com.tencent.qcloud.tim.uikit;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every message is stored twice: in the sender's conversation with the receiver (isSelf true) and
 * in the receiver's conversation with the sender (isSelf false, unread + 1 unless the receiver is
 * the logged-in user and has that chat open). Data changes at once; listeners are told afterwards
 * on the main thread, as pushes from the cloud would arrive.
 */
public final class IMCloud {

    public interface Listener {
        void onCloudChanged();
    }

    private static final class Conversation {
        final String peer;
        final List<MessageInfo> messages = new ArrayList<>();
        int unread;

        Conversation(String peer) {
            this.peer = peer;
        }
    }

    // user id -> that user's conversations, most recent first
    private static final Map<String, List<Conversation>> CONVERSATIONS = new HashMap<>();
    // user id -> {nickname, face url}
    private static final Map<String, String[]> PROFILES = new HashMap<>();
    private static final List<Listener> LISTENERS = new ArrayList<>();
    // peers whose chat is on screen for the logged-in user
    private static final List<String> OPEN_CHATS = new ArrayList<>();
    private static String loginUser;
    private static long lastMsgId;

    private IMCloud() {
    }

    /**
     * Signs a user in. Returns null on success, else the reason.
     */
    public static synchronized String login(String userId, String userSig) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            return "userID or userSig is empty";
        }
        if (!userId.equals(loginUser)) {
            OPEN_CHATS.clear();
        }
        loginUser = userId;
        notifyChanged();
        return null;
    }

    public static synchronized String getLoginUser() {
        return loginUser;
    }

    /**
     * The nickname and face url other users see as the title and icon of a conversation.
     */
    public static synchronized void setProfile(String userId, String nickname, String faceUrl) {
        PROFILES.put(userId, new String[]{nickname, faceUrl});
        notifyChanged();
    }

    /**
     * A peer's text message arrives for the logged-in user.
     */
    public static MessageInfo receive(String fromUserId, String text) {
        return deliver(fromUserId, requireLogin(), MessageInfoUtil.buildTextMessage(text));
    }

    /**
     * A peer's custom message (e.g. CustomHelloMessage JSON) arrives for the logged-in user.
     */
    public static MessageInfo receiveCustom(String fromUserId, String data) {
        return deliver(fromUserId, requireLogin(), MessageInfoUtil.buildCustomMessage(data));
    }

    /**
     * The logged-in user sends a message to a peer.
     */
    public static MessageInfo send(String toUserId, MessageInfo info) {
        return deliver(requireLogin(), toUserId, info);
    }

    /**
     * Stores a message from one user to another, whoever is logged in. info becomes the sender's
     * copy; the receiver's copy is returned.
     */
    public static synchronized MessageInfo deliver(String fromUserId, String toUserId, MessageInfo info) {
        info.setId(String.valueOf(++lastMsgId));
        info.setFromUser(fromUserId);
        info.setSelf(true);
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCC);
        conversation(fromUserId, toUserId).messages.add(info);

        MessageInfo copy = new MessageInfo();
        copy.setId(info.getId());
        copy.setFromUser(fromUserId);
        copy.setSelf(false);
        copy.setMsgType(info.getMsgType());
        copy.setData(info.getData());
        copy.setExtra(info.getExtra());
        copy.setMsgTime(info.getMsgTime());
        copy.setStatus(MessageInfo.MSG_STATUS_NORMAL);
        Conversation received = conversation(toUserId, fromUserId);
        received.messages.add(copy);
        if (!(toUserId.equals(loginUser) && OPEN_CHATS.contains(fromUserId))) {
            received.unread++;
        }
        notifyChanged();
        return copy;
    }

    /**
     * Messages of one user's conversation with a peer, oldest first.
     */
    public static synchronized List<MessageInfo> getMessages(String userId, String peerId) {
        for (Conversation c : conversations(userId)) {
            if (c.peer.equals(peerId)) {
                return new ArrayList<>(c.messages);
            }
        }
        return new ArrayList<>();
    }

    /**
     * A user's conversations, most recent first.
     */
    public static synchronized List<ConversationInfo> getConversations(String userId) {
        List<ConversationInfo> list = new ArrayList<>();
        for (Conversation c : conversations(userId)) {
            ConversationInfo info = new ConversationInfo();
            info.setId(c.peer);
            String[] profile = PROFILES.get(c.peer);
            info.setTitle(profile != null && !TextUtils.isEmpty(profile[0]) ? profile[0] : c.peer);
            List<Object> icons = new ArrayList<>();
            if (profile != null && !TextUtils.isEmpty(profile[1])) {
                icons.add(profile[1]);
            }
            info.setIconUrlList(icons);
            info.setUnRead(c.unread);
            info.setLastMessage(c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1));
            list.add(info);
        }
        return list;
    }

    public static synchronized int getUnreadTotal(String userId) {
        int total = 0;
        for (Conversation c : conversations(userId)) {
            total += c.unread;
        }
        return total;
    }

    /**
     * The logged-in user has read everything from this peer.
     */
    public static synchronized void markRead(String peerId) {
        if (loginUser == null) return;
        for (Conversation c : conversations(loginUser)) {
            if (c.peer.equals(peerId) && c.unread != 0) {
                c.unread = 0;
                notifyChanged();
            }
        }
    }

    /**
     * A chat with this peer is on screen: it is read now and stays read while open.
     */
    public static synchronized void openChat(String peerId) {
        OPEN_CHATS.add(peerId);
        markRead(peerId);
    }

    public static synchronized void closeChat(String peerId) {
        OPEN_CHATS.remove(peerId);
    }

    public static synchronized void addListener(Listener listener) {
        if (!LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static synchronized void removeListener(Listener listener) {
        LISTENERS.remove(listener);
    }

    /**
     * Empties the cloud and signs out (listeners stay).
     */
    public static synchronized void reset() {
        CONVERSATIONS.clear();
        PROFILES.clear();
        OPEN_CHATS.clear();
        loginUser = null;
        notifyChanged();
    }

    private static String requireLogin() {
        String user = getLoginUser();
        if (user == null) {
            throw new IllegalStateException("no user is logged in to IM");
        }
        return user;
    }

    private static List<Conversation> conversations(String userId) {
        List<Conversation> list = CONVERSATIONS.get(userId);
        if (list == null) {
            list = new ArrayList<>();
            CONVERSATIONS.put(userId, list);
        }
        return list;
    }

    // finds or starts the conversation and moves it to the top
    private static Conversation conversation(String userId, String peerId) {
        List<Conversation> list = conversations(userId);
        Conversation found = null;
        for (Conversation c : list) {
            if (c.peer.equals(peerId)) {
                found = c;
                break;
            }
        }
        if (found == null) {
            found = new Conversation(peerId);
        } else {
            list.remove(found);
        }
        list.add(0, found);
        return found;
    }

    private static void notifyChanged() {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<Listener> copy;
            synchronized (IMCloud.class) {
                copy = new ArrayList<>(LISTENERS);
            }
            for (Listener l : copy) {
                l.onCloudChanged();
            }
        });
    }
}
