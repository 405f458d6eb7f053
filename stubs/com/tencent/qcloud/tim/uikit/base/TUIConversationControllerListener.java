// Stand-in for the chat UI kit's conversation-list extension point (TUIKit), written from this
// app's calls.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface TUIConversationControllerListener {
    /**
     * The conversation-list preview of a custom message, or null when it is not this listener's.
     */
    CharSequence getConversationDisplayString(MessageInfo info);
}
