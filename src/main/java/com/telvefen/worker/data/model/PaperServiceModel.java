/*
 * One static call posts a form with five string fields and returns the parsed PaperOrder through
 * the callback on the main thread.
 */
package com.telvefen.worker.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.worker.data.base.BaseModel;
import com.telvefen.worker.http.OnError;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.PaperOrder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class PaperServiceModel extends BaseModel {
    public static void createPaper(String id, String name, String workhours, String finishdate, String total_price, OnHttpParseResponse<PaperOrder> onHttpParseResponse){
        // Every value is a string added without checks, so the caller must format the hours, date
        // and price. A null value is passed to RxHttp as it is.
        RxHttp.postForm("/lawyer/paper")
                .add("id",id)
                .add("name",name)
                .add("workhours",workhours)
                .add("finishdate",finishdate)
                .add("total_price",total_price)
                .asResponse(PaperOrder.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The reply is delivered on the main thread; with a null callback it is
                    // discarded.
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
