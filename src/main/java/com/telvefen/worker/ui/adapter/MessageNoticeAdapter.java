/*
 * Shows notice categories with an icon, title, content and time, and opens a record screen when
 * one of the first two rows is tapped.
 */
package com.telvefen.worker.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.worker.R;
import com.telvefen.worker.model.NoticeListBean;
import com.telvefen.worker.ui.activity.MessageRecordActivity;

public class MessageNoticeAdapter extends BaseQuickAdapter<NoticeListBean, BaseViewHolder> implements OnItemClickListener {
    public MessageNoticeAdapter() {
        super(R.layout.item_message_notice);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListBean item) {
    // The icon comes from a resource id on the bean, not from a URL.
    helper.setImageResource(R.id.ivAvatar,item.getIconRes())
    .setText(R.id.tvTitle,item.getTitle())
    .setText(R.id.tvContent,item.getContent())
    .setText(R.id.tvTime,item.getTime());
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only positions 0 and 1 navigate, passing their position as the type to
        // MessageRecordActivity. Taps on later rows do nothing.
        switch (position){
            case 0:
                MessageRecordActivity.start(getContext(),0);
                break;
            case 1:
                MessageRecordActivity.start(getContext(),1);
                break;
            default:
                break;
        }
    }
}
