/*
 * Serves the profile screen: loading profile data, reporting coordinates, fetching the system
 * notice, reading an unread total and editing profile settings. Each method issues one RxHttp form
 * POST, parses the reply into the named type and calls the optional callback on the Android main
 * thread. editUser is a partial update: it adds each field only when it carries a value, so fields
 * given as empty or -1 are left out of the form.
 */
package com.telvefen.worker.data.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.worker.data.base.BaseModel;
import com.telvefen.worker.http.OnError;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.MineBean;
import com.telvefen.worker.model.SysnoticeBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class MineModel extends BaseModel {

    /**
     * Posts no fields; the reply is parsed into MineBean.
     */
    public static void getMineData(final OnHttpParseResponse<MineBean> response) {
        RxHttp.postForm("/lawyer/index")
                .asResponse(MineBean.class)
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
     * Latitude and longitude travel as strings, so the formatting and precision are whatever the
     * caller passes in; nothing is parsed or validated here.
     */
    public static void reportLocation(String lat, String lng,
                                      final OnHttpParseResponse<String> response) {
        RxHttp.postForm("/lawyer/setcoord")
                .add("lat", lat)
                .add("lng", lng)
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
     * Takes no parameters, so every call posts the same empty form and parses the reply into
     * SysnoticeBean.
     */
    public static void sysnotice(final OnHttpParseResponse<SysnoticeBean> response) {
        RxHttp.postForm("/lawyer/sysnotice")
                .asResponse(SysnoticeBean.class)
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
     * Posts to a /common path rather than a /lawyer one and parses the body into an Integer, so
     * the success callback receives a boxed number rather than a bean.
     */
    public static void getUnreadTotal(String txUserId, OnHttpParseResponse<Integer> response) {
        RxHttp.postForm("/common/unread")
                .add("txuserid", txUserId)
                .asResponse(Integer.class)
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
     * Strings are added only when non-empty, and the three switches only when not -1, so -1 skips
     * a switch while 0 and 1 are both sent. For example, editUser("", "a.png", null, 1, -1, 0, cb)
     * posts avatar=a.png, switch_notice=1 and switch_sound=0, and omits nickname, good_at_list and
     * switch_shock.
     */
    public static void editUser(String nickname, String avatar, String goodAtList, int notice, int shock, int sound, final OnHttpParseResponse<String> response) {
        RxHttp.postForm("/lawyer/editLawyer")
                .add("nickname", nickname, !TextUtils.isEmpty(nickname))
                .add("avatar", avatar, !TextUtils.isEmpty(avatar))
                .add("good_at_list", goodAtList, !TextUtils.isEmpty(goodAtList))
                .add("switch_notice", notice, notice != -1)//开启消息推送
                .add("switch_shock", shock, shock != -1)//开启震动
                .add("switch_sound", sound, sound != -1)//开启声音
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Delivery is on the main thread, so the callback can update the settings UI
                    // directly.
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
