/*
 * Binds SuccessfulOrderActivity's five display fields to layout views and wires the talk button to
 * onTalkClick. The button has no field, so only its view is kept for unbind, which clears the
 * fields and the listener and throws if called twice.
 */
package com.telvefen.worker.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.worker.R;

public class SuccessfulOrderActivity_ViewBinding implements Unbinder {
  private SuccessfulOrderActivity target;

  private View btTalkView;

  @UiThread
  public SuccessfulOrderActivity_ViewBinding(SuccessfulOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessfulOrderActivity_ViewBinding(final SuccessfulOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if an id is missing or the view is not of the given
    // type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tvQuestionType, "field 'tvQuestionType'", TextView.class);
    target.tvQuestionDescription = Utils.findRequiredViewAsType(source, R.id.tvQuestionDescription, "field 'tvQuestionDescription'", TextView.class);
    // btTalk has no activity field; the view is held only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btTalk, "method 'onTalkClick'");
    btTalkView = view;
    // Debounced, so a quick double tap does not open two chats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTalkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessfulOrderActivity target = this.target;
    // A second unbind throws here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvQuestionType = null;
    target.tvQuestionDescription = null;

    btTalkView.setOnClickListener(null);
    btTalkView = null;
  }
}
