// Stand-in for the chat UI kit's custom-message row (TUIKit), written from this app's calls.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    /**
     * Puts the view inside the message bubble.
     */
    void addMessageContentView(View view);

    /**
     * Puts the view in place of the whole bubble.
     */
    void addMessageItemView(View view);
}
