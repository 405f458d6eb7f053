package com.telvefen.worker.http;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rxhttp.wrapper.annotation.Param;
import rxhttp.wrapper.param.AbstractBodyParam;
import rxhttp.wrapper.param.Method;

/**
 * Custom JSON param behind rxhttp.RxHttpPostEncryptJsonParam1. Nothing in the app sends through
 * it; the body is the fields as one JSON object (the server expects no encryption).
 */
@Param(methodName = "postEncryptJson1")
public class PostEncryptJsonParam1 extends AbstractBodyParam<PostEncryptJsonParam1> {

    private final Map<String, Object> fields = new LinkedHashMap<>();

    public PostEncryptJsonParam1(String url) {
        super(url, Method.POST);
    }

    // Sample hook the generated chain mirrors; it changes nothing.
    public void test() {
    }

    @Override
    public PostEncryptJsonParam1 add(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    @Override
    public RequestBody getRequestBody() {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(fields));
    }
}
