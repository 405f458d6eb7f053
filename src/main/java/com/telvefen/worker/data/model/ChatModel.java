/*
 * Posts a user id to the chat functions endpoint and hands the parsed ChatFunctions, or the error,
 * to the callback on the Android main thread. Unlike most model classes here it does not extend
 * BaseModel.
 */
package com.telvefen.worker.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.worker.http.OnError;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.ChatFunctions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class ChatModel {
    public static void chatFunctions(String userId, OnHttpParseResponse<ChatFunctions> onResponse) {
        // userId is sent as the user_id form field; a null callback means nothing is delivered.
        RxHttp.postForm("/lawyer/chatFunctions")
                .add("user_id", userId)
                .asResponse(ChatFunctions.class)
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
