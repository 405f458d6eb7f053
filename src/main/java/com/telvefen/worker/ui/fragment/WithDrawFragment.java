/*
 * Shows the paged withdrawal history. getData requests pages of 10 from
 * WithDrawModel.getWithdrawData, passes the rows, page and end flag to setData, then hides the
 * loading indicator. Errors go to onFailed before the indicator is hidden. Rows are drawn by
 * WithDrawAdapter, and no presenter is created.
 */
package com.telvefen.worker.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.data.model.WithDrawModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.IncomeBean;
import com.telvefen.worker.ui.adapter.WithDrawAdapter;
import com.telvefen.worker.ui.base.BaseListFragment;

public class WithDrawFragment extends BaseListFragment {
    @Override
    protected BaseQuickAdapter getAdapter() {
        return new WithDrawAdapter();
    }

    @Override
    protected void getData(int page) {
        // The page number is handed back to setData together with the rows it produced.
        WithDrawModel.getWithdrawData(page, 10, new OnHttpParseResponse<IncomeBean>() {
            @Override
            public void onSuccessResponse(IncomeBean incomeBean) {
                setData(incomeBean.getList(), page, incomeBean.isNothing());
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo info) {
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
