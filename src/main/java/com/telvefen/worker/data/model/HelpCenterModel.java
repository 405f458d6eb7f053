/*
 * Loads the help center list and a single help entry by id, each by posting a form, parsing the
 * response and delivering it to the callback on the Android main thread. A null callback skips
 * delivery while the request still goes out.
 */
package com.telvefen.worker.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.worker.http.OnError;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.HelpCenterBean;
import com.telvefen.worker.model.HelpDetailBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import rxhttp.RxHttp;

public class HelpCenterModel {

    //帮助中心列表
    public static void helpCenter(OnHttpParseResponse<List<HelpCenterBean>> onResponse) {
        // The response is parsed as a list of HelpCenterBean entries.
        RxHttp.postForm("/lawyer/helpcenter")
                .asResponseList(HelpCenterBean.class)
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

    //帮助详情
    public static void helpdetail(int id, OnHttpParseResponse<HelpDetailBean> onResponse) {
        // The integer id is sent as the id form field and the reply is parsed as one
        // HelpDetailBean.
        RxHttp.postForm("/lawyer/helpdetail")
                .add("id", id)
                .asResponse(HelpDetailBean.class)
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
