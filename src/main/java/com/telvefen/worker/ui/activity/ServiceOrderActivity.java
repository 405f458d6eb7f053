/*
 * Opens a tabbed list of service orders: five ServiceOrderFragment pages, each created with its
 * own int argument, are placed in a ViewPager and tied to a SlidingTabLayout with one title per
 * page. The static start method is the entry point, and the tab index it passes is read back in
 * onCreate to choose the opening page.
 */
package com.telvefen.worker.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.ui.adapter.ViewPagerAdapter;
import com.telvefen.worker.ui.base.BaseActivity;
import com.telvefen.worker.ui.fragment.ServiceOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务订单
 */
public class ServiceOrderActivity extends BaseActivity {
    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @Override
    protected int getContentView() {
        return R.layout.activity_service_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("服务订单");

        //初始化ViewPager的适配器
        List<Fragment> fragments = new ArrayList<>();
        // Fragment order fixes tab order, and the title array below pairs with this list by index,
        // so a new page needs a title at the same place.
        fragments.add(ServiceOrderFragment.newInstance(0));
        fragments.add(ServiceOrderFragment.newInstance(10));
        fragments.add(ServiceOrderFragment.newInstance(20));
        fragments.add(ServiceOrderFragment.newInstance(30));
        fragments.add(ServiceOrderFragment.newInstance(40));
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        mSlidingTabLayout.setViewPager(mViewPager, new String[]{"派单池", "待服务", "服务中", "已完成", "退款/取消"});
        // A missing extra falls back to 0, the first tab; false jumps straight to the page without
        // a scroll animation.
        mViewPager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
    }

    /**
     * Stores position under the same "position" key that onCreate reads, so start(ctx, 3) opens on
     * the fourth tab.
     */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, ServiceOrderActivity.class);
        intent.putExtra("position", position);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
