package com.telvefen.worker.data.base;

import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * Contract a presenter drives; bindLifecycle ties Rx subscriptions to the view's lifecycle.
 */
public interface BaseView {

    /**
     * 展示加载框
     *
     * @param msg 显示加载框的方式
     */
    void showLoading(String msg);

    /**
     * 隐藏加载框
     */
    void hideLoading();

    /**
     * 绑定生命周期
     *
     * @param <T> 范型
     * @return 生命周期
     */
    <T> LifecycleTransformer<T> bindLifecycle();

    /**
     * 失败的提示
     *
     * @param msg 失败提示语
     */
    void onFailed(String msg);

}
