/*
 * A notice row whose constructor sets all four values; only getters follow, so the values cannot
 * change after creation.
 */
package com.telvefen.worker.model;

public class NoticeListBean {
    private int iconRes;
    private String content;
    private String time;
    private String title;

    /**
     * The argument order is icon, content, time, title, so passing the title second swaps what is
     * shown.
     */
    public NoticeListBean(int iconRes, String content, String time, String title) {
        this.iconRes = iconRes;
        this.content = content;
        this.time = time;
        this.title = title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }
}
