// Stand-in for the Tencent chat UI kit entry point (com.tencent.qcloud.tim.uikit.TUIKit), written
// from this app's calls. It signs in to the in-memory IMCloud; the real IM SDK is never called.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.qcloud.tim.tuikit.live.TUIKitLive;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {
    private static Context appContext;
    private static TUIKitConfigs configs;

    public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {
        appContext = context.getApplicationContext();
        TUIKit.configs = configs;
        // the live add-on (video / audio calls) registers its chat controller with the kit
        TUIKitListenerManager.getInstance().addChatListener(TUIKitLive.getsTUIChatControllerListener());
    }

    public static TUIKitConfigs getConfigs() {
        if (configs == null) {
            configs = new TUIKitConfigs();
        }
        return configs;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Signs in to the cloud; the callback runs before the cloud's change notifications.
     */
    public static void login(String userId, String userSig, IUIKitCallBack callBack) {
        String error = IMCloud.login(userId, userSig);
        if (callBack == null) return;
        if (error == null) {
            callBack.onSuccess(null);
        } else {
            callBack.onError("TUIKit", 6017, error);
        }
    }
}
