/*
 * Shows service rows with a fixed name, price and description, whatever item is bound; the item
 * itself is never read.
 */
package com.telvefen.worker.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.worker.R;

import java.util.List;

/**
 * describe：我的服务列表适配器
 */
public class ServiceListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public ServiceListAdapter() {
        super(R.layout.item_service_list);
        // Marks tvEditPrice for child clicks; no listener is set in this class.
        addChildClickViewIds(R.id.tvEditPrice);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        helper.setText(R.id.tvServiceName, "文字咨询")
                .setText(R.id.tvServicePrice, "¥20")
                .setText(R.id.tvServiceDesc, "服务内容描述文字，支持多行展示服务内容描述文字，支持多行展示服务内容描述文字");
    }

    /**
     * A rebind with payloads resets only the price text and leaves the name and description from
     * the full bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item, List<?> payloads) {
        helper.setText(R.id.tvServicePrice, "¥20");
    }
}
