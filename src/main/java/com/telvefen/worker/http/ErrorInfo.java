/*
 * Turns any request failure into a message for the user and a numeric code. The constructor tests
 * the throwable's type in a fixed order, and the first match picks the message. Only HTTP status
 * failures and parse failures with a numeric code change the code from -1. Whatever branch runs,
 * an empty or null message is replaced by the generic text, so getErrorMsg never returns null.
 */
package com.telvefen.worker.http;

import com.google.gson.JsonParseException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

/**
 * Any request failure turned into the text the toasts show; the code is the server's respCode
 * (or the HTTP status), -1 when there is none.
 */
public class ErrorInfo {

    private int errorCode = -1;
    private String errorMsg;
    private final Throwable throwable;

    public ErrorInfo(Throwable throwable) {
        this.throwable = throwable;
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            errorMsg = "网络连接失败，请检查网络";
        } else if (throwable instanceof InterruptedIOException || throwable instanceof TimeoutException) {
            // SocketTimeoutException is an InterruptedIOException, as is OkHttp's call timeout
            errorMsg = "网络请求超时，请稍后再试";
        } else if (throwable instanceof HttpStatusCodeException) {
            // A 502 reply, for example, gives errorCode 502, and the status also appears inside
            // the message.
            errorCode = ((HttpStatusCodeException) throwable).getStatusCode();
            errorMsg = "服务器异常(" + errorCode + ")，请稍后再试";
        } else if (throwable instanceof JsonParseException) {
            errorMsg = "数据解析失败，请稍后再试";
        } else if (throwable instanceof ParseException) {
            try {
                // ResponseParser puts the respCode text here, so "403" becomes 403; a code that
                // isn't a number leaves errorCode at -1.
                errorCode = Integer.parseInt(((ParseException) throwable).getErrorCode());
            } catch (NumberFormatException ignored) {
            }
            // For a reply other than 200, this is the server's respMsg.
            errorMsg = throwable.getMessage();
        } else {
            errorMsg = throwable.getMessage();
        }
        if (errorMsg == null || errorMsg.isEmpty()) {
            errorMsg = "请求失败，请稍后再试";
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
