package com.telvefen.worker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.stx.xhb.androidx.XBanner;
import com.telvefen.worker.AppTestCase;
import com.telvefen.worker.R;
import com.telvefen.worker.data.model.CommonModel;
import com.telvefen.worker.data.model.LawyerModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseProgress;
import com.telvefen.worker.ui.activity.LoginActivity;
import com.telvefen.worker.ui.activity.MainActivity;
import com.telvefen.worker.ui.utils.AppUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@Config(qualifiers = "h1600dp")
public class MainScreenTest extends AppTestCase {

    /** Logs in, uploads one picture and sends both profile steps through the app's models; approve or reject. */
    static void lawyerWithProfile(String mobile, String nickname, boolean approve) throws IOException {
        login(mobile);
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        }
        AtomicReference<Object> result = new AtomicReference<>();
        CommonModel.uploadImg(Collections.singletonList(png.getPath()), new OnHttpParseProgress<List<String>>() {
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
        result.set(null);
        LawyerModel.applyCertification(url, "1", nickname, mobile, 440106, "天河路1号", "法学本科", url, url, callback(result));
        waitFor("apply1", () -> result.get() != null);
        assertEquals("认证成功", result.get());
        result.set(null);
        LawyerModel.applyCompleteProfile("14401201510000001", "天河律师事务所", "民商事", "1,2", "2015-06-01", url, callback(result));
        waitFor("apply2", () -> result.get() != null);
        assertEquals("提交成功，请等待审核", result.get());
        server.review(mobile, approve);
    }

    static MainActivity openMain() {
        return launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The class of the activity started last (Robolectric hands them out newest first); the queue is emptied. */
    static String lastStarted() {
        Intent last = nextStarted();
        while (nextStarted() != null) {
            // older ones
        }
        return last == null ? null : last.getComponent().getClassName();
    }

    /** Whether a toast with this text was shown; utilcode's ToastUtils puts the text in its own view. */
    static boolean toastShown(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            View view = toast.getView();
            if (view != null && text.contentEquals(((TextView) view.findViewById(android.R.id.message)).getText())) {
                return true;
            }
        }
        return ShadowToast.showedToast(text);
    }

    @Test
    public void tabsNeedALoginExceptHome() {
        acceptAgreement();
        login("13900002001");
        MainActivity main = openMain();
        CommonTabLayout tabs = main.findViewById(R.id.commonTabLayout);
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        ViewGroup tabViews = (ViewGroup) tabs.getChildAt(0);
        assertEquals(4, tabs.getTabCount());
        assertEquals("我的", tabs.getTitleView(3).getText().toString());
        click(tabViews.getChildAt(1));
        assertEquals(1, pager.getCurrentItem());

        AppUtils.clearUserInfo();
        lastStarted();
        // no looper turn here, so a request answered 401 meanwhile cannot be what opens the login
        assertTrue(tabViews.getChildAt(3).performClick());
        assertEquals(0, tabs.getCurrentTab());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(LoginActivity.class.getName(), lastStarted());
    }

    @Test
    public void homeShowsTheLawyersDashboard() throws IOException {
        acceptAgreement();
        lawyerWithProfile("13900002002", "周律师", true);
        MainActivity main = openMain();
        waitFor("home data", () -> text(main, R.id.tvState).length() > 0);
        assertEquals("周律师", text(main, R.id.tvTitle));
        assertEquals("下班(审核通过)", text(main, R.id.tvState));
        assertEquals("资料审核通过", text(main, R.id.tvNotice));
        XBanner banner = main.findViewById(R.id.mBanner);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewRemind).getVisibility());
    }

    @Test
    public void aRejectedProfileLogsOut() throws IOException {
        acceptAgreement();
        lawyerWithProfile("13900002003", "吴律师", false);
        openMain();
        waitFor("logout", () -> !AppUtils.isLogin());
        assertTrue(toastShown("您的账号审核未通过，请重新登录"));
        assertEquals(LoginActivity.class.getName(), lastStarted());
    }

    @Test
    public void tappingTheStateTogglesDutyOnTheServer() {
        acceptAgreement();
        login("13900002004");
        MainActivity main = openMain();
        waitFor("home data", () -> text(main, R.id.tvState).length() > 0);
        assertEquals("下班(未填写)", text(main, R.id.tvState));
        click(main.findViewById(R.id.tvState));
        waitFor("on duty", () -> text(main, R.id.tvState).equals("接单中(未填写)"));
        click(main.findViewById(R.id.tvState));
        waitFor("off duty", () -> text(main, R.id.tvState).equals("下班(未填写)"));
    }
}
