/*
 * Tests of how the app starts: the first-run agreement dialog on the splash screen, routing from
 * splash to the first unfinished step, the guide pager and the one-click login title. Routing
 * depends on AppUtils flags and stored preferences. The tests set these one at a time so that each
 * fresh splash moves on to the next step.
 */
package com.telvefen.worker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.telvefen.worker.AppTestCase;
import com.telvefen.worker.R;
import com.telvefen.worker.ui.activity.AgreementActivity;
import com.telvefen.worker.ui.activity.AuthenticationActivity;
import com.telvefen.worker.ui.activity.GuidePageActivity;
import com.telvefen.worker.ui.activity.ImproveInformationActivity;
import com.telvefen.worker.ui.activity.LoginActivity;
import com.telvefen.worker.ui.activity.MainActivity;
import com.telvefen.worker.ui.activity.OneClickLoginActivity;
import com.telvefen.worker.ui.activity.SplashActivity;
import com.telvefen.worker.ui.utils.AppUtils;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import rxhttp.RxHttpPlugins;

public class EntryTest extends AppTestCase {

    @Test
    public void firstStartAsksForTheAgreementThenShowsTheGuide() {
        // The launcher intent is resolved through the package manager, so this also requires the
        // manifest to declare a launcher entry for the package.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.telvefen.worker");
        assertNotNull(launcher);
        // a new process: no client handed to RxHttp yet
        ReflectionHelpers.setStaticField(RxHttpPlugins.class, "okHttpClient", null);
        SplashActivity splash = launch(SplashActivity.class, launcher);
        // The agreement dialog is the latest dialog the splash showed; its links are clickable
        // spans inside one text view, not separate views.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.tvContent);
        Spanned links = (Spanned) content.getText();
        // Only the span covering the first character of the linked title is fetched and clicked,
        // so just that link fires, not the whole text.
        int at = links.toString().indexOf("《用户协议》");
        links.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(content);
        AgreementActivity agreement = launch(AgreementActivity.class, started(AgreementActivity.class));
        // The link opens the same title and text that ContentTest expects for agreement type 2.
        waitFor("agreement", () -> title(agreement).equals("律师入驻协议"));
        assertTrue(text(agreement, R.id.tvContent).contains("入驻律师应保证提交的身份和执业信息真实有效"));
        // No toast is expected while reading the agreement or after accepting it.
        assertNull(lastToast());
        click(dialog.findViewById(R.id.tvAccept));
        // Accepting stores the flag and initialises UMConfigure, and on a first launch it
        // continues to the guide.
        assertEquals(true, AppUtils.hasAcceptAgreement());
        assertNull(lastToast());
        assertTrue(UMConfigure.getInitStatus());
        started(GuidePageActivity.class);
    }

    @Test
    public void launchGoesToTheFirstUnfinishedStep() {
        acceptAgreement();
        // Clearing the first-launch flag takes the guide out of the route, so the login,
        // verification and profile checks decide the next screen.
        AppUtils.setFirstLaunch(false);
        // Each assertRoute relaunches the splash, so the state set between calls accumulates. No
        // token leads to login, a token alone to authentication, a verified account to the profile
        // form, and all three to the main screen.
        assertRoute(LoginActivity.class, "请先登录");
        AppUtils.getSP().put("token", "t");
        assertRoute(AuthenticationActivity.class, "请先认证");
        AppUtils.setVerified(true);
        assertRoute(ImproveInformationActivity.class, "请先完善资料");
        AppUtils.setHasProfileData(true);
        // The main screen is the only step reached without a toast, and the splash finishes behind
        // it.
        assertTrue(assertRoute(MainActivity.class, null).isFinishing());
    }

    @Test
    public void guideOffersEnterOnlyOnTheLastPage() {
        acceptAgreement();
        GuidePageActivity guide = launch(GuidePageActivity.class);
        ViewPager2 pager = guide.findViewById(R.id.viewPager);
        View enter = guide.findViewById(R.id.btEnter);
        assertEquals(View.GONE, enter.getVisibility());
        // Paging without smooth scrolling lets the page callback run before each check; the button
        // appears only on page 2, the last of three.
        pager.setCurrentItem(1, false);
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(2, false);
        assertEquals(View.VISIBLE, enter.getVisibility());
        click(enter);
        // Entering clears the first-launch flag and, with no token stored, routes to login with
        // its toast.
        assertFalse(AppUtils.isFirstLaunch());
        assertEquals("请先登录", lastToast());
        started(LoginActivity.class);
    }

    @Test
    public void oneClickLoginOpensFromItsIntentWithItsTitle() {
        acceptAgreement();
        assertEquals("一键登陆", title(launch(OneClickLoginActivity.class)));
    }

    /**
     * Launches a fresh splash and checks through started that next was opened. When toast is
     * non-null, it also checks the last toast. It returns the splash so callers can test whether
     * it finished.
     */
    private static Activity assertRoute(Class<? extends Activity> next, String toast) {
        Activity splash = launch(SplashActivity.class);
        started(next);
        if (toast != null) {
            assertEquals(toast, lastToast());
        }
        return splash;
    }
}
