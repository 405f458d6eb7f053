/*
 * Shows a swipeable guide of three images, with an enter button that appears only on the last
 * page. Tapping it records that the first launch is over, then routes the user by stored state: to
 * login, verification, profile completion or the main screen. The fields are used right after
 * super.onCreate, so the base class must have bound them by then.
 */
package com.telvefen.worker.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.ui.adapter.GuidePageAdapter;
import com.telvefen.worker.ui.base.BaseActivity;
import com.telvefen.worker.ui.utils.AppUtils;

import java.util.Arrays;

/**
 * 引导页
 */
public class GuidePageActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager2 viewPager2;
    @BindView(R.id.btEnter)
    Button btEnter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideBaseToolBar();

        // Page order follows list order, so index 2 is the third image; adding or removing images
        // means changing the position check below.
        viewPager2.setAdapter(new GuidePageAdapter(Arrays.asList(R.mipmap.guide_page_1, R.mipmap.guide_page_2, R.mipmap.guide_page_3)));
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The button shows only at index 2, the last page, and is hidden again if the user
                // swipes back.
                btEnter.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onPause() {
        // Passing 0 for both animations makes the switch to the next screen happen without a
        // transition.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.layout_guide_page;
    }

    @OnClick(R.id.btEnter)
    public void onViewClicked() {
        // The flag is cleared whichever branch goNext takes.
        AppUtils.setFirstLaunch(false);
        goNext();
    }

    /**
     * The first missing step wins, so a logged-in but unverified user goes to verification even if
     * profile data exists. ImproveInformationActivity.startNewTask clears the task with intent
     * flags, while the main-screen branch calls finish itself.
     */
    private void goNext() {
        //是否登陆了
        if (!AppUtils.isLogin()) {
            showToast("请先登录");
            LoginActivity.startNewTask(GuidePageActivity.this);
        } else if (!AppUtils.hasVerified()) {
            showToast("请先认证");
            AuthenticationActivity.startNewTask(GuidePageActivity.this);
        } else if (!AppUtils.hasProfileData()) {
            showToast("请先完善资料");
            ImproveInformationActivity.startNewTask(GuidePageActivity.this);
        } else {
            //首页
            ActivityUtils.startActivity(MainActivity.class);
            finish();
        }
    }
}
