/*
 * Butter Knife binding for SessionFragment. The constructor looks up mConversationLayout in the
 * source view by id, failing if it is missing or of another type. unbind clears both the target
 * reference and the field.
 */
package com.telvefen.worker.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.worker.R;
import com.telvefen.worker.ui.widget.MyConversationLayout;

public class SessionFragment_ViewBinding implements Unbinder {
  private SessionFragment target;

  public SessionFragment_ViewBinding(SessionFragment target, View source) {
    this.target = target;

    target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.mConversationLayout, "field 'mConversationLayout'", MyConversationLayout.class);
  }

  @Override
  public void unbind() {
    SessionFragment target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConversationLayout = null;
  }
}
