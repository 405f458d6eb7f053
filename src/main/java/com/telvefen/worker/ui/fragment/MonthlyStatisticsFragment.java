/*
 * Shows a paged list of monthly records. Each page request goes to WithDrawModel.getMonthlyData
 * with a fixed size of 10. The reply's list and end flag go to setData, and
 * MonthlyStatisticsAdapter draws the rows.
 */
package com.telvefen.worker.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.data.model.WithDrawModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.MonthlyBean;
import com.telvefen.worker.ui.adapter.MonthlyStatisticsAdapter;
import com.telvefen.worker.ui.base.BaseListFragment;

public class MonthlyStatisticsFragment extends BaseListFragment {
    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MonthlyStatisticsAdapter();
    }

    @Override
    protected void getData(int page) {
        // The page number received from the base class is handed back to setData unchanged, along
        // with the rows it produced.
        WithDrawModel.getMonthlyData(page,10,new OnHttpParseResponse<MonthlyBean>(){

            @Override
            public void onSuccessResponse(MonthlyBean monthlyBean) {
                setData(monthlyBean.getList(),page,monthlyBean.isNothing());
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo info) {
                // Both branches end in hideLoading, so the indicator is cleared whether the
                // request succeeds or fails.
                onFailed(info.getErrorMsg());
                hideLoading();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
