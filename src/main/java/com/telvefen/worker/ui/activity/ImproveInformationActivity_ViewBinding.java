/*
 * Connects nine fields of ImproveInformationActivity to views under a root view. Four of them are
 * wired to onViewClicked, which switches on the clicked view's id: tvGoodAt, tvChoiceTime,
 * btnSubmit and ivHandHold. unbind nulls every field and detaches the four listeners.
 */
package com.telvefen.worker.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.telvefen.worker.R;

public class ImproveInformationActivity_ViewBinding implements Unbinder {
  private ImproveInformationActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener.
   */
  private View goodAtClickTarget;

  private View choiceTimeClickTarget;

  private View submitClickTarget;

  private View handHoldClickTarget;

  @UiThread
  public ImproveInformationActivity_ViewBinding(ImproveInformationActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImproveInformationActivity_ViewBinding(final ImproveInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, an exception names the field.
    target.etCertificateNumber = Utils.findRequiredViewAsType(source, R.id.etCertificateNumber, "field 'etCertificateNumber'", EditText.class);
    target.etOrganization = Utils.findRequiredViewAsType(source, R.id.etOrganization, "field 'etOrganization'", EditText.class);
    target.etChoiceField = Utils.findRequiredViewAsType(source, R.id.etChoiceField, "field 'etChoiceField'", EditText.class);
    // The view is found first and cast second, because the same view reference also receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.tvGoodAt, "field 'tvGoodAt' and method 'onViewClicked'");
    target.tvGoodAt = Utils.castView(view, R.id.tvGoodAt, "field 'tvGoodAt'", TextView.class);
    goodAtClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along so the shared onViewClicked can tell the four buttons
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChoiceTime, "field 'tvChoiceTime' and method 'onViewClicked'");
    target.tvChoiceTime = Utils.castView(view, R.id.tvChoiceTime, "field 'tvChoiceTime'", TextView.class);
    choiceTimeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    submitClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivAdd and labelGoodAt are bound without listeners; the activity changes them only from code.
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.labelGoodAt = Utils.findRequiredViewAsType(source, R.id.labelGoodAt, "field 'labelGoodAt'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.ivHandHold, "field 'ivHandHold' and method 'onViewClicked'");
    target.ivHandHold = Utils.castView(view, R.id.ivHandHold, "field 'ivHandHold'", ImageView.class);
    handHoldClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImproveInformationActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCertificateNumber = null;
    target.etOrganization = null;
    target.etChoiceField = null;
    target.tvGoodAt = null;
    target.tvChoiceTime = null;
    target.btnSubmit = null;
    target.ivAdd = null;
    target.labelGoodAt = null;
    target.ivHandHold = null;

    // Each anonymous listener captures target, so removing it stops the views from holding the
    // activity.
    goodAtClickTarget.setOnClickListener(null);
    goodAtClickTarget = null;
    choiceTimeClickTarget.setOnClickListener(null);
    choiceTimeClickTarget = null;
    submitClickTarget.setOnClickListener(null);
    submitClickTarget = null;
    handHoldClickTarget.setOnClickListener(null);
    handHoldClickTarget = null;
  }
}
