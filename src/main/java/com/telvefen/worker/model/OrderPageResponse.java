package com.telvefen.worker.model;

import java.util.List;

/**
 * One page of orders (/lawyer/worklist, /lawyer/orderList). nothing is true when no page follows.
 */
public class OrderPageResponse {

    private boolean nothing;
    private List<OrderBean> list;

    public boolean isNothing() {
        return nothing;
    }

    public List<OrderBean> getList() {
        return list;
    }
}
