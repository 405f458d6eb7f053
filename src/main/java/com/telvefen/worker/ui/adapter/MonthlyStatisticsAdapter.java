/*
 * Shows monthly statistics rows: the date, plus the income and withdrawal amounts, each prefixed
 * with ¥.
 */
package com.telvefen.worker.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.worker.R;
import com.telvefen.worker.model.MonthlyBean;

public class MonthlyStatisticsAdapter extends BaseQuickAdapter<MonthlyBean.ListBean, BaseViewHolder> {


    public MonthlyStatisticsAdapter() {
        super(R.layout.item_monthly_statistics);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonthlyBean.ListBean item) {
        helper.setText(R.id.tvIncomeTime,TextUtils.isEmpty(item.getDate())?"":item.getDate());
        // The value is turned into text with String.valueOf. If that text is empty only "¥" shows;
        // otherwise a value of 30.5 becomes "¥30.5".
        helper.setText(R.id.tvIncomeNumber,String.valueOf(item.getGain()).isEmpty()?"¥":"¥"+item.getGain());
        helper.setText(R.id.tvWithdrawNumber,!String.valueOf(item.getApply()).isEmpty()?"¥"+item.getApply():"¥");
    }
}
