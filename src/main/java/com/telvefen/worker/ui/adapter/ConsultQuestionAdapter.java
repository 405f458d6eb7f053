package com.telvefen.worker.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.worker.R;
import com.telvefen.worker.model.LawyerGoodatBean;
import com.telvefen.worker.ui.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of LawyerGoodatBean entries that the user can toggle, with at most three picks. The
 * adapter handles its own item clicks: onItemClick adds the bean to checkedItems or removes it,
 * then redraws. convert marks a row as selected when its bean is in that list.
 */
public class ConsultQuestionAdapter extends BaseQuickAdapter<LawyerGoodatBean, BaseViewHolder> implements OnItemClickListener {

    private final int MAX_SELECT_COUNT=3;
    /**
     * Keeps picks in the order they were made. Membership goes through contains and remove, so
     * matching follows LawyerGoodatBean's equals.
     */
    private List<LawyerGoodatBean> checkedItems = new ArrayList<>();
    public ConsultQuestionAdapter() {
        super(R.layout.item_select_type);
        setOnItemClickListener(this);
    }

    /**
     * Returns the live list, not a copy, so callers see the current selection and can change it.
     */
    public List<LawyerGoodatBean> getCheckedItems() {
        return checkedItems;
    }

    @Override
    protected void convert(BaseViewHolder helper, LawyerGoodatBean item) {
        GlideUtils.loadCircleImage(getContext(),item.getImage(),(ImageView)helper.getView(R.id.ivImage));
        // Re-applied on every bind so that a recycled row never keeps another item's selected
        // state.
        helper.getView(R.id.clItem).setSelected(checkedItems.contains(item));
        helper.setText(R.id.tvName, TextUtils.isEmpty(item.getName())?"":item.getName())
        .setText(R.id.tvDescribe,!TextUtils.isEmpty(item.getInfo())?item.getInfo():"");
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        LawyerGoodatBean item = getItem(position);
        if (checkedItems.contains(item)) {
            checkedItems.remove(item);
            notifyDataSetChanged();
        } else {
            // With three already picked, tapping an unpicked item is refused and a toast shows the
            // limit. Tapping a picked item still removes it.
            if(checkedItems.size()<MAX_SELECT_COUNT){
                checkedItems.add(item);
                notifyDataSetChanged();
            }else {
                ToastUtils.showShort("最多只能选择%s项",MAX_SELECT_COUNT);
            }
        }
    }
}
