package com.telvefen.worker.http;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The error consumer the models pass to subscribe, cast from a lambda: (OnError) errorInfo -> …
 */
public interface OnError extends Consumer<Throwable> {

    @Override
    default void accept(Throwable throwable) throws Exception {
        onError(new ErrorInfo(throwable));
    }

    void onError(ErrorInfo error) throws Exception;
}
