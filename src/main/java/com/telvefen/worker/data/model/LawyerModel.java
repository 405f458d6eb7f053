/*
 * Groups the lawyer-side requests: home data, the two certification submissions, accepting and
 * grabbing orders, the featured lawyer and task lists, and fetching a messaging signature. Every
 * method follows one shape: RxHttp builds a form POST, asResponse parses the body into the target
 * type, observeOn moves delivery to the Android main thread, and the subscriber forwards success
 * or error to the optional callback. The two apply methods add each field only when it carries a
 * value, so blank inputs are left out of the form instead of being sent empty. No state is kept
 * between calls.
 */
package com.telvefen.worker.data.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.telvefen.worker.data.base.BaseModel;
import com.telvefen.worker.http.OnError;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.AcceptOrderResponse;
import com.telvefen.worker.model.GrabBean;
import com.telvefen.worker.model.HomeBean;
import com.telvefen.worker.model.ImSignBean;
import com.telvefen.worker.model.LawyerBean;
import com.telvefen.worker.model.TaskBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

public class LawyerModel extends BaseModel {

    /**
     * Sends the same request as HomeModel.getHomeData, to the same endpoint and parsed into the
     * same HomeBean type.
     */
    public static void getHomeData(final OnHttpParseResponse<HomeBean> response) {
        RxHttp.postForm("/lawyer/home")
                .asResponse(HomeBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Skipping the call when the callback is null lets a caller discard the result
                    // entirely.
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
     * 认证资料 分段提交
     */
    public static void applyCertification(String avatar, String sex, String nickname,
                                          String tel, int areaId, String address,
                                          String education, String idcardAImage,
                                          String idcardBImage, final OnHttpParseResponse<String> response) {
        // Each three-argument add includes its field only when the flag is true. Strings are sent
        // only when TextUtils.isEmpty finds them non-null and non-empty, and areaId is dropped
        // only for the sentinel -1. Example: nickname "abc", tel "" and areaId -1 send nickname
        // but neither tel nor area_id, while areaId 0 would still be sent.
        RxHttp.postForm("/lawyer/apply1")
                .add("avatar", avatar, !TextUtils.isEmpty(avatar))
                .add("sex_data", sex, !TextUtils.isEmpty(sex))//Y N男 女
                .add("nickname", nickname, !TextUtils.isEmpty(nickname))
                .add("tel", tel, !TextUtils.isEmpty(tel))
                .add("area_id", areaId, areaId != -1)//父级ID
                .add("address", address, !TextUtils.isEmpty(address))
                .add("education", education, !TextUtils.isEmpty(education))
                .add("idcardA_image", idcardAImage, !TextUtils.isEmpty(idcardAImage))
                .add("idcardB_image", idcardBImage, !TextUtils.isEmpty(idcardBImage))
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Both success and error are delivered on the main thread, so the callback may
                    // touch views directly.
                    if (!ObjectUtils.isEmpty(response)) {
                        response.onSuccessResponse(result);
                    }
                }, (OnError) error -> {
                    if (!ObjectUtils.isEmpty(response)) {
                        response.onErrorResponse(error);
                    }
                });
    }

    public static void applyCompleteProfile(String license, String agency, String professionalField,
                                            String goodAtList, String licenseDate, String licenseImage,
                                            final OnHttpParseResponse<String> response) {
        // Applies the same omit-when-empty rule to all six string fields, so empty ones are left
        // out rather than sent blank. The client code places no order between this submission and
        // applyCertification.
        RxHttp.postForm("/lawyer/apply2")
                .add("license", license, !TextUtils.isEmpty(license))//经营许可证
                .add("agency", agency, !TextUtils.isEmpty(agency))
                .add("professional_field", professionalField, !TextUtils.isEmpty(professionalField))
                .add("good_at_list", goodAtList, !TextUtils.isEmpty(goodAtList))
                .add("license_date", licenseDate, !TextUtils.isEmpty(licenseDate))
                .add("license_image", licenseImage, !TextUtils.isEmpty(licenseImage))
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
     * 接收订单
     */
    public static void acceptNow(int id, int service_type, OnHttpParseResponse<AcceptOrderResponse> response) {
        // id and service_type are both sent unconditionally; unlike the apply methods, no sentinel
        // value drops a field here.
        RxHttp.postForm("/lawyer/accept")
                .add("id", id)
                .add("service_type", service_type)//service_type=1 闪电接单 service_type=2 普通接单
                .asResponse(AcceptOrderResponse.class)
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
     * 精选律师
     */
    public static void featuredLawyer(int goodat, int page, int limit,
                                      final OnHttpParseResponse<LawyerBean> response) {
        // Posts to an /index path rather than a /lawyer one and parses into LawyerBean; goodat,
        // page and limit are all sent exactly as given.
        RxHttp.postForm("/index/featuredLawyer")
                .add("goodat", goodat)
                .add("page", page)
                .add("limit", limit)
                .asResponse(LawyerBean.class)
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
     * The questionType argument is sent under the key question_type.
     */
    public static void task(int questionType, int page, int limit,
                            final OnHttpParseResponse<TaskBean> response) {
        // Uses the same paging pair as featuredLawyer, with no bounds check on page or limit, and
        // parses the reply into TaskBean.
        RxHttp.postForm("/lawyer/task")
                .add("question_type", questionType)
                .add("page", page)
                .add("limit", limit)
                .asResponse(TaskBean.class)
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
     * Sends userId under the key uid and parses the reply into ImSignBean, which the callback
     * receives on the main thread.
     */
    public static void getTencentSig(int userId, OnHttpParseResponse<ImSignBean> response) {
        RxHttp.postForm("/lawyer/getsig")
                .add("uid", userId)
                .asResponse(ImSignBean.class)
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
     * 接收订单
     */
    public static void grab(int id, OnHttpParseResponse<GrabBean> response) {
        // Only the order id is sent, with no service_type field, which is the request-level
        // difference from acceptNow. The reply parses into GrabBean rather than
        // AcceptOrderResponse.
        RxHttp.postForm("/lawyer/grab")
                .add("id", id)
                .asResponse(GrabBean.class)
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
