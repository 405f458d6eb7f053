package com.telvefen.worker.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.data.model.LoginModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.UserDataBean;
import com.telvefen.worker.ui.base.BaseActivity;
import com.telvefen.worker.ui.utils.AppUtils;
import com.telvefen.worker.ui.utils.RexUtils;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    public static final String MOBILELOGIN = "mobilelogin";


    @BindView(R.id.ivLogin)
    ImageView ivLogin;

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.img_delete_phone)
    ImageView img_delete_phone;
    @BindView(R.id.et_validate_code)
    EditText et_validate_code;
    @BindView(R.id.img_delete_validate_code)
    ImageView img_delete_validate_code;
    @BindView(R.id.tv_get_validate_code)
    TextView tv_get_validate_code;
    @BindView(R.id.tv_next)
    Button tv_next;
    @BindView(R.id.radiobtn)
    CheckBox radiobtn;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;

    private Handler handler;
    private int time = 60;
    private static final int TIMEDOWN = 1;
    private boolean flag = false;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBaseToolBar();
        setActivityTitle("登录");
        updateUIGetValidateCode(false);
        initListener();
    }


    /**
     * 发送验证码
     */
    private void sendSms(String mobile, String event) {
        LoginModel.sendsms(mobile, event, new OnHttpParseResponse<String>() {
            @Override
            public void onSuccessResponse(String response) {
                ToastUtils.showShort("发送验证码成功");
                tv_get_validate_code.setOnClickListener(null);
                tv_get_validate_code.setTextColor(ContextCompat.getColor(getApplicationContext(),
                        R.color.text_gray1));
                backTimer();
                handler.sendEmptyMessage(TIMEDOWN);
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
                hideLoading();
            }
        });
    }

    /**
     * 手机号登陆
     */
    private void mobilelogin(String mobile, String captcha) {
        showLoading("");
        LoginModel.mobilelogin(mobile, captcha, new OnHttpParseResponse<UserDataBean>() {
            @Override
            public void onSuccessResponse(UserDataBean response) {
                ToastUtils.showShort("登录成功");
                hideLoading();
                AppUtils.setUserInfo(response.getUserinfo());
                if (!response.getUserinfo().hasVerified()) {
                    ActivityUtils.startActivity(AuthenticationActivity.class);
                    finish();
                } else if (!response.getUserinfo().hasProfile()) {
                    ActivityUtils.startActivity(ImproveInformationActivity.class);
                    finish();
                } else {
                    MainActivity.startNewTask(LoginActivity.this);
                }
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
                hideLoading();
            }
        });
    }

    private void initListener() {
        tv_next.setOnClickListener(this);
        img_delete_phone.setOnClickListener(this);
        img_delete_validate_code.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                et_phone.removeTextChangedListener(this);
                String realPhone = getRealPhone();
                if (realPhone.length() == 0) {
                    updateUIDeleteIconPhone(false);
                    clearEditPhone();
                } else {
                    updateUIDeleteIconPhone(true); //显示删除图标
                    if (realPhone.length() == 11) {
                        if (time < 60) {
                            updateUIGetValidateCode(false);
                        } else {
                            updateUIGetValidateCode(true);
                        }
                    } else {
                        updateUIGetValidateCode(false);
                    }
                    if (realPhone.length() >= 4) {
                        if (realPhone.length() >= 8) {
                            realPhone = realPhone.substring(0, 3) + " " + realPhone.substring(3, 7) + " " + realPhone.substring(7);
                        } else {
                            realPhone = realPhone.substring(0, 3) + " " + realPhone.substring(3);
                        }
                    }
                    et_phone.setText(realPhone);
                    et_phone.setSelection(realPhone.length());
                }
                et_phone.addTextChangedListener(this);
            }
        });
        et_validate_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    updateUIDeleteIconValidateCode(false);
                } else {
                    updateUIDeleteIconValidateCode(true);
                    getRealPhone();
                }
            }
        });
        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    String phoneNumber = et_phone.getText().toString().replace(" ", "");
                    if (phoneNumber.length() > 0) {
                        img_delete_phone.setVisibility(View.VISIBLE);
                    } else {
                        img_delete_phone.setVisibility(View.GONE);
                    }
                } else {
                    img_delete_phone.setVisibility(View.GONE);
                }
            }
        });

        et_validate_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    String code = et_validate_code.getText().toString().trim();
                    if (code.length() > 0) {
                        img_delete_validate_code.setVisibility(View.VISIBLE);
                    } else {
                        img_delete_validate_code.setVisibility(View.GONE);
                    }
                } else {
                    img_delete_validate_code.setVisibility(View.GONE);
                }
            }
        });

    }

    private String getRealPhone() {
        return et_phone.getText().toString().replace(" ", "");
    }


    private void updateUIDeleteIconValidateCode(boolean isDel) {
        if (isDel) {
            img_delete_validate_code.setVisibility(View.VISIBLE);
        } else {
            img_delete_validate_code.setVisibility(View.GONE);
        }
    }

    private void clearEditValidateCode() {
        et_validate_code.setText("");
    }

    private void updateUIDeleteIconPhone(boolean isDel) {
        if (isDel) {
            img_delete_phone.setVisibility(View.VISIBLE);
        } else {
            img_delete_phone.setVisibility(View.GONE);
        }
    }

    private void backTimer() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (time > 1) {
                    time--;
                    tv_get_validate_code.setText("重发" + time);
                    tv_get_validate_code.setTextColor(ContextCompat.getColor(LoginActivity.this,
                            R.color.text_gray1));
                    handler.sendEmptyMessageDelayed(TIMEDOWN, 1000);
                } else {
                    tv_get_validate_code.setOnClickListener(LoginActivity.this);
                    tv_get_validate_code.setTextColor(ContextCompat.getColor(getApplicationContext(),
                            R.color.read_dot_bg));
                    tv_get_validate_code.setText("重发验证码");
                    handler.removeMessages(TIMEDOWN);
                    time = 61;
                }

            }
        };

    }

    private void clearEditPhone() {
        et_phone.setText("");
    }

    private void updateUIGetValidateCode(boolean isClickable) {
        if (isClickable) {
            tv_get_validate_code.setTextColor(ContextCompat.getColor(this,
                    R.color.read_dot_bg));
            tv_get_validate_code.setOnClickListener(this);
        } else {
            tv_get_validate_code.setTextColor(ContextCompat.getColor(this, R.color.text_gray1));
            tv_get_validate_code.setOnClickListener(null);
        }
    }

    private boolean verifyTelephone() {
        String phone = getRealPhone();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("手机号不能为空");
            return true;
        }
        if (!RexUtils.isPhone(phone)) {
            ToastUtils.showShort("手机号格式不正确");
            return true;
        }
        String code = et_validate_code.getText().toString();
        if (code.isEmpty()) {
            ToastUtils.showShort("请输入验证码");
            return true;
        }
        if (!radiobtn.isChecked()) {
            ToastUtils.showShort("请点击同意用户协议");
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_delete_phone:
                clearEditPhone();
                updateUIGetValidateCode(false);
                break;
            case R.id.tv_next:
                if (verifyTelephone()) {
                    return;
                }
                mobilelogin(getRealPhone(), et_validate_code.getText().toString().trim());
                break;
            case R.id.img_delete_validate_code:
                clearEditValidateCode();
                break;
            case R.id.tvAgreement:
                AgreementActivity.start(this, 0, "用户注册登陆协议");
                break;
            case R.id.tv_get_validate_code:
                sendSms(getRealPhone(), MOBILELOGIN);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeMessages(TIMEDOWN);
        }
    }

    public static void startNewTask(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityUtils.startActivity(intent);
    }
}
