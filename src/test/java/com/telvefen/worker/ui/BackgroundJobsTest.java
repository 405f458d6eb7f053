/*
 * Checks work that the app does without user input: MainActivity reports the device location and
 * signs the lawyer in to chat, and the app registers its push receiver and service and starts
 * JPush. The location comes from Robolectric's LocationManager shadow, with permissions granted
 * before the screen opens.
 */
package com.telvefen.worker.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;

import com.telvefen.worker.AppTestCase;
import com.telvefen.worker.model.UserDataBean;
import com.telvefen.worker.ui.activity.MainActivity;
import com.telvefen.worker.ui.jpush.MyJpushReceiver;
import com.telvefen.worker.ui.jpush.MyPushService;
import com.telvefen.worker.ui.utils.AppUtils;
import com.tencent.qcloud.tim.uikit.IMCloud;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

public class BackgroundJobsTest extends AppTestCase {

    @Test
    public void mainReportsTheLocationOnceGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions and the last known GPS fix are set before MainActivity launches, because
        // the test expects the location to be reported after the screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.1291);
        here.setLongitude(113.2644);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        acceptAgreement();
        login("13900002201");
        launch(MainActivity.class);
        // The test waits until the server holds coordinates for this phone, then compares them
        // with the fix to within 1e-9.
        waitFor("setcoord", () -> server.coord("13900002201") != null);
        assertArrayEquals(new double[]{23.1291, 113.2644}, server.coord("13900002201"), 1e-9);
    }

    @Test
    public void mainSignsTheLawyerInToChat() {
        acceptAgreement();
        UserDataBean user = login("13900002202");
        launch(MainActivity.class);
        // The expected chat id is "lawyer_" followed by the user id; for example, user id 42 gives
        // "lawyer_42". AppUtils must store the same id.
        String imId = "lawyer_" + user.getUserinfo().getId();
        waitFor("IM login", () -> imId.equals(IMCloud.getLoginUser()));
        assertEquals(imId, AppUtils.getTxUserId());
    }

    @Test
    public void pushReceiverAndServiceAreRegisteredAndJPushStarted() {
        acceptAgreement();
        // JPush is already initialised once the agreement has been accepted.
        assertTrue(JPushInterface.isInitialized());
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The manifest must declare exactly one receiver for the JPush message action in the app's
        // category, and it must be MyJpushReceiver.
        List<ResolveInfo> receivers = pm.queryBroadcastReceivers(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .addCategory("com.telvefen.worker").setPackage("com.telvefen.worker"), 0);
        assertEquals(1, receivers.size());
        assertEquals(MyJpushReceiver.class.getName(), receivers.get(0).activityInfo.name);
        // Likewise, exactly one service must answer the jiguang service action, and it must be
        // MyPushService.
        List<ResolveInfo> services = pm.queryIntentServices(new Intent("cn.jiguang.user.service.action")
                .setPackage("com.telvefen.worker"), 0);
        assertEquals(1, services.size());
        assertEquals(MyPushService.class.getName(), services.get(0).serviceInfo.name);
    }
}
