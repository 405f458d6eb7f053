/*
 * Reads and updates price settings. One call posts an empty form and parses a PriceBean; the other
 * posts a type and a price and expects a string reply. Both switch to the Android main thread
 * before calling back, and skip the callback when it is null.
 */
package com.telvefen.worker.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.worker.data.base.BaseModel;
import com.telvefen.worker.http.OnError;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.PriceBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class PriceModel extends BaseModel {

    public static void getPriceData(OnHttpParseResponse<PriceBean> onHttpParseResponse){
        RxHttp.postForm("/lawyer/getPrice")
                .asResponse(PriceBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(priceBean -> {
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onSuccessResponse(priceBean);
                    }
                },  (OnError) errorInfo -> {
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onErrorResponse(errorInfo);
                    }
                });
    }

    public static void editPrice(int type, int price,OnHttpParseResponse<String> onHttpParseResponse){
        // type and price are ints sent as form fields, and any value, including zero or a negative
        // number, goes out unchecked.
        RxHttp.postForm("/lawyer/editPrice")
                .add("type",type)
                .add("price",price)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // result is the reply parsed as a String. This code does not inspect it, so
                    // reaching this branch only means no error was raised.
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
