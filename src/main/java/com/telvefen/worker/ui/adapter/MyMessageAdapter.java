/*
 * Lists messages left by users with avatar, nickname, status, date and content, and switches each
 * row between an unreplied and a replied layout.
 */
package com.telvefen.worker.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.worker.R;
import com.telvefen.worker.model.LeaveMessageBean;
import com.telvefen.worker.ui.utils.GlideUtils;

public class MyMessageAdapter extends BaseQuickAdapter<LeaveMessageBean, BaseViewHolder> {

    public MyMessageAdapter() {
        super(R.layout.item_message_my);
        // Registers btnRobOrder for child clicks, so taps on it reach any child-click listener set
        // on the adapter.
        addChildClickViewIds(R.id.btnRobOrder);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveMessageBean item) {
        GlideUtils.loadCircleImage(getContext(),item.getUser().getHeadimage(),(ImageView)helper.getView(R.id.ivAvatar));
        // When replied is 1, the row shows 已回复 with the reply line, label, content and time, and
        // hides btnRobOrder. Any other value, e.g. 0, shows 待回复 with the button visible and the
        // reply views hidden.
        helper.setText(R.id.textView,item.getUser().getNickname())
                .setText(R.id.tvState,item.getReplied()==1?"已回复":"待回复")
                .setText(R.id.tvData,item.getCreatetime())
                .setText(R.id.tvContentText,item.getContent())
                .setGone(R.id.btnRobOrder,item.getReplied()==1)
                .setGone(R.id.line,item.getReplied()!=1)
                .setGone(R.id.tvReply,item.getReplied()!=1)
                .setGone(R.id.tvReplyContent,item.getReplied()!=1)
                .setGone(R.id.tvReplyTime,item.getReplied()!=1)
        ;
        // Reply time and content are filled only when a reply object exists.
        if(item.getReply()!=null){
            helper
                    .setText(R.id.tvReplyTime,item.getReply().getCreatetime())
                    .setText(R.id.tvReplyContent,item.getReply().getContent())
            ;
        }
    }
}
