/*
 * Binds task rows through two view types, 1 and 2, each with its own layout, filling the same
 * fields from TaskBean.ListBean for both. Empty strings show as blank and an empty price as ¥0.
 */
package com.telvefen.worker.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.worker.R;
import com.telvefen.worker.model.TaskBean;
import com.telvefen.worker.ui.utils.GlideUtils;

/**
 * describe:任务列表adapter
 */
public class TaskListAdapter extends BaseMultiItemQuickAdapter<TaskBean.ListBean, BaseViewHolder> {
     public TaskListAdapter() {
         // convert sets the same view ids without checking the type, so both layouts must contain
         // every id it uses.
         addItemType(1, R.layout.item_task_wait_receive);
         addItemType(2, R.layout.item_task_has_received);
         // Child clicks on the two buttons are registered; no listener is set in this class.
         addChildClickViewIds(R.id.btnRobOrder, R.id.btnToConsult);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean.ListBean item) {
        ImageView view = helper.getView(R.id.ivAvatar);
        GlideUtils.loadCircleImage(getContext(), item.getUser().getHeadimage(), view);
        // A total price of "35" shows as ¥35, and null or empty as ¥0.
        helper.setText(R.id.tvUserName, TextUtils.isEmpty(item.getUser().getNickname()) ? "" : item.getUser().getNickname())
                .setText(R.id.tvTime, TextUtils.isEmpty(item.getCreatetime_text()) ? "" : item.getCreatetime_text())
                .setText(R.id.tvOrderPrice, TextUtils.isEmpty(item.getTotal_price()) ? "¥0" : "¥" + item.getTotal_price())
                .setText(R.id.tvConsultQuestion, TextUtils.isEmpty(item.getService_type_text()) ? "" : item.getService_type_text())
                .setText(R.id.tvConsultContent, TextUtils.isEmpty(item.getQuestion_content()) ? "" : item.getQuestion_content())
                .setText(R.id.tvProvinceAndCity, item.getArea_text());

     }
}
