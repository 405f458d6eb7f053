/*
 * Supplies the shared shell for presenter-driven screens: onCreate wraps the subclass layout
 * inside a common base layout with a toolbar, wires the toolbar's back arrow, sets up a
 * transparent immersive status bar, and then asks the subclass for its presenter. The overridden
 * setContentView inflates into the base container and binds views with ButterKnife, and the
 * unbinder it stores is released along with the presenter's view in onDestroy. getResources pins
 * the font scale to 1, analytics are reported on resume and pause, and one tracked wait dialog
 * plus toast helpers give loading and failure feedback.
 */
package com.telvefen.worker.ui.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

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
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity {
    private FrameLayout mBaseRootView;
    private Toolbar mBaseToolbar;
    /**
     * The one wait dialog this screen tracks; showLoading replaces it, and hideLoading and
     * onDestroy dismiss it.
     */
    private TipDialog mWaitDialog;
    /**
     * Created by createPresenter at the end of onCreate, so it is still null while the layout is
     * being built and bound.
     */
    protected P mPresenter;

    public Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A zero layout id skips all base layout, toolbar and status bar setup, and only the
        // presenter is created.
        if (getContentView() != 0) {
            // super.setContentView puts the base layout straight into the window; the override
            // below would instead try to add it into the container that this layout defines.
            super.setContentView(R.layout.activity_base);
            mBaseRootView = findViewById(R.id.contentView);
            mBaseToolbar = findViewById(R.id.mBaseTooBar);
            setSupportActionBar(mBaseToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            mBaseToolbar.setNavigationOnClickListener(v -> onBackPressed());
            // Must come after mBaseRootView is found, because the override inflates into that
            // container.
            setContentView(getContentView());
            // A view tagged "toolbar" in the subclass layout becomes the status bar's title bar;
            // otherwise the base toolbar is used.
            View view = mBaseRootView.findViewWithTag("toolbar");
            ImmersionBar.with(this)
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .titleBar(view == null ? mBaseToolbar : view)
                    .init();
        }
        mPresenter = createPresenter();
    }

    protected abstract int getContentView();

    @Override
    public void setContentView(int layoutResID) {
        View view = getLayoutInflater().inflate(layoutResID, mBaseRootView, false);
        // Index 0 places the subclass content before the container's existing children.
        mBaseRootView.addView(view, 0);
        unbinder = ButterKnife.bind(this, view);
    }


    protected abstract P createPresenter();

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Any system font scale other than 1 is reset, so text sizes ignore the user's font
        // setting; for example a scale of 1.3 becomes 1, and scaledDensity is then set equal to
        // density.
        if (configuration.fontScale != 1) {//非默认值
            configuration.fontScale = 1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                resources = createConfigurationContext(configuration).getResources();
                displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale;
            } else {
                resources.updateConfiguration(configuration, displayMetrics);
            }
        }
        return resources;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Dismisses a wait dialog that is still showing when the screen goes away.
        hideLoading();
    }

    protected void setActivityTitle(String title) {
        setActivityTitle(title, R.color.black);
    }

    protected void setActivityTitle(String title, int color) {
        ToolbarHelper.addMiddleTitle(this, title, ContextCompat.getColor(this, color), mBaseToolbar);
    }

    protected void hideBaseToolBar() {
        mBaseToolbar.setVisibility(View.GONE);
    }

    public void showLoading(String msg) {
        // Dismisses any earlier dialog first, so only the newest one is tracked.
        hideLoading();
        mWaitDialog = WaitDialog.show(this, msg);
    }

    public void hideLoading() {
        if (mWaitDialog != null && mWaitDialog.isShow) {
            mWaitDialog.doDismiss();
        }
    }

    protected void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    public void onFailed(String msg) {
        // Without a network connection, the given message is replaced by a fixed network hint.
        if (!NetworkUtils.isConnected()) {
            msg = "请检查网络";
        }
        ToastUtils.showShort(msg);
    }

    public <T> LifecycleTransformer<T> bindLifecycle() {
        return bindToLifecycle();
    }

}
