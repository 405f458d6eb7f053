/*
 * Runs the account settings screen: three notification switches, an about entry, a version check
 * and logout. On create it fetches the user's profile through MineModel and selects each switch
 * from its flag. Each switch tap flips the view at once and sends only that flag through
 * editSwitches, which flips it back if the request fails. The version check creates
 * updateVersionUtil before getAppInfo uses it, so that order matters. Logout needs confirmation in
 * a dialog, then clears stored user info and restarts at the login screen.
 */
package com.telvefen.worker.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.data.model.CommonModel;
import com.telvefen.worker.data.model.LoginModel;
import com.telvefen.worker.data.model.MineModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.CommonVersion;
import com.telvefen.worker.model.MineBean;
import com.telvefen.worker.ui.base.BaseActivity;
import com.telvefen.worker.ui.utils.AppUtils;
import com.telvefen.worker.ui.utils.UpdateVersionUtil;
import com.telvefen.worker.ui.widget.MyEditView;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.mevReceiveMessage)
    MyEditView mevReceiveMessage;
    @BindView(R.id.mevVoicePrompt)
    MyEditView mevVoicePrompt;
    @BindView(R.id.mevShakePrompt)
    MyEditView mevShakePrompt;
    @BindView(R.id.mevAboutPlatform)
    MyEditView mevAboutPlatform;
    @BindView(R.id.mevCheckVersion)
    MyEditView mevCheckVersion;
    @BindView(R.id.tvLogout)
    TextView tvLogout;

    /**
     * Created on the first version-check tap in onViewClicked and reused after that; the update
     * branch of getAppInfo relies on it being non-null.
     */
    private UpdateVersionUtil updateVersionUtil;

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this screen calls the model classes directly instead of going
        // through a presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("设置");
        getMineData();
    }

    private void getMineData() {
        MineModel.getMineData(new OnHttpParseResponse<MineBean>() {
            @Override
            public void onSuccessResponse(MineBean mineBean) {
                // The server sends each switch as a string; only "1" selects it, so null, "0" or
                // any other value shows the switch as off.
                mevReceiveMessage.setSelected("1".equals(mineBean.getSwitch_notice()));
                mevVoicePrompt.setSelected("1".equals(mineBean.getSwitch_sound()));
                mevShakePrompt.setSelected("1".equals(mineBean.getSwitch_shock()));
            }

            @Override
            public void onErrorResponse(ErrorInfo errorInfo) {
                onFailed(errorInfo.getErrorMsg());
            }
        });
    }

    private void logout() {
        LoginModel.logout(new OnHttpParseResponse<String>() {
            @Override
            public void onSuccessResponse(String response) {
                // Stored user info is cleared only after the server confirms logout; on error the
                // user stays logged in and only the failure message and loading state are handled.
                AppUtils.clearUserInfo();
                LoginActivity.startNewTask(SettingActivity.this);
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo errorInfo) {
                onFailed(errorInfo.getErrorMsg());
                hideLoading();
            }
        });
    }

    private void getAppInfo() {
        showLoading("加载中");
        CommonModel.getCommonVersion(new OnHttpParseResponse<CommonVersion>() {
            @Override
            public void onSuccessResponse(CommonVersion data) {
                // Hidden before the early returns so the indicator comes down even when the data
                // is null or the version is unusable.
                hideLoading();
                if (data == null) {
                    return;
                }
                String androidVersion = data.getAndroidVersion();
                // A missing version, or one without a dot such as "5", ends silently with no toast
                // and no update prompt.
                if (TextUtils.isEmpty(androidVersion) || !androidVersion.contains(".")) {
                    return;
                }
                // Dots are stripped and the digits read as one number, e.g. "1.2.3" becomes 123,
                // so with an installed versionCode of 122 an update is offered and with 123 the
                // up-to-date toast shows.
                int version = Integer.parseInt(androidVersion.replaceAll("\\.", ""));
                // Only a forceUpdate value of "1" makes the update forced; anything else is passed
                // as false.
                if (version > com.blankj.utilcode.util.AppUtils.getAppVersionCode()) {
                    //有最新版本
                    updateVersionUtil.updateVersion(androidVersion, data.getApkurl(), data.getVersionInfo(), "1".equals(data.getForceUpdate()));
                } else {
                    ToastUtils.showLong("已是最新版本！");
                }
            }

            @Override
            public void onErrorResponse(ErrorInfo errorInfo) {
                onFailed(errorInfo.getErrorMsg());
                hideLoading();
            }
        });
    }

    @OnClick({R.id.mevReceiveMessage, R.id.mevVoicePrompt, R.id.mevShakePrompt, R.id.mevAboutPlatform, R.id.mevCheckVersion, R.id.tvLogout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mevReceiveMessage:
                // The switch flips before the request so the UI answers at once; its new state
                // picks 1 or 0 for this switch's flag and -1 is passed for the other two.
                view.setSelected(!view.isSelected());
                editSwitches(view, view.isSelected() ? 1 : 0, -1, -1);
                break;
            case R.id.mevVoicePrompt:
                view.setSelected(!view.isSelected());
                // editSwitches takes the notice, shock and sound flags in that order, so the voice
                // switch fills the third argument and the shake switch the second.
                editSwitches(view, -1, -1, view.isSelected() ? 1 : 0);
                break;
            case R.id.mevShakePrompt:
                view.setSelected(!view.isSelected());
                editSwitches(view, -1, view.isSelected() ? 1 : 0, -1);
                break;
            case R.id.mevAboutPlatform:
                AgreementActivity.start(this, 1,"关于平台");
                break;
            case R.id.mevCheckVersion:
                // Created lazily and kept in the field, so repeated taps share one updater.
                if (updateVersionUtil == null) {
                    updateVersionUtil = new UpdateVersionUtil(this);
                }
                getAppInfo();
                break;
            case R.id.tvLogout:
                // Logout itself runs only from the dialog's confirm button.
                showExitConfirmDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Each switch argument is 1, 0 or -1. Success needs no UI work because the switch was already
     * flipped; a failure flips it back to the value the server kept.
     */
    private void editSwitches(View view, int sw_notice, int sw_shock, int sw_sound) {
        MineModel.editUser(null, null, null, sw_notice, sw_shock, sw_sound, new OnHttpParseResponse<String>() {
            @Override
            public void onSuccessResponse(String response) {

            }

            @Override
            public void onErrorResponse(ErrorInfo errorInfo) {
                view.setSelected(!view.isSelected());
                onFailed(errorInfo.getErrorMsg());
            }
        });
    }

    private void showExitConfirmDialog() {
        new AlertDialog.Builder(this)
                .setMessage("确定要退出登录吗?")
                .setPositiveButton("确定", (dialog, which) -> {
                    // logout is started before the dialog closes; its result arrives later through
                    // the callback.
                    logout();
                    dialog.dismiss();
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
