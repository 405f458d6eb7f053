package com.telvefen.worker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.telvefen.worker.model.UserDataBean;
import com.telvefen.worker.data.model.LoginModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.ui.base.MyApplication;
import com.telvefen.worker.ui.utils.AppUtils;
import com.tencent.qcloud.tim.uikit.IMCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import server.StubServer;

/**
 * Base of the app's tests: one stand-in server per test JVM, the app pointed at it through the
 * api.host setting, and helpers that wait for the app's asynchronous requests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static StubServer server;

    @Before
    public void setUpApp() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("api.host", server.baseUrl());
        // ButterKnife drops a second click until the main looper runs; the flag is static.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        IMCloud.reset();
    }

    /**
     * utilcode's SPUtils keeps each SharedPreferences in a static map, so without this the next
     * test's fresh app would see this test's preferences.
     */
    @After
    public void forgetPreferences() throws Exception {
        Field map = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        map.setAccessible(true);
        ((Map<?, ?>) map.get(null)).clear();
    }

    /** What SplashActivity does once the agreement is accepted. */
    protected static void acceptAgreement() {
        AppUtils.setHasAcceptAgreement();
        MyApplication.get().initSDKs();
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.nanoTime() + 15_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.nanoTime() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs in through the app's LoginModel with the code the server sent, and stores the session. */
    protected static UserDataBean login(String mobile) {
        AtomicReference<Object> result = new AtomicReference<>();
        LoginModel.sendsms(mobile, "mobilelogin", callback(result));
        waitFor("sms", () -> result.get() != null);
        result.set(null);
        LoginModel.mobilelogin(mobile, server.smsCode(mobile), callback(result));
        waitFor("login", () -> result.get() != null);
        assertTrue(String.valueOf(result.get()), result.get() instanceof UserDataBean);
        UserDataBean user = (UserDataBean) result.get();
        AppUtils.setUserInfo(user.getUserinfo());
        return user;
    }

    /** A callback that keeps the answer, or the error message. */
    protected static <T> OnHttpParseResponse<T> callback(AtomicReference<Object> into) {
        return new OnHttpParseResponse<T>() {
            @Override
            public void onSuccessResponse(T response) {
                into.set(response == null ? "" : response);
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                into.set("error: " + error.getErrorMsg());
            }
        };
    }

    protected static <A extends Activity> A launch(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** The activity the given one started last, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast; utilcode's ToastUtils puts it in a TextView of its own view. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView text = toast.getView() instanceof TextView ? (TextView) toast.getView()
                : toast.getView().findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }
}
