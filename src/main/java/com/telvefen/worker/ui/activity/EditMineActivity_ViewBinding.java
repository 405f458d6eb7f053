/*
 * Connects EditMineActivity's fields to their views by id and routes clicks on the upload text and
 * the save button to onViewClicked, which tells them apart by view id. A lookup fails at once if a
 * required view is missing or of the wrong type. The two clickable views are kept, so unbind can
 * detach their listeners as well as null every field.
 */
package com.telvefen.worker.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.worker.R;
import com.telvefen.worker.ui.widget.DrawableTextView;

public class EditMineActivity_ViewBinding implements Unbinder {
  private EditMineActivity target;

  /**
   * Held only so unbind can remove the click listener; the save button's view below is kept the
   * same way.
   */
  private View tvUpdateImgClickView;

  private View btnSaveUserInfoClickView;

  public EditMineActivity_ViewBinding(EditMineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditMineActivity_ViewBinding(EditMineActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvUpdateImg, "field 'tvUpdateImg' and method 'onViewClicked'");
    target.tvUpdateImg = Utils.castView(view, R.id.tvUpdateImg, "field 'tvUpdateImg'", TextView.class);
    tvUpdateImgClickView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // quick double tap does not open two pickers or send two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSaveUserInfo, "field 'btnSaveUserInfo' and method 'onViewClicked'");
    target.btnSaveUserInfo = Utils.castView(view, R.id.btnSaveUserInfo, "field 'btnSaveUserInfo'", Button.class);
    btnSaveUserInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining fields have no listener and are only looked up.
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.dtNickName = Utils.findRequiredViewAsType(source, R.id.dtNickName, "field 'dtNickName'", DrawableTextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", EditText.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    EditMineActivity target = this.target;
    // Calling unbind a second time throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpdateImg = null;
    target.btnSaveUserInfo = null;
    target.viewTop = null;
    target.ivAvatar = null;
    target.dtNickName = null;
    target.etNickName = null;
    target.mScrollView = null;

    // The listeners are removed so the views no longer call into the activity.
    tvUpdateImgClickView.setOnClickListener(null);
    tvUpdateImgClickView = null;
    btnSaveUserInfoClickView.setOnClickListener(null);
    btnSaveUserInfoClickView = null;
  }
}
