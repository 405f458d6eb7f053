/*
 * Gson fills one help-center category: its name and its articles, each an id and a title.
 * MySection wraps the name as a header row and each ArticleListBean as a content row.
 */
package com.telvefen.worker.model;

import java.util.List;

/**
 * 帮助中心分类 (/lawyer/helpcenter) with its article titles.
 */
public class HelpCenterBean {

    private String name;
    private List<ArticleListBean> article_list;

    public String getName() {
        return name;
    }

    public List<ArticleListBean> getArticle_list() {
        return article_list;
    }

    public static class ArticleListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
