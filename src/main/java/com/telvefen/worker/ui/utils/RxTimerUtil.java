package com.telvefen.worker.ui.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * One pending one-shot timer at a time; its callback runs on the main thread.
 */
public class RxTimerUtil {
    private static Disposable mDisposable;

    /**
     * Runs next once after millis. A timer still pending is cancelled first.
     */
    public static void timer(long millis, IRxNext next) {
        cancel();
        mDisposable = Observable.timer(millis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(number -> {
                    mDisposable = null;
                    if (next != null) {
                        next.doNext(number);
                    }
                });
    }

    /**
     * 取消订阅
     */
    public static void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = null;
    }

    public interface IRxNext {
        void doNext(long number);
    }
}
