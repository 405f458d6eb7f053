/*
 * Base presenter that holds its view through a soft reference and its model directly; getView may
 * return null once the view is collected or detachView clears it, which isViewAttached checks.
 */
package com.telvefen.worker.data.base;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;

public abstract class BasePresenter<V extends BaseView, M extends BaseModel> {
    private Reference<V> mViewRef;
    private M mModel;

    public BasePresenter(V view, M model) {
        mViewRef = new SoftReference<V>(view);
        mModel = model;
    }

    protected V getView() {
        return mViewRef.get();
    }

    protected M getModel() {
        return mModel;
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    public void detachView() {
        if (mViewRef != null)
            mViewRef.clear();
    }

}
