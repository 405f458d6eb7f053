/*
 * Lists service orders for one status. newInstance stores the status in the arguments, and
 * initView copies it into a field after super.initView. getData forwards that field and the page
 * to OrderModel.getOrderListData, which returns pages of 10. Rows go to setData after the loading
 * indicator is hidden; errors go to onFailed.
 */
package com.telvefen.worker.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.data.model.OrderModel;
import com.telvefen.worker.event.BindEventBus;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.OrderListBean;
import com.telvefen.worker.ui.adapter.ServiceOrderAdapter;
import com.telvefen.worker.ui.base.BaseListFragment;

@BindEventBus
public class ServiceOrderFragment extends BaseListFragment {
    /**
     * Set only in initView; until then it holds 0, so getData sends the argument value only once
     * initView has run.
     */
    private int status;

    public static ServiceOrderFragment newInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        ServiceOrderFragment fragment = new ServiceOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        status = getArguments().getInt("status");
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new ServiceOrderAdapter();
    }

    @Override
    protected void getData(int page) {
        getServiceOrderList(status, page);
    }

    /**
     * The status parameter shadows the field, so the request uses whatever value getData passes
     * in.
     */
    private void getServiceOrderList(int status, int page) {
        OrderModel.getOrderListData(status, page, 10, new OnHttpParseResponse<OrderListBean>() {
            @Override
            public void onSuccessResponse(OrderListBean orderListBean) {
                hideLoading();
                setData(orderListBean.getList(), page, orderListBean.isNothing());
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
