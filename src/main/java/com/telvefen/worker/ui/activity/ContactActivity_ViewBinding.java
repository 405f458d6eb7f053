/*
 * Looks up ContactActivity's title and body text views by id in the decor view or a given root,
 * failing if either is missing or not a TextView. unbind clears both fields.
 */
package com.telvefen.worker.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.worker.R;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  public ContactActivity_ViewBinding(ContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    this.target = target;

    target.tvHelpTitle = Utils.findRequiredViewAsType(source, R.id.tv_help_title, "field 'tvHelpTitle'", TextView.class);
    target.tvHelpContext = Utils.findRequiredViewAsType(source, R.id.tv_help_context, "field 'tvHelpContext'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactActivity target = this.target;
    // Unbinding twice throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHelpTitle = null;
    target.tvHelpContext = null;
  }
}
