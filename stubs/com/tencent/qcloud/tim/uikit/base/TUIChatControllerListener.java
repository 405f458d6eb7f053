// Stand-in for the chat UI kit's chat extension point (TUIKit), written from this app's calls:
// HelloChatController draws the app's custom messages, TUIKitLive adds the call actions.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.qcloud.tim.uikit.modules.chat.base.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public interface TUIChatControllerListener {
    /**
     * Actions for the input's "more" panel, or null. sender sends into the open chat.
     */
    List<InputMoreActionUnit> onRegisterMoreActions(InputLayout.MessageHandler sender);

    /**
     * Draws a custom message into parent. Returns false when the message is not this listener's.
     */
    boolean drawCustomMessage(ICustomMessageViewGroup parent, MessageInfo info, int position,
                              MessageLayout.OnItemLongClickListener onItemLongClickListener);
}
