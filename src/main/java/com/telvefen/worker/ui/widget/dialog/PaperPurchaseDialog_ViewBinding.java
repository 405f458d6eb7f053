/*
 * Connects the seven MyEditView fields of PaperPurchaseDialog to views in source by id, and sends
 * clicks on mevGiveTime, btSend and ivClose to onViewClicked. Each view that gets a listener is
 * also kept in a field so unbind can remove that listener later. A required view that is missing
 * makes the lookup fail with a message naming the field or method.
 */
package com.telvefen.worker.ui.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.worker.R;
import com.telvefen.worker.ui.widget.MyEditView;

public class PaperPurchaseDialog_ViewBinding implements Unbinder {
  private PaperPurchaseDialog target;

  private View view2131296415;

  private View view2131296801;

  private View view2131296957;

  public PaperPurchaseDialog_ViewBinding(PaperPurchaseDialog target, View source) {
    this.target = target;

    View view;
    target.mevName = Utils.findRequiredViewAsType(source, R.id.mevName, "field 'mevName'", MyEditView.class);
    target.mevTalkNeeds = Utils.findRequiredViewAsType(source, R.id.mevTalkNeeds, "field 'mevTalkNeeds'", MyEditView.class);
    target.mevCheck = Utils.findRequiredViewAsType(source, R.id.mevCheck, "field 'mevCheck'", MyEditView.class);
    target.mevCaseStudy = Utils.findRequiredViewAsType(source, R.id.mevCaseStudy, "field 'mevCaseStudy'", MyEditView.class);
    target.mevPaperWrite = Utils.findRequiredViewAsType(source, R.id.mevPaperWrite, "field 'mevPaperWrite'", MyEditView.class);
    // mevGiveTime is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.mevGiveTime, "field 'mevGiveTime' and method 'onViewClicked'");
    target.mevGiveTime = Utils.castView(view, R.id.mevGiveTime, "field 'mevGiveTime'", MyEditView.class);
    view2131296957 = view;
    // DebouncingOnClickListener ignores a repeat click in the same frame, so a quick double tap
    // fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mevPaperPrice = Utils.findRequiredViewAsType(source, R.id.mevPaperPrice, "field 'mevPaperPrice'", MyEditView.class);
    // btSend and ivClose have click handlers only, with no field in the dialog.
    view = Utils.findRequiredView(source, R.id.btSend, "method 'onViewClicked'");
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaperPurchaseDialog target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners means neither the dialog nor the views keep references to
    // each other after unbinding.
    target.mevName = null;
    target.mevTalkNeeds = null;
    target.mevCheck = null;
    target.mevCaseStudy = null;
    target.mevPaperWrite = null;
    target.mevGiveTime = null;
    target.mevPaperPrice = null;

    view2131296957.setOnClickListener(null);
    view2131296957 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
  }
}
