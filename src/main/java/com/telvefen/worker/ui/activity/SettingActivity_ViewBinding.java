/*
 * Connects SettingActivity's six annotated fields to views in its layout and routes all their
 * clicks to onViewClicked. The constructor looks up each id, casts it into the activity's field
 * and keeps the view itself so unbind can later detach its listener. A missing id or a view of the
 * wrong type fails right there through the ButterKnife Utils checks. unbind may run only once: it
 * nulls the activity's fields and the listeners, and a second call throws.
 */
package com.telvefen.worker.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.worker.R;
import com.telvefen.worker.ui.widget.MyEditView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private SettingActivity target;

  /**
   * Each view is held apart from the activity field so unbind can still reach it to clear its
   * listener after the fields are nulled.
   */
  private View mevReceiveMessageView;
  private View mevVoicePromptView;
  private View mevShakePromptView;
  private View mevAboutPlatformView;
  private View mevCheckVersionView;
  private View tvLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the tree; the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.mevReceiveMessage, "field 'mevReceiveMessage' and method 'onViewClicked'");
    target.mevReceiveMessage = Utils.castView(view, R.id.mevReceiveMessage, "field 'mevReceiveMessage'", MyEditView.class);
    mevReceiveMessageView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap does not toggle a
    // switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mevVoicePrompt, "field 'mevVoicePrompt' and method 'onViewClicked'");
    target.mevVoicePrompt = Utils.castView(view, R.id.mevVoicePrompt, "field 'mevVoicePrompt'", MyEditView.class);
    mevVoicePromptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mevShakePrompt, "field 'mevShakePrompt' and method 'onViewClicked'");
    target.mevShakePrompt = Utils.castView(view, R.id.mevShakePrompt, "field 'mevShakePrompt'", MyEditView.class);
    mevShakePromptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mevAboutPlatform, "field 'mevAboutPlatform' and method 'onViewClicked'");
    target.mevAboutPlatform = Utils.castView(view, R.id.mevAboutPlatform, "field 'mevAboutPlatform'", MyEditView.class);
    mevAboutPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mevCheckVersion, "field 'mevCheckVersion' and method 'onViewClicked'");
    target.mevCheckVersion = Utils.castView(view, R.id.mevCheckVersion, "field 'mevCheckVersion'", MyEditView.class);
    mevCheckVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogout, "field 'tvLogout' and method 'onViewClicked'");
    // tvLogout is cast to TextView rather than MyEditView, matching the type of the activity's
    // field.
    target.tvLogout = Utils.castView(view, R.id.tvLogout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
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
    SettingActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mevReceiveMessage = null;
    target.mevVoicePrompt = null;
    target.mevShakePrompt = null;
    target.mevAboutPlatform = null;
    target.mevCheckVersion = null;
    target.tvLogout = null;

    // Listeners are removed so the views stop holding a reference to the activity through the
    // click callbacks.
    mevReceiveMessageView.setOnClickListener(null);
    mevReceiveMessageView = null;
    mevVoicePromptView.setOnClickListener(null);
    mevVoicePromptView = null;
    mevShakePromptView.setOnClickListener(null);
    mevShakePromptView = null;
    mevAboutPlatformView.setOnClickListener(null);
    mevAboutPlatformView = null;
    mevCheckVersionView.setOnClickListener(null);
    mevCheckVersionView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
