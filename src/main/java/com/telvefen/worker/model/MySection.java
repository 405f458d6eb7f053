package com.telvefen.worker.model;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * 帮助中心 row: a header holds the category name (String), a content row holds a
 * HelpCenterBean.ArticleListBean.
 */
public class MySection extends JSectionEntity {

    private final boolean isHeader;
    private final Object object;

    public MySection(boolean isHeader, Object object) {
        this.isHeader = isHeader;
        this.object = object;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public Object getObject() {
        return object;
    }
}
