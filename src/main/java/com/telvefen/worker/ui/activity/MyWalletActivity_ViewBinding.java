/*
 * Binds the wallet screen's three text views, tab strip and pager by id, and sends the withdraw
 * button's clicks to onViewClicked. unbind sets every bound field to null, removes the click
 * listener, and may run only once.
 */
package com.telvefen.worker.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvefen.worker.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * Kept so unbind can detach the listener, because the activity has no field for this button.
   */
  private View btnWithdraw;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the search root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tvTodayIncome, "field 'tvTodayIncome'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tvTotalIncome, "field 'tvTotalIncome'", TextView.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    View view;
    // A required lookup, so a missing button fails here with a message naming the method it
    // serves.
    view = Utils.findRequiredView(source, R.id.btnWithdraw, "method 'onViewClicked'");
    btnWithdraw = view;
    // The debouncing listener ignores a second click that comes in before it re-enables itself, so
    // one quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvTodayIncome = null;
    target.tvTotalIncome = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;

    // Removing the listener also releases its hold on the activity, which the anonymous class
    // keeps through target.
    btnWithdraw.setOnClickListener(null);
    btnWithdraw = null;
  }
}
