/*
 * Fetches a list of LawyerGoodatBean entries by posting an empty form, and delivers the list to
 * the callback on the Android main thread.
 */
package com.telvefen.worker.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.worker.data.base.BaseModel;
import com.telvefen.worker.http.OnError;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.LawyerGoodatBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import rxhttp.RxHttp;

public class PublicModel extends BaseModel {

    public static void lawyerList(OnHttpParseResponse<List<LawyerGoodatBean>> onHttpParseResponse){
        RxHttp.postForm("/common/goodat")
                .asResponseList(LawyerGoodatBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lawyerGoodatBeans -> {
                    // Only the callback is checked for null here; the list itself is passed on
                    // without checks.
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onSuccessResponse(lawyerGoodatBeans);
                    }
                },  (OnError) errorInfo -> {
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onErrorResponse(errorInfo);
                    }
                });
    }
}
