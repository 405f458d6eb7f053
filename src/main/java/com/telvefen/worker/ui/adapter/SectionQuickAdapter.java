/*
 * Renders MySection items either as header rows or as article rows, each with its own layout.
 * Headers show a string carried in the section's object, and rows show the name of a help-center
 * article carried in the same object slot.
 */
package com.telvefen.worker.ui.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.worker.R;
import com.telvefen.worker.model.HelpCenterBean;
import com.telvefen.worker.model.MySection;

import java.util.ArrayList;

/**
 * 用来展示资讯列表区域
 */
public class SectionQuickAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    public SectionQuickAdapter() {
        super(R.layout.item_section_head, R.layout.item_section_consult, new ArrayList<>());
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, MySection item) {
        // The header text is set only when the object is a String; otherwise the row keeps
        // whatever text its view already held.
        if (item.getObject() instanceof String) {
            helper.setText(R.id.tvListHead, (String) item.getObject());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        // Every non-header section must carry an ArticleListBean, or this cast throws
        // ClassCastException.
        HelpCenterBean.ArticleListBean bean = (HelpCenterBean.ArticleListBean) item.getObject();
        helper.setText(R.id.tvListContext, bean.getName());
    }
}
