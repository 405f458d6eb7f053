/*
 * Wires AuthenticationActivity to its layout. Each annotated field is looked up by id and cast to
 * its declared type. The five clickable views (btnUpload, tvChoiceArea, ivFront, ivBack and
 * btnSubmit) each get a DebouncingOnClickListener that forwards to onViewClicked. unbind nulls
 * every field and then detaches those listeners through the stored view references.
 */
package com.telvefen.worker.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.worker.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  /**
   * This field and the four below hold the clickable views in the order they are bound: upload
   * button, area field, ID front, ID back and submit. They let unbind clear the listeners after
   * the activity's fields are gone.
   */
  private View view7f0900ad;

  private View view7f090420;

  private View view7f090223;

  private View view7f090220;

  private View view7f0900a9;

  /**
   * Uses the decor view as the lookup root. The findRequired calls throw when an id is missing, so
   * the content view must already be set.
   */
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.ivPerson = Utils.findRequiredViewAsType(source, R.id.ivPerson, "field 'ivPerson'", ImageView.class);
    // findRequiredView followed by castView is used here because the untyped view is also kept and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.btnUpload, "field 'btnUpload' and method 'onViewClicked'");
    target.btnUpload = Utils.castView(view, R.id.btnUpload, "field 'btnUpload'", Button.class);
    view7f0900ad = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on a view such as
    // submit reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnMan = Utils.findRequiredViewAsType(source, R.id.rbMan, "field 'btnMan'", RadioButton.class);
    target.btnWoman = Utils.findRequiredViewAsType(source, R.id.rbWoman, "field 'btnWoman'", RadioButton.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvChoiceArea, "field 'tvChoiceArea' and method 'onViewClicked'");
    target.tvChoiceArea = Utils.castView(view, R.id.tvChoiceArea, "field 'tvChoiceArea'", TextView.class);
    view7f090420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    // viwAnchorAddress is kept as a plain View, so no cast is needed.
    target.viwAnchorAddress = Utils.findRequiredView(source, R.id.viwAnchorAddress, "field 'viwAnchorAddress'");
    target.etEducation = Utils.findRequiredViewAsType(source, R.id.etEducation, "field 'etEducation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivFront, "field 'ivFront' and method 'onViewClicked'");
    target.ivFront = Utils.castView(view, R.id.ivFront, "field 'ivFront'", ImageView.class);
    view7f090223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f090220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAddFront = Utils.findRequiredViewAsType(source, R.id.ivAddFront, "field 'ivAddFront'", ImageView.class);
    target.ivAddBack = Utils.findRequiredViewAsType(source, R.id.ivAddBack, "field 'ivAddBack'", ImageView.class);
    // btnSubmit has no field in the activity; the view is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    view7f0900a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second unbind throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPerson = null;
    target.btnUpload = null;
    target.btnMan = null;
    target.btnWoman = null;
    target.tvUserName = null;
    target.etPhone = null;
    target.tvChoiceArea = null;
    target.etAddress = null;
    target.viwAnchorAddress = null;
    target.etEducation = null;
    target.ivFront = null;
    target.ivBack = null;
    target.ivAddFront = null;
    target.ivAddBack = null;

    // The listeners are cleared through the stored view references, which stay valid after the
    // activity's own fields were nulled above.
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
    view7f090420.setOnClickListener(null);
    view7f090420 = null;
    view7f090223.setOnClickListener(null);
    view7f090223 = null;
    view7f090220.setOnClickListener(null);
    view7f090220 = null;
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
  }
}
