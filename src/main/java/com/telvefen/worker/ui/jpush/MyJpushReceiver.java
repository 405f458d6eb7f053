/*
 * Receives notification callbacks from the JPush SDK. Both hooks, for a notification arriving and
 * for one being opened, are empty, so neither event triggers any app action here.
 */
package com.telvefen.worker.ui.jpush;

import android.content.Context;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class MyJpushReceiver extends JPushMessageReceiver {

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }
}
