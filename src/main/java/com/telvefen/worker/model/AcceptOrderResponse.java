package com.telvefen.worker.model;

/**
 * 接单结果 of /lawyer/accept: the client and the order just taken. SuccessfulOrderActivity
 * carries it as Gson text in an extra and reads it back.
 */
public class AcceptOrderResponse {

    private OrderBean.UserBean user;
    private OrderBean order;

    public OrderBean.UserBean getUser() {
        return user;
    }

    public OrderBean getOrder() {
        return order;
    }
}
