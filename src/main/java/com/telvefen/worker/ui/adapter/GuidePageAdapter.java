/*
 * Shows each guide page as an image: every Integer in the list is a drawable resource id set into
 * the layout's image view.
 */
package com.telvefen.worker.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.worker.R;

import java.util.List;

/**
 * 新手引导页
 */
public class GuidePageAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public GuidePageAdapter(List<Integer> data) {
        super(R.layout.layout_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv, item);
    }
}
