// Stand-in for the chat UI kit's "more" panel action (TUIKit), written from this app's calls.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class InputMoreActionUnit {
    private int iconResId;
    private int titleId;
    // used by the kit's own actions, which have no string resource
    private String title;
    private OnActionClickListener onClickListener;

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public OnActionClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnActionClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public abstract class OnActionClickListener {
        public abstract void onClick();
    }
}
