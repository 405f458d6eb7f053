/*
 * Carries the login lifecycle requests: a token-based fast login, sending an SMS code, logging in
 * with mobile number and code, and logging out. Both login calls parse the reply into
 * UserDataBean, while sendsms and logout expect a plain String. Each method posts a form through
 * RxHttp, delivers on the Android main thread and forwards to an optional callback. No client-side
 * check is made on the token, mobile or captcha before the request is built.
 */
package com.telvefen.worker.data.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.worker.data.base.BaseModel;
import com.telvefen.worker.http.OnError;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.UserDataBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class LoginModel extends BaseModel {

    /**
     * The token is added with the two-argument add, which has no emptiness flag, so an empty
     * string is still put into the form.
     */
    public static void fastLogin(String loginToken, final OnHttpParseResponse<UserDataBean> response) {
        RxHttp.postForm("/lawyer/fastlogin")
                .add("loginToken", loginToken)
                .asResponse(UserDataBean.class)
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
     * The caller-chosen event string is sent alongside mobile without validation, and the reply is
     * parsed as a plain String.
     */
    public static void sendsms(String mobile, String event, final OnHttpParseResponse<String> response) {
        RxHttp.postForm("/sms/sendsms")
                .add("mobile", mobile)
                .add("event", event)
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
     * Sends mobile and captcha together. Nothing here ties this call to an earlier sendsms, so
     * that ordering rests with the caller.
     */
    public static void mobilelogin(String mobile, String captcha, final OnHttpParseResponse<UserDataBean> response) {
        RxHttp.postForm("/lawyer/mobilelogin")
                .add("mobile", mobile)
                .add("captcha", captcha)
                .asResponse(UserDataBean.class)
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
     * No form fields are posted, and a null callback is tolerated just as in the other methods.
     */
    public static void logout(final OnHttpParseResponse<String> response) {
        RxHttp.postForm("/lawyer/logout")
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
