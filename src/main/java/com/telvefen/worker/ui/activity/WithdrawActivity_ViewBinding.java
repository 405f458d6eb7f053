/*
 * Wires WithdrawActivity to its layout. The constructor finds each annotated view under source,
 * stores it in the matching activity field and attaches click listeners; unbind reverses this. The
 * two clickable views are also kept in their own fields, so unbind can detach their listeners
 * after the activity's fields are cleared.
 */
package com.telvefen.worker.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.worker.R;
import com.telvefen.worker.ui.widget.MyEditView;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View viewSubmit;

  private View viewExtractAll;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field if the id is absent; the AsType
    // variant also casts to the given class.
    target.mevAliAccount = Utils.findRequiredViewAsType(source, R.id.mevAliAccount, "field 'mevAliAccount'", MyEditView.class);
    target.mevUserName = Utils.findRequiredViewAsType(source, R.id.mevUserName, "field 'mevUserName'", MyEditView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvText1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvExtractAll, "field 'tvExtractAll' and method 'onViewClicked'");
    target.tvExtractAll = Utils.castView(view, R.id.tvExtractAll, "field 'tvExtractAll'", TextView.class);
    viewExtractAll = view;
    // A debounced listener that routes taps on the link to the view-taking onViewClicked, whose
    // switch handles tvExtractAll.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tvText2, "field 'tvText2'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvExpectAmount = Utils.findRequiredViewAsType(source, R.id.tvExpectAmount, "field 'tvExpectAmount'", TextView.class);
    target.tvMaxAmount = Utils.findRequiredViewAsType(source, R.id.tvMaxAmount, "field 'tvMaxAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked' and method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The submit button feeds both annotated handlers: the no-argument one first, then the
        // switch-based one that validates and submits.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mevAliAccount = null;
    target.mevUserName = null;
    target.viewLine = null;
    target.tvText = null;
    target.etAmount = null;
    target.tvText1 = null;
    target.tvExtractAll = null;
    target.tvText2 = null;
    target.tvRemark = null;
    target.tvExpectAmount = null;
    target.tvMaxAmount = null;

    // Removing the listeners stops these views from calling into the released activity.
    viewExtractAll.setOnClickListener(null);
    viewExtractAll = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
