/*
 * Decides the first screen at launch. If the agreement has not been accepted it shows a dialog
 * whose text links to the user agreement and privacy pages; accepting records the choice,
 * initialises the SDKs and continues, while refusing ends the process. goNext then routes by
 * stored state in a fixed order: first launch, login, verification, profile data, and only then
 * the main screen.
 */
package com.telvefen.worker.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.kongzue.dialog.v3.CustomDialog;
import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.ui.base.BaseActivity;
import com.telvefen.worker.ui.base.MyApplication;
import com.telvefen.worker.ui.utils.AppUtils;

public class SplashActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return 0;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AppUtils.hasAcceptAgreement()) {
            // setCancelable(false) keeps back presses and outside taps from closing it, so the
            // user must choose accept or refuse.
            CustomDialog.show(this, R.layout.dialog_accept_agreement, (dialog, v) -> {
                TextView tvContent = v.findViewById(R.id.tvContent);
                SpanUtils.with(tvContent)
                        .append("在您使用之前，请您认真阅读并了解")
                        .append("《用户协议》").setClickSpan(Color.parseColor("#FF0091ff"), false, click ->
                        AgreementActivity.start(SplashActivity.this, 2, "用户协议"))
                        .append("与")
                        .append("《隐私政策》").setClickSpan(Color.parseColor("#FF0091ff"), false, click ->
                        WebActivity.start(SplashActivity.this, "https://app.example/index/index/article/id/23", "隐私政策"))
                        .append("，点击同意即表示您已阅读并同意全部条款。")
                        .create();
                v.findViewById(R.id.tvAccept).setOnClickListener(cv -> {
                    dialog.doDismiss();
                    // The flag is saved before initSDKs, so the SDKs start only after consent and
                    // later launches skip the dialog.
                    AppUtils.setHasAcceptAgreement();
                    MyApplication.get().initSDKs();
                    goNext();
                });
                v.findViewById(R.id.tvRefuse).setOnClickListener(cv -> {
                    dialog.doDismiss();
                    finish();
                    // finish alone would leave the process alive, so it is killed as well.
                    android.os.Process.killProcess(android.os.Process.myPid());
                });
            }).setCancelable(false);
        } else {
            goNext();
        }
    }

    @Override
    protected void onPause() {
        // Called before super.onPause to turn off the transition animation when leaving this
        // screen.
        overridePendingTransition(0,0);
        super.onPause();
    }

    private void goNext() {
        // Checks run in this order, so a first launch shows the guide even when logged out; only
        // the final branch finishes this activity here.
        if (AppUtils.isFirstLaunch()) {
            ActivityUtils.startActivity(GuidePageActivity.class);
        } else if (!AppUtils.isLogin()) {
            showToast("请先登录");
            LoginActivity.startNewTask(this);
        } else if (!AppUtils.hasVerified()) {
            showToast("请先认证");
            AuthenticationActivity.startNewTask(this);
        } else if (!AppUtils.hasProfileData()) {
            showToast("请先完善资料");
            ImproveInformationActivity.startNewTask(this);
        } else {
            ActivityUtils.startActivity(MainActivity.class);
            this.finish();
        }
    }
}
