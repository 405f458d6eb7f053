package com.telvefen.worker.ui.utils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvefen.worker.data.model.LawyerModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.ImSignBean;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

/**
 * 腾讯云 IM 登录
 */
public class TXUtils {
    private static final String TAG = "TXUtils";

    /**
     * Fetches the lawyer's IM credentials from /lawyer/getsig and signs in to the chat kit with
     * them; on success the IM id is kept (AppUtils.getTxUserId, read by the unread badge).
     * Failures are only logged and shown as a toast.
     */
    public static void getSigAndLoginIm() {
        LawyerModel.getTencentSig(AppUtils.getUid(), new OnHttpParseResponse<ImSignBean>() {
            @Override
            public void onSuccessResponse(ImSignBean sign) {
                String txUserId = sign.getLawyer_txuserid();
                TUIKit.login(txUserId, sign.getLawyer_sig(), new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        AppUtils.setTxUserId(txUserId);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        LogUtils.e(TAG, "IM login failed: " + errCode + " " + errMsg);
                        ToastUtils.showShort("聊天登录失败：" + errMsg);
                    }
                });
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                LogUtils.e(TAG, "getsig failed: " + error.getErrorMsg());
                ToastUtils.showShort(error.getErrorMsg());
            }
        });
    }
}
