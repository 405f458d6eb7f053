package com.telvefen.worker.model;

import java.util.List;

/**
 * One page of service orders (JSON form of /lawyer/orderList).
 */
public class OrderListBean {

    private boolean nothing;
    private List<OrderInfoBean.ListBean> list;

    public boolean isNothing() {
        return nothing;
    }

    public List<OrderInfoBean.ListBean> getList() {
        return list;
    }
}
