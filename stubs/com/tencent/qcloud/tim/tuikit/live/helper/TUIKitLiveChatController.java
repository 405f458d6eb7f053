// Stand-in for the live-call add-on's chat controller (TUIKitLive), written from this app's calls.
// It puts the video / audio call actions into the chat input; no media runs here, so a call is
// placed as a call message in the chat.
package com.tencent.qcloud.tim.tuikit.live.helper;

import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class TUIKitLiveChatController implements TUIChatControllerListener {
    private boolean enableVideoCall = true;
    private boolean enableAudioCall = true;

    public void setEnableVideoCall(boolean enableVideoCall) {
        this.enableVideoCall = enableVideoCall;
    }

    public void setEnableAudioCall(boolean enableAudioCall) {
        this.enableAudioCall = enableAudioCall;
    }

    @Override
    public List<InputMoreActionUnit> onRegisterMoreActions(InputLayout.MessageHandler sender) {
        List<InputMoreActionUnit> actions = new ArrayList<>();
        if (enableVideoCall) {
            actions.add(callAction(android.R.drawable.presence_video_online, "视频通话", sender));
        }
        if (enableAudioCall) {
            actions.add(callAction(android.R.drawable.sym_action_call, "语音通话", sender));
        }
        return actions;
    }

    @Override
    public boolean drawCustomMessage(ICustomMessageViewGroup parent, MessageInfo info, int position,
                                     MessageLayout.OnItemLongClickListener onItemLongClickListener) {
        // Always returns false here, so every custom message is left to the other chat listeners;
        // the add-on's real controller draws its own live-room messages.
        return false;
    }

    private static InputMoreActionUnit callAction(int iconResId, String title, InputLayout.MessageHandler sender) {
        InputMoreActionUnit unit = new InputMoreActionUnit();
        unit.setIconResId(iconResId);
        unit.setTitle(title);
        unit.setOnClickListener(unit.new OnActionClickListener() {
            @Override
            public void onClick() {
                if (sender != null) {
                    sender.sendMessage(MessageInfoUtil.buildTextMessage("[" + title + "]"));
                }
            }
        });
        return unit;
    }
}
