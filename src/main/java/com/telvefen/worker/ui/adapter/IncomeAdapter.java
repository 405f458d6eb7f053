/*
 * Lists income records. Each GainBean.ListBean row shows its description, amount, time and kind
 * text, and empty fields are shown blank.
 */
package com.telvefen.worker.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.worker.R;
import com.telvefen.worker.model.GainBean;

public class IncomeAdapter extends BaseQuickAdapter<GainBean.ListBean, BaseViewHolder> {
    public IncomeAdapter() {
        super(R.layout.item_income);
    }

    @Override
    protected void convert(BaseViewHolder helper, GainBean.ListBean item) {
        // Money shows as "+ ¥ 12.5" when present and as the bare prefix "+ ¥" when empty.
        helper
                .setText(R.id.tvTeamIncomeName,
                        TextUtils.isEmpty(item.getDesc()) ? "" : item.getDesc())
                .setText(R.id.tvTeamIncome, TextUtils.isEmpty(item.getMoney()) ? "+ ¥" : "+ ¥ " + item.getMoney())
                .setText(R.id.tvTeamIncomeTime,
                        TextUtils.isEmpty(item.getCreatetime_text()) ? "" : item.getCreatetime_text())
        .setText(R.id.tvState, !TextUtils.isEmpty(item.getKind_text())?item.getKind_text():"");
    }
}
