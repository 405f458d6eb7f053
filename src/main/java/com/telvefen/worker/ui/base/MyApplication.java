/*
 * Application entry that configures app-wide libraries. A static block sets the default refresh
 * header, footer and initializer for every SmartRefreshLayout. onCreate stores the instance for
 * get() and sets up the utility and dialog libraries. It then starts the HTTP, rich text, push,
 * verification, analytics and instant messaging SDKs, but only if the agreement has been accepted.
 * initSDKs is public and finishes by registering chat listeners with the messaging kit.
 */
package com.telvefen.worker.ui.base;

import android.graphics.Color;

import androidx.multidex.MultiDexApplication;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.kongzue.dialog.util.DialogSettings;
import com.telvefen.worker.R;
import com.telvefen.worker.http.RxHttpManager;
import com.telvefen.worker.ui.helper.HelloChatController;
import com.telvefen.worker.ui.utils.AppUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zzhoujay.richtext.RichText;

public class MyApplication extends MultiDexApplication {
    // Tencent IM SDKAppID
    private static final int SDK_APP_ID = 0;

    public static MyApplication get() {
        return myApplication;
    }

    /**
     * Set in onCreate; get() returns null before then.
     */
    private static MyApplication myApplication;
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Over-scroll drag and bounce are enabled on every layout that gets this default
            // header.
            layout.setEnableOverScrollDrag(true).setEnableOverScrollBounce(true);
            ClassicsHeader classicsHeader = new ClassicsHeader(context);
            classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
            classicsHeader.setPrimaryColors(Color.parseColor("#FFF8F8F8"), Color.parseColor("#FF666666"));
            return classicsHeader;
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            ClassicsFooter classicsFooter = new ClassicsFooter(context);
            classicsFooter.setSpinnerStyle(SpinnerStyle.Translate);
            classicsFooter.setAccentColorId(R.color.c_666666);
            return classicsFooter;
        });
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> {
            layout.getLayout().setTag("close egg");
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so code run by the following init steps can already reach get().
        myApplication = this;
        initBlankjUtil();
        initDialogStyle();
        // Without an accepted agreement, none of the SDKs in initSDKs are started here.
        if (AppUtils.hasAcceptAgreement()) {
            initSDKs();
        }
    }

    public void initSDKs() {
        RxHttpManager.init(this);
        RichText.initCacheDir(this);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        JVerificationInterface.init(this);
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "channelName", UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // The messaging kit's configs receive fresh SDK, face and general settings before
        // TUIKit.init uses them.
        TUIKitConfigs configs = TUIKit.getConfigs();
        configs.setSdkConfig(new V2TIMSDKConfig());
        configs.setCustomFaceConfig(new CustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());
        TUIKit.init(this, SDK_APP_ID, configs);
        // Listeners are added only after the kit has been initialised.
        registerCustomListeners();
    }

    private static void registerCustomListeners() {
        TUIKitListenerManager.getInstance().addChatListener(new HelloChatController());
        TUIKitListenerManager.getInstance().addConversationListener(new HelloChatController.HelloConversationController());
    }

    private void initDialogStyle() {
        //设置dialog显示的风格样式
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
    }

    private void initBlankjUtil() {
        Utils.init(this);
        // Turns off logging in the utility library.
        LogUtils.getConfig().setLogSwitch(false);
    }
}
