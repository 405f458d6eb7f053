/*
 * Robolectric tests for the help centre list, a banner article, the three agreement texts and the
 * privacy-policy web page, each checking the text the test server returns. Every test first calls
 * acceptAgreement. It then opens a screen either directly with launch, or by taking the intent
 * another screen started (through started) and launching that.
 */
package com.telvefen.worker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvefen.worker.AppTestCase;
import com.telvefen.worker.R;
import com.telvefen.worker.ui.activity.ActicleDetailActivity;
import com.telvefen.worker.ui.activity.AgreementActivity;
import com.telvefen.worker.ui.activity.ContactActivity;
import com.telvefen.worker.ui.activity.HelpCentreActivity;
import com.telvefen.worker.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Help centre, banner articles and agreements. */
public class ContentTest extends AppTestCase {

    @Test
    public void helpCentreListsSectionsAndOpensAnArticle() {
        acceptAgreement();
        HelpCentreActivity help = launch(HelpCentreActivity.class);
        RecyclerView list = help.findViewById(R.id.mRecyclerView);
        // three categories with two articles each
        waitFor("help centre", () -> count(list) == 9);
        // Each head is followed by its two articles, so heads sit at rows 0, 3 and 6 and articles
        // fill the rows between. Row 6 is therefore the third category's head and row 8 its second
        // article.
        assertEquals("账号与认证", text(row(list, 0), R.id.tvListHead));
        assertEquals("如何完成实名认证", text(row(list, 1), R.id.tvListContext));
        assertEquals("收入与提现", text(row(list, 6), R.id.tvListHead));

        // Tapping an article row starts ContactActivity; started hands back that intent, so launch
        // builds the screen from exactly what the tap produced.
        click(row(list, 8));
        Intent intent = started(ContactActivity.class);
        ContactActivity article = launch(ContactActivity.class, intent);
        // The title is checked right after launch, but the body is checked only through waitFor,
        // because it appears after the asynchronous load.
        assertEquals("如何提现到支付宝", text(article, R.id.tv_help_title));
        waitFor("article", () -> text(article, R.id.tv_help_context).startsWith("在“我的钱包”点击提现"));
    }

    @Test
    public void bannerArticleShowsItsContent() {
        acceptAgreement();
        // The article id travels as the string extra "art"; 101 is also the id MainScreenTest
        // expects a banner tap to send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActicleDetailActivity.class).putExtra("art", "101");
        ActicleDetailActivity article = launch(ActicleDetailActivity.class, intent);
        assertEquals("咨询详情", title(article));
        waitFor("article", () -> text(article, R.id.tvContent).contains("三步完成入驻"));
    }

    @Test
    public void eachAgreementTypeShowsItsNameAndText() {
        acceptAgreement();
        // The row index equals the agreement type passed to start, so types 0, 1 and 2 map to the
        // three title and text pairs in order.
        String[][] expected = {{"用户注册登录协议", "首次登录即完成注册"}, {"关于平台", "客服电话：400-000-0000"},
                {"律师入驻协议", "入驻律师应保证提交的身份和执业信息真实有效"}};
        for (int type = 0; type < expected.length; type++) {
            // AgreementActivity.start fires its intent from the application context; started picks
            // that intent up so launch can build one screen per type.
            AgreementActivity.start(RuntimeEnvironment.getApplication(), type, "协议");
            AgreementActivity agreement = launch(AgreementActivity.class, started(AgreementActivity.class));
            String[] want = expected[type];
            // The local want is captured because the loop variable type is not effectively final
            // and cannot be used inside the lambda.
            waitFor("agreement " + type, () -> title(agreement).equals(want[0]));
            // The shown text doubles as the assertion message, so a failure prints what the screen
            // actually held.
            assertTrue(text(agreement, R.id.tvContent), text(agreement, R.id.tvContent).contains(want[1]));
        }
    }

    @Test
    public void privacyPolicyFromMyPageLoadsItsPageUnderItsTitle() {
        acceptAgreement();
        login("13900004501");
        // The privacy link lives in the 我的 fragment returned by openMine, which is reachable only
        // after login.
        click(openMine().requireView().findViewById(R.id.tvPrivacyAgreement));
        WebActivity web = launch(WebActivity.class, started(WebActivity.class));
        assertEquals("隐私政策", title(web));
        // The shadow WebView records the last URL passed to loadUrl, so the page is checked
        // without any network load.
        assertEquals("https://app.example/index/index/article/id/23", shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
    }
}
