// Stand-in for the chat UI kit's conversation screen (TUIKit), written from this app's calls: a
// title bar above a RecyclerView; subclasses install the adapter in initDefault().
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;

public class ConversationLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final RecyclerView conversationList;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (48 * getResources().getDisplayMetrics().density)));
        conversationList = new RecyclerView(context);
        conversationList.setLayoutManager(new LinearLayoutManager(context));
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * Subclasses set the title bar and adapter here.
     */
    public void initDefault() {
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public RecyclerView getConversationList() {
        return conversationList;
    }
}
