/*
 * Wraps shared server calls: a contact phone number, image upload, version info, area lookup by
 * parent, a full province-city-district tree, and article details. Each call posts a form through
 * RxHttp, switches to the Android main thread and hands the result or error to a callback; a null
 * callback gets nothing. uploadImg runs all uploads at once and reports progress. getAreapick
 * builds the area tree once and keeps it as JSON in SPUtils under the key "city".
 */
package com.telvefen.worker.data.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvefen.worker.data.base.BaseModel;
import com.telvefen.worker.http.OnError;
import com.telvefen.worker.http.OnHttpParseProgress;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.AllCityPickBean;
import com.telvefen.worker.model.ArticleDetailBean;
import com.telvefen.worker.model.CommonAreaPickBean;
import com.telvefen.worker.model.CommonVersion;
import com.telvefen.worker.ui.view.PickCityView.AddressBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;
import rxhttp.wrapper.cahce.CacheMode;

public class CommonModel extends BaseModel {

    //获取联系电话
    public static void getCommonKftel(OnHttpParseResponse<String> onResponse) {
        // The response data is parsed as a plain String.
        RxHttp.postForm("/common/kftel")
                .asResponse(String.class)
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

    //上传图片
    public static void uploadImg(List<String> picList, OnHttpParseProgress<List<String>> progress) {
        // resultList collects returned strings in arrival order, which may differ from picList
        // order because merge interleaves the uploads.
        List<String> resultList = new ArrayList<>();
        List<Observable<String>> observables = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            // Each file is sent as the form field file with 60 second timeouts; nothing runs until
            // merge subscribes.
            observables.add(RxHttp.postForm("/upload/uploadImg")
                    .connectTimeout(60000)
                    .readTimeout(60000)
                    .writeTimeout(60000)
                    .addFile("file", picList.get(i))
                    .asResponse(String.class)
                    .observeOn(AndroidSchedulers.mainThread())
            );
        }
        // doOnNext adds each result before the subscriber runs, so progress receives the count
        // done so far: with three paths it sees 1, 2 and 3, then onSuccessResponse gets all three.
        // The first failure ends the merge with onErrorResponse and no success call; an empty
        // picList completes at once with an empty list.
        Observable.merge(observables).doOnNext(response -> {
            resultList.add(response);
        }).subscribe((url) -> {
            if (!ObjectUtils.isEmpty(progress)) {
                progress.progress(resultList.size(), 0, 0);
            }
        }, (OnError) errorInfo -> {
            if (!ObjectUtils.isEmpty(progress)) {
                progress.onErrorResponse(errorInfo);
            }
        }, () -> {
            if (!ObjectUtils.isEmpty(progress)) {
                progress.onSuccessResponse(resultList);
            }
        });
    }

    //获取当前最新版本信息
    public static void getCommonVersion(OnHttpParseResponse<CommonVersion> onResponse) {
        // Requests the latest version information from the version2 endpoint.
        RxHttp.postForm("/common/version2")
                .asResponse(CommonVersion.class)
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

    //按父级id获取地区
    public static void getAreapick2(int pid, OnHttpParseResponse<List<CommonAreaPickBean>> onResponse) {
        // pid is sent as a form field and the response is parsed as a list of child areas.
        RxHttp.postForm("/common/areapick2")
                .add("pid", pid)
                .asResponseList(CommonAreaPickBean.class)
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

    //获取省市区
    public static void getAreapick(OnHttpParseResponse<List<AddressBean>> onResponse) {
        Gson gson = new Gson();
        // The cache mode reads RxHttp's cache first and only requests the network when that read
        // fails.
        RxHttp.postForm("/common/areapick")
                .setCacheMode(CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK)//优先读取缓存失败则再请求网络
                .asResponse(AllCityPickBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!ObjectUtils.isEmpty(onResponse)) {
                        // A tree already stored under "city" takes priority: the fresh result is
                        // then ignored and the stored JSON is returned.
                        String cachedTree = SPUtils.getInstance().getString("city");
                        if (TextUtils.isEmpty(cachedTree)) {
                            List<AddressBean> addressBeans = new ArrayList<>();
                            // A null result skips building, so an empty list is stored as "[]" and
                            // later calls read it back as empty.
                            if (result != null) {
                                // Builds the tree by parent id: each lv1 row gets the lv2 rows
                                // whose pid equals its id, and each of those cities gets the lv3
                                // rows whose pid equals the city id; for example a province with
                                // id 11 collects the cities with pid 11.
                                List<CommonAreaPickBean> provinces = result.getLv1();
                                for (CommonAreaPickBean province : provinces) {
                                    AddressBean provinceBean = new AddressBean();
                                    provinceBean.setCommonAreaPickBean(province);
                                    int provinceId = province.getId();
                                    List<AddressBean.CityBean> cityBeans = new ArrayList<>();
                                    for (CommonAreaPickBean cityRow : result.getLv2()) {
                                        if (provinceId == cityRow.getPid()) {
                                            AddressBean.CityBean cityBean = new AddressBean.CityBean();
                                            cityBean.setCommonAreaPickBean(cityRow);
                                            int cityId = cityRow.getId();
                                            List<AddressBean.CityBean.Area> listArea = new ArrayList<>();
                                            for (CommonAreaPickBean areaRow : result.getLv3()) {
                                                if (cityId == areaRow.getPid()) {
                                                    AddressBean.CityBean.Area areaBean = new AddressBean.CityBean.Area();
                                                    areaBean.setCommonAreaPickBean(areaRow);
                                                    listArea.add(areaBean);
                                                }
                                            }
                                            cityBean.setChild(listArea);
                                            cityBeans.add(cityBean);
                                        }
                                    }
                                    provinceBean.setChild(cityBeans);
                                    addressBeans.add(provinceBean);
                                }
                            }
                            String json = gson.toJson(addressBeans);
                            // The tree is saved before delivery so later calls take the stored
                            // branch.
                            SPUtils.getInstance().put("city", json);
                            onResponse.onSuccessResponse(addressBeans);
                        } else {
                            // TypeToken gives Gson the generic list type it needs to rebuild
                            // AddressBean objects.
                            List<AddressBean> list = gson.fromJson(cachedTree, new TypeToken<List<AddressBean>>() {
                            }.getType());
                            onResponse.onSuccessResponse(list);
                        }
                    }
                }, (OnError) errorInfo -> {
                    if (!ObjectUtils.isEmpty(onResponse)) {
                        onResponse.onErrorResponse(errorInfo);
                    }
                });
    }

    //获取内容详情
    public static void articleDetail(String id, OnHttpParseResponse<ArticleDetailBean> onResponse) {
        // The id field is sent only when id is non-empty; otherwise the form is posted without it.
        RxHttp.postForm("/common/articleDetail")
                .add("id", id, !TextUtils.isEmpty(id))
                .asResponse(ArticleDetailBean.class)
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
