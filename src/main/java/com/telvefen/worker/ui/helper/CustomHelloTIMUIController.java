/*
 * Draws the body of a custom chat message into the chat list's message view group, choosing a
 * layout by the message's business ID string. A "text_link" message shows its link text and passes
 * long presses on to the chat's item long-click listener. A "song" message shows its price
 * followed by 元. Any other business ID adds no view.
 */
package com.telvefen.worker.ui.helper;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telvefen.worker.R;
import com.telvefen.worker.ui.base.MyApplication;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 自定义消息UI展示及点击事件示例
 */
public class CustomHelloTIMUIController {

    private static final String TAG = CustomHelloTIMUIController.class.getSimpleName();

    /**
     * Called per message row. position and info are passed unchanged to the long-click listener,
     * so it can tell which message was pressed.
     */
    public static void onDraw(ICustomMessageViewGroup parent, CustomHelloMessage data, int position, MessageLayout.OnItemLongClickListener onItemLongClickListener, MessageInfo info) {
        if (data.getBusinessID().equals("text_link")) {
            // Inflated with no root and not attached, so the add call on the next line is what
            // places the view in the message row.
            View views = LayoutInflater.from(MyApplication.get()).inflate(R.layout.item_ws,
                    null, false);
            // Added as the message content view, unlike the "song" branch, which uses
            // addMessageItemView.
            parent.addMessageContentView(views);
            TextView tv_title = views.findViewById(R.id.tv_title);
            TextView tv_price = views.findViewById(R.id.tv_price);
            tv_price.setText(data.getLink());
            views.setClickable(false);
            // The listener may be null. Returning false leaves the long press unconsumed, so other
            // handling of the same press can still run.
            views.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null){
                        onItemLongClickListener.onMessageLongClick(v, position, info);
                    }
                    return false;
                }
            });
        }else if (data.getBusinessID().equals("song")) {
            View views = LayoutInflater.from(MyApplication.get()).inflate(R.layout.item_chat_gift,
                    null, false);
            // Only the price field is filled in this layout.
            parent.addMessageItemView(views);
            TextView tv_price = views.findViewById(R.id.tv_price);
            if (null == data) {
                tv_price.setText("");
            } else {
                // The price is joined to 元 as text, e.g. a price of 5 shows as "5元".
                tv_price.setText(data.getPrice()+"元");
            }
        }
    }
}
