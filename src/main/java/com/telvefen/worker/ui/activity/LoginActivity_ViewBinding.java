package com.telvefen.worker.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.worker.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.ivLogin = Utils.findRequiredViewAsType(source, R.id.ivLogin, "field 'ivLogin'", ImageView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.img_delete_phone = Utils.findRequiredViewAsType(source, R.id.img_delete_phone, "field 'img_delete_phone'", ImageView.class);
    target.et_validate_code = Utils.findRequiredViewAsType(source, R.id.et_validate_code, "field 'et_validate_code'", EditText.class);
    target.img_delete_validate_code = Utils.findRequiredViewAsType(source, R.id.img_delete_validate_code, "field 'img_delete_validate_code'", ImageView.class);
    target.tv_get_validate_code = Utils.findRequiredViewAsType(source, R.id.tv_get_validate_code, "field 'tv_get_validate_code'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", Button.class);
    target.radiobtn = Utils.findRequiredViewAsType(source, R.id.radiobtn, "field 'radiobtn'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogin = null;
    target.et_phone = null;
    target.img_delete_phone = null;
    target.et_validate_code = null;
    target.img_delete_validate_code = null;
    target.tv_get_validate_code = null;
    target.tv_next = null;
    target.radiobtn = null;
    target.tvAgreement = null;
  }
}
