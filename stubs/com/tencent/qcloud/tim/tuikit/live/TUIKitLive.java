// Stand-in for the chat UI kit's live-call add-on entry point (TUIKitLive), written from this
// app's calls.
package com.tencent.qcloud.tim.tuikit.live;

import com.tencent.qcloud.tim.tuikit.live.helper.TUIKitLiveChatController;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;

public class TUIKitLive {
    private static final TUIKitLiveChatController CHAT_CONTROLLER = new TUIKitLiveChatController();

    public static TUIChatControllerListener getsTUIChatControllerListener() {
        return CHAT_CONTROLLER;
    }
}
