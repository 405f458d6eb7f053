// Stand-in for the chat UI kit's message builders (TUIKit), written from this app's calls.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.qcloud.tim.uikit.base.TUIConversationControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;

public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        MessageInfo info = new MessageInfo();
        info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        info.setExtra(text);
        return info;
    }

    public static MessageInfo buildImageMessage(String uri) {
        MessageInfo info = new MessageInfo();
        info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
        info.setData(uri);
        info.setExtra("[图片]");
        return info;
    }

    /**
     * The preview comes from the first conversation listener that knows the payload.
     */
    public static MessageInfo buildCustomMessage(String data) {
        MessageInfo info = new MessageInfo();
        info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        info.setData(data);
        CharSequence display = null;
        for (TUIConversationControllerListener l : TUIKitListenerManager.getInstance().getConversationListeners()) {
            display = l.getConversationDisplayString(info);
            if (display != null) break;
        }
        info.setExtra(display != null ? display.toString() : "[自定义消息]");
        return info;
    }
}
