package com.telvefen.worker.model;

import java.io.Serializable;

/**
 * 通知. Passed whole to NoticeDetailActivity, so content (HTML) is part of every row.
 * createtime is display text.
 */
public class NoticeBean implements Serializable {

    private String title;
    private String desc;
    private String content;
    private String createtime;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }
}
