/*
 * Fetches three agreement-style texts from the server, each by posting an empty form, parsing an
 * AgreementBean and delivering it on the Android main thread. Every method reports to the
 * callback's success or error method and skips delivery when the callback is null, though the
 * request is still sent.
 */
package com.telvefen.worker.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.worker.data.base.BaseModel;
import com.telvefen.worker.http.OnError;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.AgreementBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class AgreementModel extends BaseModel {

    //获取协议信息
    public static void getAgreementData(OnHttpParseResponse<AgreementBean> onResponse) {
        // The error lambda is cast to OnError so it is used as the error handler; results and
        // errors both arrive on the main thread.
        RxHttp.postForm("/lawyer/agreement")
                .asResponse(AgreementBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!ObjectUtils.isEmpty(onResponse)) {
                        onResponse.onSuccessResponse(result);
                    }
                }, (OnError) errorInfo -> {
                    if (!ObjectUtils.isEmpty(onResponse)) {
                        onResponse.onErrorResponse(errorInfo);
                    }
                });
    }

    //获取登录协议
    public static void getLoginAgreement(OnHttpParseResponse<AgreementBean> onResponse) {
        // Same flow as getAgreementData, posting to the login agreement endpoint instead.
        RxHttp.postForm("/lawyer/loginAgreement")
                .asResponse(AgreementBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!ObjectUtils.isEmpty(onResponse)) {
                        onResponse.onSuccessResponse(result);
                    }
                }, (OnError) errorInfo -> {
                    if (!ObjectUtils.isEmpty(onResponse)) {
                        onResponse.onErrorResponse(errorInfo);
                    }
                });
    }

    //获取关于我们
    public static void getAbout(OnHttpParseResponse<AgreementBean> onResponse) {
        // Same flow again against the about endpoint, still parsed as AgreementBean.
        RxHttp.postForm("/index/about")
                .asResponse(AgreementBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!ObjectUtils.isEmpty(onResponse)) {
                        onResponse.onSuccessResponse(result);
                    }
                }, (OnError) errorInfo -> {
                    if (!ObjectUtils.isEmpty(onResponse)) {
                        onResponse.onErrorResponse(errorInfo);
                    }
                });
    }
}
