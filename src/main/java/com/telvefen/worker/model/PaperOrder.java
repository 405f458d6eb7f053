/*
 * Binds an order response through Gson SerializedName annotations, mapping the keys accept, paystr
 * and order_id onto the three fields.
 */
package com.telvefen.worker.model;

import com.google.gson.annotations.SerializedName;

/**
 * 订单信息
 */

public class PaperOrder {
    /**
     * accept : 1
     * order_id : 206
     */

    @SerializedName("accept")
    private int accept;
    @SerializedName("paystr")
    private String paystr;
    /**
     * The JSON key order_id differs from the Java name, so the field can be renamed freely, but
     * changing this annotation breaks binding.
     */
    @SerializedName("order_id")
    private String orderId;

    public int getAccept() {
        return accept;
    }

    public void setAccept(int accept) {
        this.accept = accept;
    }

    public String getPaystr() {
        return paystr;
    }

    public void setPaystr(String paystr) {
        this.paystr = paystr;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
