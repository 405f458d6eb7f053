// Stand-in for the chat UI kit's title bar (TUIKit), written from this app's calls. Built in code:
// left group (back arrow + title), middle title, right group (+ right icon).
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {
    private final LinearLayout leftGroup;
    private final TextView leftTitle;
    private final TextView middleTitle;
    private final LinearLayout rightGroup;
    private final TextView rightTitle;
    private final ImageView rightIcon;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(10);

        leftGroup = new LinearLayout(context);
        leftGroup.setGravity(Gravity.CENTER_VERTICAL);
        leftGroup.setPadding(pad, 0, pad, 0);
        TextView back = new TextView(context);
        back.setText("‹");
        back.setTextSize(26);
        back.setTextColor(Color.BLACK);
        leftGroup.addView(back);
        leftTitle = new TextView(context);
        leftGroup.addView(leftTitle);
        addView(leftGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        middleTitle = new TextView(context);
        middleTitle.setGravity(Gravity.CENTER);
        middleTitle.setTextSize(17);
        middleTitle.setTextColor(Color.BLACK);
        middleTitle.setSingleLine(true);
        addView(middleTitle, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        rightGroup = new LinearLayout(context);
        rightGroup.setGravity(Gravity.CENTER_VERTICAL);
        rightGroup.setPadding(pad, 0, pad, 0);
        rightTitle = new TextView(context);
        rightGroup.addView(rightTitle);
        rightIcon = new ImageView(context);
        rightIcon.setImageResource(android.R.drawable.ic_menu_more);
        rightGroup.addView(rightIcon, new LayoutParams(dp(24), dp(24)));
        addView(rightGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setTitle(String title, POSITION position) {
        switch (position) {
            case LEFT:
                leftTitle.setText(title);
                break;
            case RIGHT:
                rightTitle.setText(title);
                break;
            default:
                middleTitle.setText(title);
                break;
        }
    }

    @Override
    public LinearLayout getLeftGroup() {
        return leftGroup;
    }

    @Override
    public LinearLayout getRightGroup() {
        return rightGroup;
    }

    @Override
    public ImageView getRightIcon() {
        return rightIcon;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
