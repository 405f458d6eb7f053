/*
 * Wraps four form-POST endpoints for home data, work status and order lists as static calls that
 * report back through an OnHttpParseResponse callback. Each method builds a form with RxHttp and
 * has asResponse parse the reply into the requested type. It then moves delivery to the Android
 * main thread and routes the parsed value to onSuccessResponse, or the failure to onErrorResponse.
 * The methods share no state and need no call order, and each call fires one independent request.
 */
package com.telvefen.worker.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.worker.data.base.BaseModel;
import com.telvefen.worker.http.OnError;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.HomeBean;
import com.telvefen.worker.model.OrderPageResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class HomeModel extends BaseModel {

    /**
     * Posts with no form fields to the same endpoint that LawyerModel.getHomeData requests.
     * Nothing is returned, so the caller has no handle with which to cancel the request.
     */
    public static void getHomeData(final OnHttpParseResponse<HomeBean> response) {
        RxHttp.postForm("/lawyer/home")
                .asResponse(HomeBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A null callback is allowed, and the result is then simply dropped, so
                    // passing null makes the call fire-and-forget.
                    if (!ObjectUtils.isEmpty(response)) {
                        response.onSuccessResponse(result);
                    }
                }, (OnError) error -> {
                    // Failures also arrive here on the main thread, because observeOn sits before
                    // subscribe in the chain.
                    if (!ObjectUtils.isEmpty(response)) {
                        response.onErrorResponse(error);
                    }
                });
    }

    /**
     * The int is forwarded unchanged; no range check happens on the client.
     */
    public static void atwork(int atwork, final OnHttpParseResponse<String> response) {
        RxHttp.postForm("/lawyer/atwork")
                .add("atwork", atwork)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!ObjectUtils.isEmpty(response)) {
                        response.onSuccessResponse(result);
                    }
                }, (OnError) error -> {
                    if (!ObjectUtils.isEmpty(response)) {
                        response.onErrorResponse(error);
                    }
                });
    }

    /**
     * page and limit are passed through without validation, so a caller wanting the next page must
     * increment page itself. Only the filter key service_type separates this request from
     * orderList.
     */
    public static void worklist(int serviceType, int page, int limit, final OnHttpParseResponse<OrderPageResponse> response) {
        RxHttp.postForm("/lawyer/worklist")
                .add("service_type", serviceType)
                .add("page", page)
                .add("limit", limit)
                .asResponse(OrderPageResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!ObjectUtils.isEmpty(response)) {
                        response.onSuccessResponse(result);
                    }
                }, (OnError) error -> {
                    if (!ObjectUtils.isEmpty(response)) {
                        response.onErrorResponse(error);
                    }
                });
    }

    /**
     * Same paging pair as worklist, but filtered by order_status and parsed into the same
     * OrderPageResponse type.
     */
    public static void orderList(int orderStatus, int page, int limit, final OnHttpParseResponse<OrderPageResponse> response) {
        RxHttp.postForm("/lawyer/orderList")
                .add("order_status", orderStatus)
                .add("page", page)
                .add("limit", limit)
                .asResponse(OrderPageResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!ObjectUtils.isEmpty(response)) {
                        response.onSuccessResponse(result);
                    }
                }, (OnError) error -> {
                    if (!ObjectUtils.isEmpty(response)) {
                        response.onErrorResponse(error);
                    }
                });
    }

}
