// Stand-in for the chat UI kit's result callback (TUIKit), written from this app's calls.
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
