/*
 * Tests of the main screen's bottom tabs and home dashboard. They cover tab switching and the
 * login gate on the 我的 tab, the lawyer's name, duty state and notice, the banners, a rejected
 * profile, and toggling duty against the test server. Tests set the server's review result before
 * launching. The banner check empties the server's banner list and puts it back in a finally
 * block.
 */
package com.telvefen.worker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.UiMessageUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.stx.xhb.androidx.XBanner;
import com.telvefen.worker.AppTestCase;
import com.telvefen.worker.R;
import com.telvefen.worker.ui.activity.ActicleDetailActivity;
import com.telvefen.worker.ui.activity.LoginActivity;
import com.telvefen.worker.ui.activity.MainActivity;
import com.telvefen.worker.ui.activity.MessageRecordActivity;
import com.telvefen.worker.ui.constant.AppConstant;
import com.telvefen.worker.ui.utils.AppUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@Config(qualifiers = "h1600dp")
public class MainScreenTest extends AppTestCase {

    @Test
    public void tabsNeedALoginExceptHome() {
        acceptAgreement();
        login("13900002001");
        MainActivity main = launch(MainActivity.class);
        CommonTabLayout tabs = main.findViewById(R.id.commonTabLayout);
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        assertEquals(4, tabs.getTabCount());
        // There are four tabs, and 我的 is the last, at index 3.
        assertEquals("我的", tabs.getTitleView(3).getText().toString());
        // The GO_TO_MINE_ACTION message is delivered through the main looper, so the tab and pager
        // change only after the idle that follows.
        UiMessageUtils.getInstance().send(AppConstant.GO_TO_MINE_ACTION);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, tabs.getCurrentTab());
        assertEquals(3, pager.getCurrentItem());
        // tab returns the view of tab 1; clicking it moves the pager as well.
        click(tab(tabs, 1));
        assertEquals(1, pager.getCurrentItem());

        AppUtils.clearUserInfo();
        // The result is discarded so the later lastStarted reflects only what the tab click below
        // starts.
        lastStarted();
        // no looper turn here, so a request answered 401 meanwhile cannot be what opens the login
        assertTrue(tab(tabs, 3).performClick());
        // Without a login the 我的 tab falls back to home at index 0 and opens login instead.
        assertEquals(0, tabs.getCurrentTab());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(LoginActivity.class.getName(), lastStarted());
    }

    @Test
    public void homeShowsTheLawyersDashboard() {
        acceptAgreement();
        lawyerWithProfile("13900002002", "周律师", "天河律师事务所", "1,2");
        server.review("13900002002", true);
        MainActivity main = launch(MainActivity.class);
        // tvState stays empty until the home data arrives, so a non-empty value marks the load.
        waitFor("home data", () -> text(main, R.id.tvState).length() > 0);
        assertEquals("周律师", text(main, R.id.tvTitle));
        // The duty state is shown with the review result in brackets, here off duty and approved.
        assertEquals("下班(审核通过)", text(main, R.id.tvState));
        assertEquals("资料审核通过", text(main, R.id.tvNotice));
        XBanner banner = main.findViewById(R.id.mBanner);
        // The banner's first child is its ViewPager, whose adapter count is the number of banners:
        // two here.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewRemind).getVisibility());
        // the notice is a system message: it opens the system list (type 0)
        click(main.findViewById(R.id.tvNotice));
        Intent list = nextStarted();
        assertEquals(MessageRecordActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(0, list.getIntExtra("type", -1));

        // a refresh that brings no banners keeps the shown ones, and a tap opens the tapped one
        @SuppressWarnings("unchecked")
        List<int[]> banners = (List<int[]>) field(server, "banners");
        // The copy lets the finally block restore the seeded banners even if the wait fails, so
        // the banner tap below still has an article behind it.
        List<int[]> seeded = new ArrayList<>(banners);
        banners.clear();
        try {
            // Tapping the state puts the lawyer on duty and refreshes the home data, which now
            // carries no banners.
            click(main.findViewById(R.id.tvState));
            waitFor("refresh", () -> text(main, R.id.tvState).startsWith("接单中"));
        } finally {
            banners.addAll(seeded);
        }
        // find returns the first ImageView inside the banner; opening article 101 shows the
        // earlier banners stayed bound through the empty refresh.
        click(find(banner, ImageView.class));
        assertEquals("101", started(ActicleDetailActivity.class).getStringExtra("art"));
    }

    @Test
    public void offlineTheStateTapWaitsForTheHomeData() {
        acceptAgreement();
        offline();
        MainActivity main = launch(MainActivity.class);
        awaitOfflineToast();
        click(main.findViewById(R.id.tvState));
        // Offline, the home data never arrives, so the state stays empty and tapping it changes
        // nothing.
        assertEquals("", text(main, R.id.tvState));
    }

    @Test
    public void aRejectedProfileLogsOut() {
        acceptAgreement();
        lawyerWithProfile("13900002003", "吴律师", "天河律师事务所", "1,2");
        server.review("13900002003", false);
        launch(MainActivity.class);
        // Rejection is handled after the home request returns, so the test waits for the login to
        // be cleared before checking the toast and the login screen.
        waitFor("logout", () -> !AppUtils.isLogin());
        assertTrue(toastShown("您的账号审核未通过，请重新登录"));
        assertEquals(LoginActivity.class.getName(), lastStarted());
    }

    @Test
    public void tappingTheStateTogglesDutyOnTheServer() {
        acceptAgreement();
        login("13900002004");
        MainActivity main = launch(MainActivity.class);
        waitFor("home data", () -> text(main, R.id.tvState).length() > 0);
        // 未填写 in brackets: this account has no profile, unlike the reviewed accounts above.
        assertEquals("下班(未填写)", text(main, R.id.tvState));
        click(main.findViewById(R.id.tvState));
        waitFor("on duty", () -> text(main, R.id.tvState).equals("接单中(未填写)"));
        click(main.findViewById(R.id.tvState));
        waitFor("off duty", () -> text(main, R.id.tvState).equals("下班(未填写)"));
        offline();
        click(main.findViewById(R.id.tvState));
        awaitOfflineToast();
        // When the toggle request fails offline, the state keeps its last value instead of
        // flipping.
        assertEquals("下班(未填写)", text(main, R.id.tvState));
    }
}
