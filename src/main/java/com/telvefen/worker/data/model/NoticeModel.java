/*
 * Two static calls fetch notice data over HTTP. Each posts a form to a fixed path, parses the
 * reply into a bean, moves to the Android main thread and hands the bean or the error to the
 * caller's callback. No state is shared between calls. A call sends its request even when the
 * callback is null, and the result is then dropped.
 */
package com.telvefen.worker.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.worker.data.base.BaseModel;
import com.telvefen.worker.http.OnError;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.MessageNoticeBean;
import com.telvefen.worker.model.NoticeBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class NoticeModel extends BaseModel {
    public static void getNoticeInfoData(OnHttpParseResponse<MessageNoticeBean> onHttpParseResponse){
        // No fields are added, so the form body is empty, and the reply is parsed as a
        // MessageNoticeBean.
        RxHttp.postForm("/lawyer/noticeInfo")
                .asResponse(MessageNoticeBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageNoticeBean -> {
                    // This runs on the main thread because of observeOn, so the callback may touch
                    // views directly.
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onSuccessResponse(messageNoticeBean);
                    }
                },  (OnError) errorInfo -> {
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onErrorResponse(errorInfo);
                    }
                });
    }

    public static void getNoticeDetail(int id,OnHttpParseResponse<NoticeBean> onHttpParseResponse){
        RxHttp.postForm("/lawyer/noticeDetail")
                .add("id",id)
                .asResponse(NoticeBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noticeBean -> {
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onSuccessResponse(noticeBean);
                    }
                },  (OnError) errorInfo -> {
                    if (!ObjectUtils.isEmpty(onHttpParseResponse)){
                        onHttpParseResponse.onErrorResponse(errorInfo);
                    }
                });
    }
}
