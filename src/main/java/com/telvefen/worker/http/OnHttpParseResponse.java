package com.telvefen.worker.http;

/**
 * A request's outcome, delivered on the main thread. Keep it to these two methods: the screens'
 * anonymous implementations call their own onFailed/showToast… unqualified.
 */
public interface OnHttpParseResponse<T> {

    void onSuccessResponse(T result);

    void onErrorResponse(ErrorInfo error);
}
