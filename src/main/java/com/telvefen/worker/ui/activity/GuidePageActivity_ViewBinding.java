/*
 * Links GuidePageActivity's annotated fields to views found under a root view and sends
 * enter-button clicks to onViewClicked; unbind undoes both. A missing id or a wrong view type
 * throws an exception that names the field.
 */
package com.telvefen.worker.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.worker.R;

public class GuidePageActivity_ViewBinding implements Unbinder {
  private GuidePageActivity target;

  /**
   * Kept so unbind can remove the listener from the same view.
   */
  private View btEnterClickTarget;

  @UiThread
  public GuidePageActivity_ViewBinding(GuidePageActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidePageActivity_ViewBinding(final GuidePageActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager2'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.btEnter, "field 'btEnter' and method 'onViewClicked'");
    target.btEnter = Utils.castView(view, R.id.btEnter, "field 'btEnter'", Button.class);
    btEnterClickTarget = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not route twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePageActivity target = this.target;
    // A second unbind throws; target is cleared before the fields, so the check trips on any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager2 = null;
    target.btEnter = null;

    btEnterClickTarget.setOnClickListener(null);
    btEnterClickTarget = null;
  }
}
