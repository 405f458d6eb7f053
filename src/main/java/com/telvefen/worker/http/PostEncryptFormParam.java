package com.telvefen.worker.http;

import rxhttp.wrapper.annotation.Param;
import rxhttp.wrapper.param.FormParam;
import rxhttp.wrapper.param.Method;

/**
 * Custom form param behind rxhttp.RxHttpPostEncryptFormParam. Nothing in the app sends through it;
 * the body is the plain form of FormParam (the server expects no encryption).
 */
@Param(methodName = "postEncryptForm")
public class PostEncryptFormParam extends FormParam {

    public PostEncryptFormParam(String url) {
        super(url, Method.POST);
    }

    // test/test1/test2 are sample hooks the generated chain mirrors; they change nothing.
    public PostEncryptFormParam test() {
        return this;
    }

    public PostEncryptFormParam test1(String name) {
        return this;
    }

    public PostEncryptFormParam test2(long size, float time) {
        return this;
    }

    public int add(int a, int b) {
        return a + b;
    }
}
