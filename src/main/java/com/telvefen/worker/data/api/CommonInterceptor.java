/*
 * Rewrites each request passing through OkHttp to carry an escaped User-Agent, a JSON content type
 * and the stored token, then checks successful JSON responses for a respCode of "401". A request
 * goes through intercept in order: rebuildRequest, then the network call, then rebuildResponse.
 * rebuildResponse reads a copy of the body and returns the original response unchanged. On "401",
 * checkToken moves to the main thread to send the user back to the login screen.
 */
package com.telvefen.worker.data.api;

import android.os.Build;
import android.webkit.WebSettings;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.telvefen.worker.ui.activity.LoginActivity;
import com.telvefen.worker.ui.activity.MainActivity;
import com.telvefen.worker.ui.base.MyApplication;
import com.telvefen.worker.ui.constant.AppConstant;
import com.telvefen.worker.ui.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonInterceptor implements Interceptor {
    @Override
    public synchronized Response intercept(Chain chain) throws IOException {
        Request request = rebuildRequest(chain.request());
        Response response = chain.proceed(request);
        return rebuildResponse(response);
    }

    private Request rebuildRequest(Request request) throws IOException {
        // The old User-Agent is removed before the new one is added, so only one is sent; header()
        // replaces any existing token header.
        return request.newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", getUserAgent())
                .addHeader("Content-Type", "application/json")
                .header("token", AppUtils.getToken())//token验证
                .build();
    }

    private static String getUserAgent() {
        String userAgent = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(MyApplication.get());
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private Response rebuildResponse(Response response) {
        try {
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    BufferedSource source = responseBody.source();
                    // Buffers the whole body and reads from a clone, so whoever receives the
                    // response can still read the body bytes.
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.buffer();
                    Charset charset = Charset.defaultCharset();
                    MediaType mediaType = responseBody.contentType();
                    if (mediaType != null) {
                        charset = mediaType.charset(charset);
                    }
                    String json = buffer.clone().readString(charset);
                    JSONObject object = new JSONObject(json);
                    // optString yields an empty string when respCode is missing; a body that is
                    // not a JSON object throws JSONException, which is printed and ignored.
                    String respCode = object.optString("respCode");
                    checkToken(respCode);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    private void checkToken(String respCode) {
        // Runs on the main thread because it shows a toast and starts activities; for any code
        // other than "401" it does nothing.
        Observable.just("401".equals(respCode))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginExpired -> {
                    if (loginExpired) {
                        ToastUtils.showShort("您尚未登录或登录已过期");
                        ActivityUtils.finishOtherActivities(MainActivity.class);
                        ActivityUtils.startActivity(LoginActivity.class);

                        //通知登录已过期
                        UiMessageUtils.getInstance().send(AppConstant.GO_TO_HOME_ACTION);
                    }
                });
    }

}
