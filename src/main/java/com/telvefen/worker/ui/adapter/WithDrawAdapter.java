/*
 * Binds income records into item_withdraw rows, showing time, description, amount and status, each
 * blank when empty.
 */
package com.telvefen.worker.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.worker.R;
import com.telvefen.worker.model.IncomeBean;

/**
 * 提现
 */
public class WithDrawAdapter extends BaseQuickAdapter<IncomeBean.ListBean, BaseViewHolder> {

    public WithDrawAdapter() {
        super(R.layout.item_withdraw);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeBean.ListBean item) {
        helper.setText(R.id.tvWithdrawTime, TextUtils.isEmpty(item.getCreatetime_text()) ? "" : item.getCreatetime_text());
        helper.setText(R.id.tvTeamIncomeName, TextUtils.isEmpty(item.getDesc()) ? "" : item.getDesc());
        // The amount is always shown as negative: "35" becomes "-¥ 35", and an empty value becomes
        // "- ¥".
        helper.setText(R.id.tvTeamIncome, TextUtils.isEmpty(item.getMoney()) ? "- ¥" : "-¥ " + item.getMoney());
        helper.setText(R.id.tvState, TextUtils.isEmpty(item.getStatus_text()) ? "" : item.getStatus_text());
    }
}
