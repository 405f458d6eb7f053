/*
 * Hosts five order-list pages in a swipeable pager tied to a tab strip, and builds each page's
 * fragment with its own status code. The launching intent's "position" extra picks the tab shown
 * first, and start() is what sets that extra.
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
import com.telvefen.worker.ui.fragment.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("我的订单");
        // Fragment order must match the title array below. The codes 0, 10, 20, 30 and 40 line up
        // with the five titles by index.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(OrderListFragment.newInstance(0));
        fragments.add(OrderListFragment.newInstance(10));
        fragments.add(OrderListFragment.newInstance(20));
        fragments.add(OrderListFragment.newInstance(30));
        fragments.add(OrderListFragment.newInstance(40));
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        mSlidingTabLayout.setViewPager(mViewPager, new String[]{"派单池", "待服务", "服务中", "已完成", "已终止"});
        // Clamped to the tab range 0 to 4, so position 7 opens the last tab and -1 opens the
        // first; a missing extra gives 0.
        int index = getIntent().getIntExtra("position", 0);
        if (index < 0) {
            index = 0;
        }
        if (index > 4) {
            index = 4;
        }
        // Called after setViewPager, so the tab strip already knows all five pages when it
        // switches.
        mSlidingTabLayout.setCurrentTab(index);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public static void start(Context context, int position) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("position", position);
        ActivityUtils.startActivity(intent);
    }
}
