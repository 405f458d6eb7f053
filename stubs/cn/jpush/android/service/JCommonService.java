// Stand-in for JPush's common service base (cn.jpush.android.service.JCommonService), written from
// this app's calls. Nothing binds to it here.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
