/*
 * Fetches the authentication agreement by posting an empty form to the same endpoint
 * AgreementModel.getAgreementData uses, then passes the parsed AgreementBean, or the error, to the
 * callback on the main thread.
 */
package com.telvefen.worker.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.worker.data.base.BaseModel;
import com.telvefen.worker.http.OnError;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.AgreementBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class AuthenticationModel extends BaseModel {
    //获取认证协议信息
    public static void getAgreementData(OnHttpParseResponse<AgreementBean> onResponse) {
        RxHttp.postForm("/lawyer/agreement")
                .asResponse(AgreementBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A null callback drops the result, but the request is still made.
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
