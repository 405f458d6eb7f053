/*
 * Static order requests post a JSON body and report the parsed reply through the caller's
 * OnHttpParseResponse on the Android main thread. The list call passes a status and paging values.
 * The cancel call passes one id and expects a plain string reply.
 */
package com.telvefen.worker.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.worker.data.base.BaseModel;
import com.telvefen.worker.http.OnError;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.OrderListBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class OrderModel extends BaseModel {
    public static void getOrderListData(int order_status,int page,int limit, OnHttpParseResponse<OrderListBean> onHttpParseResponse) {
        // postJson sends the added fields as a JSON object, unlike the form posts in the notice
        // and price calls. The page and limit values are sent as given, with no check for zero or
        // negative values.
        RxHttp.postJson("/lawyer/orderList")
                .add("order_status",order_status)
                .add("page",page)
                .add("limit",limit)
                .asResponse(OrderListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderListBean -> {
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onSuccessResponse(orderListBean);
                    }
                },  (OnError) errorInfo -> {
                    // When the callback is null, delivery is skipped, so a failure goes unreported
                    // to that caller.
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onErrorResponse(errorInfo);
                    }
                });
    }

    public static void getOrderCancelData(int id,OnHttpParseResponse<String> onHttpParseResponse) {
        RxHttp.postJson("/order/cancel")
                .add("id",id)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onSuccessResponse(result);
                    }
                },  (OnError) errorInfo -> {
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onErrorResponse(errorInfo);
                    }
                });
    }
}
