/*
 * Decides which custom IM messages the app draws itself. parse() reads a custom message's data
 * into a CustomHelloMessage with Gson and keeps it only when businessID is "text_link" or "song".
 * drawCustomMessage passes such payloads to CustomHelloTIMUIController.onDraw and returns true.
 * The nested conversation controller reuses the same parse() to choose a preview label. For every
 * other message both return false or null, so the kit handles it.
 */
package com.telvefen.worker.ui.helper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIConversationControllerListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

/**
 * Registered once with TUIKit by MyApplication. Draws the app's own custom messages (businessID
 * "text_link" and "song") through CustomHelloTIMUIController; other custom messages are left to
 * the kit.
 */
public class HelloChatController implements TUIChatControllerListener {
    private static final String TEXT_LINK = "text_link";
    private static final String SONG = "song";

    @Override
    public List<InputMoreActionUnit> onRegisterMoreActions(InputLayout.MessageHandler sender) {
        // Returning null adds no entries of the app's own to the input's more-actions panel.
        return null;
    }

    @Override
    public boolean drawCustomMessage(ICustomMessageViewGroup parent, MessageInfo info, int position,
                                     MessageLayout.OnItemLongClickListener onItemLongClickListener) {
        CustomHelloMessage data = parse(info);
        if (data == null) {
            // false tells the kit this message was not drawn here.
            return false;
        }
        CustomHelloTIMUIController.onDraw(parent, data, position, onItemLongClickListener, info);
        return true;
    }

    /**
     * The payload of one of the app's custom messages, or null for anything else.
     */
    private static CustomHelloMessage parse(MessageInfo info) {
        if (info == null || info.getMsgType() != MessageInfo.MSG_TYPE_CUSTOM || info.getData() == null) {
            return null;
        }
        CustomHelloMessage data;
        try {
            // Malformed JSON throws JsonParseException, which is caught below and treated like a
            // foreign message.
            data = new Gson().fromJson(info.getData(), CustomHelloMessage.class);
        } catch (JsonParseException e) {
            return null;
        }
        // Gson leaves businessID null when the key is missing, so such payloads also end up as
        // null here.
        if (data == null || !(TEXT_LINK.equals(data.getBusinessID()) || SONG.equals(data.getBusinessID()))) {
            return null;
        }
        return data;
    }

    /**
     * 会话列表里自定义消息的预览文字。
     */
    public static class HelloConversationController implements TUIConversationControllerListener {

        @Override
        public CharSequence getConversationDisplayString(MessageInfo info) {
            CustomHelloMessage data = parse(info);
            if (data == null) {
                return null;
            }
            // Only two businessIDs get through parse(), so anything that is not "text_link" is
            // "song" and gets the gift label.
            return TEXT_LINK.equals(data.getBusinessID()) ? "[文书服务]" : "[礼物]";
        }
    }
}
