/*
 * Lists pending work orders for one service type. newInstance puts the type in the arguments under
 * "service_type", and getServiceType reads and caches it on first use. getData fetches pages of 10
 * from HomeModel.worklist and passes the rows and end flag to setData, or the error message to
 * onFailed. Rows are drawn by the same OrderListAdapter used for orders.
 */
package com.telvefen.worker.ui.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.data.model.HomeModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.OrderPageResponse;
import com.telvefen.worker.ui.adapter.OrderListAdapter;
import com.telvefen.worker.ui.base.BaseListFragment;

/**
 * 待处理工单列表
 */
public class PendingWorkListFragment extends BaseListFragment {

    /**
     * Holds -1 until getServiceType copies the argument in. requireArguments throws if the
     * fragment was created without arguments, so instances should come from newInstance.
     */
    private int serviceType = -1;

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new OrderListAdapter();
    }

    @Override
    protected boolean isAdapterEmpty() {
        return true;
    }

    @Override
    protected void getData(int page) {
        HomeModel.worklist(getServiceType(), page, 10, new OnHttpParseResponse<OrderPageResponse>() {
            @Override
            public void onSuccessResponse(OrderPageResponse bean) {
                setData(bean.getList(), page, bean.isNothing());
            }

            @Override
            public void onErrorResponse(ErrorInfo info) {
                onFailed(info.getErrorMsg());
            }
        });
    }

    public static PendingWorkListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("service_type", type);
        PendingWorkListFragment fragment = new PendingWorkListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private int getServiceType() {
        if (serviceType == -1) {
            serviceType = requireArguments().getInt("service_type", 0);
        }
        return serviceType;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
