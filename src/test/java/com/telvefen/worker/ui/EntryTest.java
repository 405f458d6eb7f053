package com.telvefen.worker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.telvefen.worker.AppTestCase;
import com.telvefen.worker.R;
import com.telvefen.worker.ui.activity.AuthenticationActivity;
import com.telvefen.worker.ui.activity.GuidePageActivity;
import com.telvefen.worker.ui.activity.ImproveInformationActivity;
import com.telvefen.worker.ui.activity.LoginActivity;
import com.telvefen.worker.ui.activity.MainActivity;
import com.telvefen.worker.ui.activity.OneClickLoginActivity;
import com.telvefen.worker.ui.activity.SplashActivity;
import com.telvefen.worker.ui.utils.AppUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class EntryTest extends AppTestCase {

    @Test
    public void firstStartAsksForTheAgreementThenShowsTheGuide() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.telvefen.worker");
        assertNotNull(launcher);
        SplashActivity splash = launch(SplashActivity.class, launcher);
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tvAccept);
        click(dialog);
        assertEquals(true, AppUtils.hasAcceptAgreement());
        started(GuidePageActivity.class);
    }

    @Test
    public void launchGoesToTheFirstUnfinishedStep() {
        acceptAgreement();
        AppUtils.setFirstLaunch(false);
        assertRoute(LoginActivity.class, "请先登录");
        AppUtils.getSP().put("token", "t");
        assertRoute(AuthenticationActivity.class, "请先认证");
        AppUtils.setVerified(true);
        assertRoute(ImproveInformationActivity.class, "请先完善资料");
        AppUtils.setHasProfileData(true);
        assertTrue(assertRoute(MainActivity.class, null).isFinishing());
    }

    @Test
    public void guideOffersEnterOnlyOnTheLastPage() {
        acceptAgreement();
        GuidePageActivity guide = launch(GuidePageActivity.class);
        ViewPager2 pager = guide.findViewById(R.id.viewPager);
        View enter = guide.findViewById(R.id.btEnter);
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(1, false);
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(2, false);
        assertEquals(View.VISIBLE, enter.getVisibility());
        click(enter);
        assertFalse(AppUtils.isFirstLaunch());
        assertEquals("请先登录", lastToast());
        started(LoginActivity.class);
    }

    @Test
    public void oneClickLoginOpensFromItsIntentWithItsTitle() {
        acceptAgreement();
        assertEquals("一键登陆", title(launch(OneClickLoginActivity.class)));
    }

    private static Activity assertRoute(Class<? extends Activity> next, String toast) {
        Activity splash = launch(SplashActivity.class);
        started(next);
        if (toast != null) {
            assertEquals(toast, lastToast());
        }
        return splash;
    }
}
