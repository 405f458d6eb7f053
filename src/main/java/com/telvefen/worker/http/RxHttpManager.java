package com.telvefen.worker.http;

import android.app.Application;

import com.telvefen.worker.BuildConfig;
import com.telvefen.worker.data.api.CommonInterceptor;

import java.io.File;

import okhttp3.OkHttpClient;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.annotation.DefaultDomain;

public class RxHttpManager {

    /**
     * Relative paths such as "/lawyer/home" are joined to this. The Java system property api.host
     * overrides it, e.g. "http://127.0.0.1:8080/api/" for a local server.
     */
    @DefaultDomain
    public static String baseUrl = System.getProperty("api.host", BuildConfig.HOST_URL);

    public static void init(Application context) {
        baseUrl = System.getProperty("api.host", BuildConfig.HOST_URL);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new CommonInterceptor())//token头 + 401检查
                .build();
        RxHttpPlugins.init(client);
        //setCacheMode 用到的缓存目录
        RxHttpPlugins.setCache(new File(context.getCacheDir(), "RxHttpCache"));
    }
}
