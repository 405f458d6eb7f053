package com.telvefen.worker.model;

/**
 * 帮助详情 (/lawyer/helpdetail). content is HTML.
 */
public class HelpDetailBean {

    private String content;

    public String getContent() {
        return content;
    }
}
