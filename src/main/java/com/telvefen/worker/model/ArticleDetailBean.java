package com.telvefen.worker.model;

/**
 * 文章详情 (/common/articleDetail). content is HTML.
 */
public class ArticleDetailBean {

    private String content;

    public String getContent() {
        return content;
    }
}
