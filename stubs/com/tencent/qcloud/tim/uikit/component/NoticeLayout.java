// Stand-in for the chat UI kit's notice bar above the messages (TUIKit), written from this app's
// calls. Child 0 is a RelativeLayout holding the content text and the extra text on the right.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NoticeLayout extends LinearLayout {
    private final TextView content;
    private final TextView contentExtra;

    public NoticeLayout(Context context) {
        this(context, null);
    }

    public NoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        RelativeLayout root = new RelativeLayout(context);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        content = new TextView(context);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(content, contentParams);
        contentExtra = new TextView(context);
        RelativeLayout.LayoutParams extraParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        extraParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        extraParams.addRule(RelativeLayout.CENTER_VERTICAL);
        root.addView(contentExtra, extraParams);
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // hidden until asked to show
        setVisibility(GONE);
    }

    public void alwaysShow(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    public TextView getContent() {
        return content;
    }

    public TextView getContentExtra() {
        return contentExtra;
    }
}
