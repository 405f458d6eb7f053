/*
 * Shows the conversation list under a white title bar titled 会话, with the bar's left group and
 * right icon hidden, backed by a SessionListAdapter. initDefault sets up the bar and installs the
 * adapter. loadConversation then asks ConversationManagerKit for a page of conversations and hands
 * the result to that adapter. Both methods share the adapter field, so initDefault has to have run
 * before a load succeeds.
 */
package com.telvefen.worker.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.blankj.utilcode.util.ToastUtils;
import com.telvefen.worker.ui.adapter.SessionListAdapter;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.ILoadConversationCallback;

/**
 * 会话界面
 */
public class MyConversationLayout extends ConversationLayout {
    private SessionListAdapter sessionListAdapter;

    public MyConversationLayout(Context context) {
        super(context);
    }

    public MyConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyConversationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initDefault() {
        // The null check makes the setup run once; a later call keeps the existing adapter and
        // title bar settings instead of replacing them.
        if (sessionListAdapter == null) {
            getTitleBar().setBackgroundColor(Color.WHITE);
            getTitleBar().setTitle("会话", ITitleBarLayout.POSITION.MIDDLE);
            getTitleBar().getLeftGroup().setVisibility(GONE);
            getTitleBar().getRightIcon().setVisibility(GONE);
            sessionListAdapter = new SessionListAdapter();
            getConversationList().setAdapter(sessionListAdapter);
        }
    }

    public void loadConversation(long nextSeq) {
        ConversationManagerKit.getInstance().loadConversation(nextSeq, new ILoadConversationCallback() {
            @Override
            public void onSuccess(ConversationProvider dataSource, boolean isFirstLoad, long lastMessageTime) {
                // Each successful page replaces the adapter's provider with the returned one;
                // isFirstLoad and lastMessageTime are not used here.
                sessionListAdapter.setDataProvider(dataSource);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.showShort(errMsg);
            }
        });
    }

}
