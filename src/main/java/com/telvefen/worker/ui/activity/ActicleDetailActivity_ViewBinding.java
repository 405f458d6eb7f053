/*
 * Connects ActicleDetailActivity's tvContent field to its view and clears it again. The
 * one-argument constructor searches the activity's decor view, the two-argument one any given
 * root, and unbind sets the field back to null.
 */
package com.telvefen.worker.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.worker.R;

public class ActicleDetailActivity_ViewBinding implements Unbinder {
  private ActicleDetailActivity target;

  public ActicleDetailActivity_ViewBinding(ActicleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActicleDetailActivity_ViewBinding(ActicleDetailActivity target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ActicleDetailActivity target = this.target;
    // A second unbind call throws here, since the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
