/*
 * Shows the wallet header from a serialized bean passed as the "MoneyMine" extra, with three
 * detail tabs below it. The bean is read once in onCreate. The withdraw button reuses it and hands
 * the balance to WithdrawActivity as a number.
 */
package com.telvefen.worker.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.model.MineBean;
import com.telvefen.worker.ui.adapter.ViewPagerAdapter;
import com.telvefen.worker.ui.base.BaseActivity;
import com.telvefen.worker.ui.fragment.IncomeFragment;
import com.telvefen.worker.ui.fragment.MonthlyStatisticsFragment;
import com.telvefen.worker.ui.fragment.WithDrawFragment;

import java.util.ArrayList;

public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvTodayIncome)
    TextView tvTodayIncome;
    @BindView(R.id.tvTotalIncome)
    TextView tvTotalIncome;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_wallet;
    }

    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Null when the extra is missing. initView then leaves the header untouched, and the withdraw
     * button treats the balance as zero.
     */
    MineBean mineBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mineBean = (MineBean) getIntent().getSerializableExtra("MoneyMine");
        setActivityTitle("我的钱包");
        // Fragments and tab titles pair up by index: income details, withdrawal details, then
        // monthly statistics.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new IncomeFragment());
        fragments.add(new WithDrawFragment());
        fragments.add(new MonthlyStatisticsFragment());
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        mSlidingTabLayout.setViewPager(mViewPager, new String[]{"获取明细", "提现明细", "月度统计"});
        initView();
    }

    private void initView() {
        if (mineBean != null) {
            // Each figure falls back to "0" when it is null or empty; for example, a missing today
            // income shows 0 rather than a blank.
            tvBalance.setText(TextUtils.isEmpty(mineBean.getMoney()) ? "0" : mineBean.getMoney());
            tvTodayIncome.setText(TextUtils.isEmpty(mineBean.getToday_income()) ? "0" : mineBean.getToday_income());
            tvTotalIncome.setText(TextUtils.isEmpty(mineBean.getTotal_commission()) ? "0" : mineBean.getTotal_commission());
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.btnWithdraw)
    public void onViewClicked() {
        // A missing balance counts as zero, as in the header
        String money = mineBean == null || TextUtils.isEmpty(mineBean.getMoney()) ? "0" : mineBean.getMoney();
        // parseDouble takes the balance string as given, so "12.50" becomes 12.5; an empty or
        // absent balance was already replaced by "0" above.
        WithdrawActivity.start(this, Double.parseDouble(money));
    }
}
