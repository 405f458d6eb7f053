/*
 * Base for presenter-driven fragments: onCreateView inflates the subclass layout once and keeps it
 * in mRootView, binds views, creates the presenter and then calls initView, which subclasses
 * override for setup that needs bound views. onResume styles the status bar against a view tagged
 * "toolbar" when one exists. onDestroy releases the bindings, detaches the presenter and hides any
 * wait dialog.
 */
package com.telvefen.worker.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.ui.utils.ToolbarHelper;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxFragment;

public abstract class BaseFragment<P extends BasePresenter> extends RxFragment {
    private View mRootView;
    protected P mPresenter;
    private Unbinder unbinder;
    private TipDialog mWaitDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view survives view re-creation, so a later call reuses it instead of inflating
        // again; binding and presenter creation still run on every call.
        if (mRootView == null) {
            mRootView = inflater.inflate(getContentView(), container, false);
        }
        unbinder = ButterKnife.bind(this, mRootView);
        // The presenter is created before initView, so overrides can already use it.
        mPresenter = createPresenter();
        initView(mRootView);
        setHasOptionsMenu(true);
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = mRootView.findViewWithTag("toolbar");
        // Only fragments whose layout has a view tagged "toolbar" get status bar styling.
        if (view != null) ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .titleBar(view)
                .flymeOSStatusBarFontColor(R.color.black)
                .statusBarColor(R.color.transparent)
                .init();
    }

    protected void initView(View view) {

    }

    protected abstract int getContentView();

    protected abstract P createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        hideLoading();
    }

    protected void setToolbarTitle(String title) {
        setToolbarTitle(title, R.color.black);
    }

    protected void setToolbarTitle(String title, int color) {
        View view = mRootView.findViewWithTag("toolbar");
        // A title is added only when the tagged view is a Toolbar; any other tagged view is left
        // alone.
        if (view instanceof Toolbar) {
            ToolbarHelper.addMiddleTitle(getContext(), title, ContextCompat.getColor(getContext(), color), (Toolbar) view);
        }
    }

    protected ImmersionBar getImmersionBar() {
        return ImmersionBar.with(this);
    }


    public void showLoading(String msg) {
        hideLoading();
        // The host activity is cast to AppCompatActivity, so this fragment must be hosted by one.
        mWaitDialog = WaitDialog.show((AppCompatActivity) getActivity(), msg);
    }

    public void hideLoading() {
        if (mWaitDialog != null && mWaitDialog.isShow) {
            mWaitDialog.doDismiss();
        }
    }

    public void onFailed(String msg) {
        // Without a network connection, a fixed network hint is shown instead of the given
        // message.
        if (!NetworkUtils.isConnected()) {
            msg = "请检查网络";
        }
        ToastUtils.showShort(msg);
    }

    public <T> LifecycleTransformer<T> bindLifecycle() {
        return bindToLifecycle();
    }
}
