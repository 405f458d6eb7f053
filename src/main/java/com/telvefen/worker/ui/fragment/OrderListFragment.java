/*
 * Lists orders filtered by a status passed in through the fragment arguments. newInstance stores
 * the status in the Bundle, and getStatus reads it into a field the first time it is needed.
 * getData shows a loading indicator, asks HomeModel.orderList for a page of 10 with that status
 * and hands the rows and end flag to setData. Failures are shown as a short toast instead of going
 * to onFailed.
 */
package com.telvefen.worker.ui.fragment;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.data.model.HomeModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.OrderPageResponse;
import com.telvefen.worker.ui.adapter.OrderListAdapter;
import com.telvefen.worker.ui.base.BaseListFragment;

/**
 * 订单列表
 */
public class OrderListFragment extends BaseListFragment {

    /**
     * -1 marks the status as not yet read from the arguments; any other value is reused as it is.
     */
    private int status = -1;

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
        showLoading("加载中");
        HomeModel.orderList(getStatus(),page,10, new OnHttpParseResponse<OrderPageResponse>() {
            @Override
            public void onSuccessResponse(OrderPageResponse bean) {
                setData(bean.getList(), page, bean.isNothing());
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo info) {
                hideLoading();
                ToastUtils.showShort(info.getErrorMsg());
            }
        });
    }

    public static OrderListFragment newInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Example: newInstance(3) stores 3 under "status". The first call finds -1, reads 3 and caches
     * it, and later calls return 3 directly. If the key is absent, the default 0 is used.
     */
    private int getStatus() {
        if (status == -1) {
            status = requireArguments().getInt("status", 0);
        }
        return status;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
