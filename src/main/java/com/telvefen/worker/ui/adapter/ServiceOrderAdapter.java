/*
 * Binds OrderInfoBean.ListBean orders into the item_order layout through a multi-item adapter that
 * maps a single view type. convert copies the text fields, showing empty values as blank or as ¥0
 * for the price, and uses the launcher icon as the avatar when the head image is empty. Child
 * clicks on three buttons are registered, and item clicks go to this adapter's own handler.
 */
package com.telvefen.worker.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.worker.R;
import com.telvefen.worker.model.OrderInfoBean;
import com.telvefen.worker.ui.utils.GlideUtils;

/**
 * describe:service order 列表适配器
 */
public class ServiceOrderAdapter extends BaseMultiItemQuickAdapter<OrderInfoBean.ListBean, BaseViewHolder> implements OnItemClickListener {
    public ServiceOrderAdapter() {
        // Only type 2 is mapped, so every item's getItemType() must return 2 for a layout to
        // exist.
        addItemType(2, R.layout.item_order);
        addChildClickViewIds(R.id.btnCancelOrder, R.id.btnToEvaluate, R.id.btnToConsult);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean.ListBean item) {
        // TextUtils.isEmpty treats null and "" alike, so setText always receives a string. For the
        // price, "35" shows as ¥35 and an empty value as ¥0.
        helper.setText(R.id.tvServiceName, TextUtils.isEmpty(item.getService_type_text()) ? "" : item.getService_type_text())
                .setText(R.id.tvUserName, TextUtils.isEmpty(item.getUser().getNickname()) ? "" : item.getUser().getNickname())
                .setText(R.id.tvOrderNo, TextUtils.isEmpty(item.getOrder_no()) ? "" : item.getOrder_no())
                .setText(R.id.tvOrderTime, TextUtils.isEmpty(item.getCreatetime_text()) ? "" : item.getCreatetime_text())
                .setText(R.id.tvOverdueTime, TextUtils.isEmpty(item.getExpiretime_text()) ? "" : item.getExpiretime_text())
                .setText(R.id.tvOrderPrice, TextUtils.isEmpty(item.getTotal_price()) ? "¥0" : "¥" + item.getTotal_price());

        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        // Calling isEmpty() on the string itself needs getHeadimage() to be non-null, unlike the
        // TextUtils checks above; an empty URL falls back to the launcher icon.
        if (item.getUser().getHeadimage().isEmpty()) {
            GlideUtils.loadCircleImage(getContext(), R.mipmap.ic_launcher,ivAvatar);
        } else {
            GlideUtils.loadCircleImage(getContext(), item.getUser().getHeadimage(), ivAvatar);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {

    }
}
