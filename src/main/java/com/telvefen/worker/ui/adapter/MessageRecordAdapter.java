/*
 * Lists notice records with title, description and creation time, and opens NoticeDetailActivity
 * for the tapped bean.
 */
package com.telvefen.worker.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.worker.R;
import com.telvefen.worker.model.NoticeBean;
import com.telvefen.worker.ui.activity.NoticeDetailActivity;

public class MessageRecordAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> implements OnItemClickListener {
    public MessageRecordAdapter() {
        super(R.layout.item_message_record);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean item) {
        // Only the title is guarded against empty text; description and time are set as received.
        helper.setText(R.id.tvTitle, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
                .setText(R.id.tvContent, item.getDesc())
                .setText(R.id.tvTime, item.getCreatetime());
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Passes the whole bean at the tapped position to the detail screen.
        NoticeDetailActivity.start(getContext(),getItem(position));
    }
}
