// Stand-in for the chat UI kit's one-to-one chat screen (TUIKit), written from this app's calls:
// title bar, notice bar, message list and input, built in code over the in-memory IMCloud.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.IMCloud;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;

/**
 * While a chat is set and the view is not detached, the chat counts as open in the cloud: it is
 * read, messages arriving from the peer stay read, and the list follows the cloud.
 */
public class ChatLayout extends LinearLayout implements IMCloud.Listener {
    private final TitleBarLayout titleBar;
    private final NoticeLayout noticeLayout;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;
    private boolean open;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF2F3F5);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (48 * getResources().getDisplayMetrics().density)));
        noticeLayout = new NoticeLayout(context);
        addView(noticeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputLayout(context);
        inputLayout.setMessageHandler(msg -> sendMessage(msg, false));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The title bar's left group goes back.
     */
    public void initDefault() {
        titleBar.getLeftGroup().setOnClickListener(v -> {
            Context context = getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
    }

    public void setChatInfo(ChatInfo chatInfo) {
        if (open) {
            closeChat();
        }
        this.chatInfo = chatInfo;
        titleBar.setTitle(TextUtils.isEmpty(chatInfo.getChatName()) ? chatInfo.getId() : chatInfo.getChatName(),
                ITitleBarLayout.POSITION.MIDDLE);
        openChat();
    }

    /**
     * Sends to the chat's peer as the logged-in user; the list shows it when the cloud reports.
     * retry sends a message again.
     */
    public void sendMessage(MessageInfo msg, boolean retry) {
        if (chatInfo == null || msg == null) return;
        if (IMCloud.getLoginUser() == null) {
            msg.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
            Toast.makeText(getContext(), "发送失败：未登录聊天", Toast.LENGTH_SHORT).show();
            return;
        }
        IMCloud.send(chatInfo.getId(), msg);
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public NoticeLayout getNoticeLayout() {
        return noticeLayout;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    @Override
    public void onCloudChanged() {
        loadMessages();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (chatInfo != null && !open) {
            openChat();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (open) {
            closeChat();
        }
    }

    private void openChat() {
        IMCloud.openChat(chatInfo.getId());
        IMCloud.addListener(this);
        open = true;
        loadMessages();
    }

    private void closeChat() {
        IMCloud.closeChat(chatInfo.getId());
        IMCloud.removeListener(this);
        open = false;
    }

    private void loadMessages() {
        String user = IMCloud.getLoginUser();
        messageLayout.setMessages(user == null || chatInfo == null
                ? new ArrayList<>() : IMCloud.getMessages(user, chatInfo.getId()));
    }
}
