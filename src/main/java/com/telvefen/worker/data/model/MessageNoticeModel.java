/*
 * Fetches paged notices and leave-messages, and posts replies to a message. Each call builds an
 * RxHttp form POST, parses the reply into the given type, and hands the result or error to the
 * optional callback on the Android main thread. replyLeaveMessage sends a pid together with the
 * reply content.
 */
package com.telvefen.worker.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.worker.data.base.BaseModel;
import com.telvefen.worker.http.OnError;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.LeaveMessageResponse;
import com.telvefen.worker.model.ListNoticeBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class MessageNoticeModel extends BaseModel {

    /**
     * type is sent unchanged alongside page and limit, with no range checks, and the reply parses
     * into ListNoticeBean.
     */
    public static void noticeList(int type, int page, int limit, final OnHttpParseResponse<ListNoticeBean> response) {
        RxHttp.postForm("/lawyer/notice")
                .add("type", type)
                .add("page", page)
                .add("limit", limit)
                .asResponse(ListNoticeBean.class)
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
     * Only the paging fields are sent, and page and limit pass through without bounds checks.
     */
    public static void getLeaveMessageList(int page, int limit, OnHttpParseResponse<LeaveMessageResponse> response) {
        RxHttp.postForm("/lawyer/messageList")
                .add("page", page)
                .add("limit", limit)
                .asResponse(LeaveMessageResponse.class)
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
     * content uses the unconditional add, so an empty reply is still posted; success yields a
     * plain String.
     */
    public static void replyLeaveMessage(int pid, String content, OnHttpParseResponse<String> response) {
        RxHttp.postForm("/lawyer/replyMessage")
                .add("pid", pid)
                .add("content", content)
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

}
