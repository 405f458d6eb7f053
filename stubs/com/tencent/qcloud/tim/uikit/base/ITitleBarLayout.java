// Stand-in for the chat UI kit's title bar contract (TUIKit), written from this app's calls.
package com.tencent.qcloud.tim.uikit.base;

import android.widget.ImageView;
import android.widget.LinearLayout;

public interface ITitleBarLayout {
    enum POSITION {
        LEFT, MIDDLE, RIGHT
    }

    void setTitle(String title, POSITION position);

    LinearLayout getLeftGroup();

    LinearLayout getRightGroup();

    ImageView getRightIcon();
}
