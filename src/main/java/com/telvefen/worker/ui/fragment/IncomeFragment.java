/*
 * Shows a paged list of income records using IncomeAdapter. BaseListFragment calls getData with a
 * page number. The request returns a GainBean, whose list and nothing flag are passed to setData
 * together with that same page.
 */
package com.telvefen.worker.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.data.model.WithDrawModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.GainBean;
import com.telvefen.worker.ui.adapter.IncomeAdapter;
import com.telvefen.worker.ui.base.BaseListFragment;

public class IncomeFragment extends BaseListFragment {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new IncomeAdapter();
    }

    @Override
    protected void getData(final int page) {
        // The page size is fixed at 10. page is final so the callback can hand it back to setData
        // unchanged.
        WithDrawModel.getGainData(page, 10, new OnHttpParseResponse<GainBean>() {
            @Override
            public void onSuccessResponse(GainBean result) {
                setData(result.getList(),page,result.isNothing());
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                // On failure the error message is shown and the loading state is cleared; setData
                // is not called.
                onFailed(error.getErrorMsg());
                hideLoading();
            }
        });
    }
}
