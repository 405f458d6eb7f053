package com.telvefen.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.worker.data.model.CommonModel;
import com.telvefen.worker.data.model.LawyerModel;
import com.telvefen.worker.data.model.LoginModel;
import com.telvefen.worker.data.model.MineModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.RxHttpManager;
import com.telvefen.worker.http.OnHttpParseProgress;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.MineBean;
import com.telvefen.worker.model.UserDataBean;
import com.telvefen.worker.ui.activity.LoginActivity;
import com.telvefen.worker.ui.activity.MainActivity;
import com.telvefen.worker.ui.base.MyApplication;
import com.telvefen.worker.ui.fragment.MineFragment;
import com.telvefen.worker.ui.utils.AppUtils;
import com.tencent.qcloud.tim.uikit.IMCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

import butterknife.internal.DebouncingOnClickListener;
import server.StubServer;

/**
 * Base of the app's tests: one stand-in server per test JVM, the app pointed at it through the
 * api.host setting, and helpers that wait for the app's asynchronous requests, set lawyers up
 * through the app's own models, and start and read its screens.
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
    public void forgetPreferences() {
        ((Map<?, ?>) field(SPUtils.class, "SP_UTILS_MAP")).clear();
        online();
    }

    /** From now on the app's requests fail as with the network down: nothing listens where they go. */
    protected static void offline() {
        try (ServerSocket closed = new ServerSocket(0)) {
            RxHttpManager.baseUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/api/";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Waits for the toast the app shows when a request finds the network down (see offline()). */
    protected static void awaitOfflineToast() {
        waitFor("the network failure toast", () -> "网络连接失败，请检查网络".equals(lastToast()));
    }

    /** The app's requests reach the stand-in server again. */
    protected static void online() {
        RxHttpManager.baseUrl = server.baseUrl();
    }

    // ---- requests and sessions ----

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

    /** Runs one of the app's model calls and returns its answer; an error answer fails the test. */
    @SuppressWarnings("unchecked")
    protected static <T> T call(Consumer<OnHttpParseResponse<T>> request) {
        AtomicReference<Object> result = new AtomicReference<>();
        request.accept(callback(result));
        waitFor("answer", () -> result.get() != null);
        assertFalse(String.valueOf(result.get()), String.valueOf(result.get()).startsWith("error: "));
        return (T) result.get();
    }

    /** Has the server send a login code (LoginModel.sendsms); server.smsCode(mobile) then tells it. */
    protected static void sendCode(String mobile) {
        AppTestCase.<String>call(r -> LoginModel.sendsms(mobile, LoginActivity.MOBILELOGIN, r));
    }

    /** Signs in through the app's LoginModel with the code the server sent, and stores the session. */
    protected static UserDataBean login(String mobile) {
        sendCode(mobile);
        UserDataBean user = call(r -> LoginModel.mobilelogin(mobile, server.smsCode(mobile), r));
        AppUtils.setUserInfo(user.getUserinfo());
        return user;
    }

    /** Signs in and passes identity verification (apply1) under this name through LawyerModel. */
    protected static UserDataBean verifiedLawyer(String mobile, String name) {
        UserDataBean user = login(mobile);
        String photo = uploadImage();
        String answer = call(r -> LawyerModel.applyCertification(photo, "1", name, mobile, 440106, "天河路1号",
                "法学本科", photo, photo, r));
        assertEquals("认证成功", answer);
        return user;
    }

    /**
     * A verified lawyer who has also sent his profile (apply2) with this agency and these specialty
     * ids, so he may take orders; the profile then waits for server.review(mobile, pass).
     */
    protected static UserDataBean lawyerWithProfile(String mobile, String name, String agency, String specialties) {
        UserDataBean user = verifiedLawyer(mobile, name);
        String photo = uploadImage();
        String answer = call(r -> LawyerModel.applyCompleteProfile("14401201510000001", agency, "民商事", specialties,
                "2015-06-01", photo, r));
        assertEquals("提交成功，请等待审核", answer);
        return user;
    }

    /** Uploads a new picture through CommonModel.uploadImg and returns the URL the server gave it. */
    protected static String uploadImage() {
        AtomicReference<Object> result = new AtomicReference<>();
        CommonModel.uploadImg(Collections.singletonList(tempImage()), new OnHttpParseProgress<List<String>>() {
            @Override
            public void progress(int progress, long total, long currentSize) {
            }

            @Override
            public void onSuccessResponse(List<String> urls) {
                result.set(urls.get(0));
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                result.set("error: " + error.getErrorMsg());
            }
        });
        waitFor("upload", () -> result.get() != null);
        String url = (String) result.get();
        assertFalse(url, url.startsWith("error: "));
        return url;
    }

    /** A new 120×120 JPEG file, like the ones the camera and the picture picker hand over. */
    protected static String tempImage() {
        try {
            File file = File.createTempFile("pick", ".jpg");
            file.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** /lawyer/index as the app reads it (MineModel.getMineData). */
    protected static MineBean mineData() {
        return call(MineModel::getMineData);
    }

    // ---- screens ----

    protected static <A extends Activity> A launch(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts this activity with a plain intent for it. */
    protected static <A extends Activity> A launch(Class<A> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Opens MainActivity on the 我的 tab, waits until /lawyer/index has filled it and drops the starts so far. */
    protected static MineFragment openMine() {
        MainActivity main = launch(MainActivity.class);
        click(tab(main.findViewById(R.id.commonTabLayout), 3));
        MineFragment page = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        waitFor("my page", () -> !text(page.requireView(), R.id.tvCustomServiceTime).isEmpty());
        lastStarted(); // what MainActivity started on its own
        return page;
    }

    protected static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button and expects this check's toast at once, before any request could answer; the screen stays. */
    protected static void assertRefused(Activity screen, View button, String message) {
        click(button);
        assertEquals(message, lastToast());
        assertFalse(screen.isFinishing());
    }

    /** The tab view at this index of a flyco CommonTabLayout or SlidingTabLayout (its first child holds the tabs). */
    protected static View tab(View tabLayout, int index) {
        return ((ViewGroup) ((ViewGroup) tabLayout).getChildAt(0)).getChildAt(index);
    }

    // ---- started activities (Robolectric hands them out newest first) ----

    /** The next recorded activity start, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next recorded activity start, which must be of this class. */
    protected static Intent started(Class<? extends Activity> type) {
        Intent intent = nextStarted();
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next activity started, once something is (for starts that follow a request). */
    protected static Intent awaitStarted() {
        AtomicReference<Intent> intent = new AtomicReference<>();
        waitFor("an activity start", () -> {
            if (intent.get() == null) intent.set(nextStarted());
            return intent.get() != null;
        });
        return intent.get();
    }

    /** Waits until an activity of this class is among the recorded starts (all of which are dropped). */
    protected static Intent awaitStarted(Class<? extends Activity> type) {
        AtomicReference<Intent> intent = new AtomicReference<>();
        waitFor(type.getSimpleName() + " started", () -> {
            intent.set(startedAmong(type));
            return intent.get() != null;
        });
        return intent.get();
    }

    /** A start of this class among the recorded ones, or null; all recorded starts are dropped. */
    protected static Intent startedAmong(Class<? extends Activity> type) {
        Intent found = null;
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if (i.getComponent().getClassName().equals(type.getName())) found = i;
        }
        return found;
    }

    /** The class name of the activity started last, or null; all recorded starts are dropped. */
    protected static String lastStarted() {
        Intent last = nextStarted();
        while (nextStarted() != null) {
            // older ones
        }
        return last == null ? null : last.getComponent().getClassName();
    }

    // ---- reading views ----

    protected static String text(Activity activity, int id) {
        return text((TextView) activity.findViewById(id));
    }

    /** The text of the TextView with this id under root. */
    protected static String text(View root, int id) {
        return text((TextView) root.findViewById(id));
    }

    protected static String text(TextView view) {
        return view.getText().toString();
    }

    /** The screen title that BaseActivity puts into its toolbar. */
    protected static String title(Activity activity) {
        return text((TextView) activity.findViewById(R.id.mBaseTooBar).findViewWithTag("toolbar_middle_title"));
    }

    /** The first view of that type under root (depth first, root included) that matches, or null. */
    protected static <T extends View> T find(View root, Class<T> type, Predicate<T> match) {
        if (type.isInstance(root) && match.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of that type under root, or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        return find(root, type, v -> true);
    }

    /** The first TextView under root that shows exactly this text, or null. */
    protected static TextView find(View root, String text) {
        return find(root, TextView.class, v -> text.contentEquals(v.getText()));
    }

    /** Lays the view out on a 1080×5000 px frame, so that a RecyclerView binds all the tests' rows. */
    protected static <T extends View> T laidOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 5000);
        return view;
    }

    /** The row view at this adapter position, laying the list out if it has not been yet. */
    protected static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            holder = laidOut(list).findViewHolderForAdapterPosition(position);
        }
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Rows loaded into a BRVAH list (its adapter counts the empty view as an item). */
    protected static int count(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The fragment the ViewPager shows. */
    protected static Fragment currentPage(ViewPager pager) {
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    // ---- toasts ----

    /** The text of the latest toast, or null. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? ShadowToast.getTextOfLatestToast() : toastText(toast.getView());
    }

    /** Whether a toast with exactly this text was shown during the test. */
    protected static boolean toastShown(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null && text.equals(toastText(toast.getView()))) {
                return true;
            }
        }
        return ShadowToast.showedToast(text);
    }

    /** The text of a toast's own view: utilcode's ToastUtils puts it in a TextView android.R.id.message. */
    private static String toastText(View view) {
        TextView text = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

    /** The value of a field the code keeps to itself: owner's, or the static one when owner is a Class. */
    protected static Object field(Object owner, String name) {
        boolean isStatic = owner instanceof Class;
        try {
            Field field = (isStatic ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
            field.setAccessible(true);
            return field.get(isStatic ? null : owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
