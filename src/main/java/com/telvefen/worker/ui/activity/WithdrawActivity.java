/*
 * Withdrawal screen. It first shows the ceiling passed in the start intent, then replaces it with
 * the maximum fetched from the server by withDrawInfo. mTotalAmount is the shared ceiling:
 * bindWithDrawInfo sets it, the text watcher clamps typed amounts to it, and the extract-all link
 * fills it in. Submitting checks the account, the name and a positive amount, in that order,
 * before withDrawApply posts the request and closes the screen on success.
 */
package com.telvefen.worker.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.data.model.WithDrawModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.WithdrawInfoBean;
import com.telvefen.worker.ui.base.BaseActivity;
import com.telvefen.worker.ui.widget.MyEditView;

/**
 * @Description:提现
 **/
public class WithdrawActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.mevAliAccount)
    MyEditView mevAliAccount;
    @BindView(R.id.mevUserName)
    MyEditView mevUserName;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.tvText1)
    TextView tvText1;
    @BindView(R.id.tvExtractAll)
    TextView tvExtractAll;
    @BindView(R.id.tvText2)
    TextView tvText2;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvExpectAmount)
    TextView tvExpectAmount;
    @BindView(R.id.tvMaxAmount)
    TextView tvMaxAmount;
    /**
     * Upper bound for the amount field. It starts from the "amount" intent extra and is
     * overwritten once the server maximum is parsed.
     */
    private double mTotalAmount;

    @Override
    protected int getContentView() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("我要提现");
        // Falls back to 0 when the extra is missing, so until withDrawInfo answers, any positive
        // typed amount is clamped down to 0.0.
        mTotalAmount = getIntent().getDoubleExtra("amount", 0);
        // %s on a double prints its Double.toString form, so 100 becomes "¥100.0".
        tvMaxAmount.setText(String.format("¥%s", mTotalAmount));
        etAmount.addTextChangedListener(this);
        withDrawInfo();
    }

    /**
     * 提现信息
     */
    private void withDrawInfo() {
        // The result goes to bindWithDrawInfo, and the loading indicator is hidden after either
        // outcome.
        WithDrawModel.withdrawInfo(new OnHttpParseResponse<WithdrawInfoBean>() {
            @Override
            public void onSuccessResponse(WithdrawInfoBean withdrawInfo) {
                bindWithDrawInfo(withdrawInfo);
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
                hideLoading();
            }
        });
    }

    private void withDrawApply(String account, String userName, double amount) {
        showLoading("");
        WithDrawModel.getWithdrawApplyData(account, userName, amount, new OnHttpParseResponse<String>() {
            @Override
            public void onSuccessResponse(String response) {
                WithdrawActivity.this.finish();
                ToastUtils.showShort("提现成功");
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
     * Holds the last non-null bean received from the server.
     */
    WithdrawInfoBean withdrawInfoBean;

    /**
     * A null bean resets the remark to blank and the max label to ¥0, but leaves mTotalAmount
     * unchanged, so clamping keeps the earlier ceiling.
     */
    private void bindWithDrawInfo(WithdrawInfoBean withdrawInfoBean) {
        if (withdrawInfoBean != null) {
            this.withdrawInfoBean = withdrawInfoBean;
            // The max arrives as text and is parsed so the watcher can compare numbers; "250.5"
            // gives 250.5.
            mTotalAmount=Double.parseDouble(withdrawInfoBean.getMax());
            // The label shows the server string as received, not the reformatted double.
            tvMaxAmount.setText(String.format("¥%s", withdrawInfoBean.getMax()));
            tvRemark.setText(!TextUtils.isEmpty(withdrawInfoBean.getInfo()) ? withdrawInfoBean.getInfo() : "");
        } else {
            tvRemark.setText("");
            tvMaxAmount.setText("¥0");
        }
    }

    @OnClick({R.id.btnSubmit, R.id.tvExtractAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Checks run in order and stop at the first failure, each with its own toast.
                if (mevAliAccount.getText().isEmpty()) {
                    ToastUtils.showShort("支付宝账户不能为空");
                    return;
                }
                if (mevUserName.getText().isEmpty()) {
                    ToastUtils.showShort("姓名不能为空");
                    return;
                }
                if (etAmount.getText().toString().isEmpty()) {
                    ToastUtils.showShort("提现金额不能为空");
                    return;
                }
                // Text such as "." passes the empty check but fails to parse, leaving 0, so it is
                // rejected by the positive-amount check below.
                double withdrawAmount = 0;
                try {
                    withdrawAmount = Double.parseDouble(etAmount.getText().toString());
                } catch (Exception e) {
                }
                if (withdrawAmount <= 0) {
                    ToastUtils.showShort("提现金额必须大于0");
                    return;
                }
                withDrawApply(mevAliAccount.getText(), mevUserName.getText(), withdrawAmount);
                break;
            case R.id.tvExtractAll:
                // Fills the field with the ceiling, e.g. "100.0". That edit also fires the
                // watcher, which writes the same expected-amount text.
                etAmount.setText(String.format("%s", mTotalAmount));
                tvExpectAmount.setText(String.format("预计到账金额:%s", mTotalAmount));
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
    }

    /**
     * 启动
     */
    public static void start(Context context, double amount) {
        // The amount travels as the "amount" extra that onCreate reads.
        Intent intent = new Intent(context, WithdrawActivity.class);
        intent.putExtra("amount", amount);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Clamps the typed amount to mTotalAmount and otherwise mirrors it as the expected payout.
     * Empty or unparsable text counts as 0.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String text = etAmount.getText().toString().trim();
        double amount;
        if (TextUtils.isEmpty(text)) {
            amount = 0;
        } else {
            try {
                amount = Double.parseDouble(text);
            } catch (NumberFormatException e) {
                amount = 0;
            }
        }
        if (amount > mTotalAmount) {
            // Writing the field re-enters this method. The second pass reads the clamped value,
            // which is not above the ceiling, so it sets the expected text. With a ceiling of
            // 100.0, typing 150 resets the field to "100.0" and shows 预计到账金额:100.0.
            etAmount.setText(String.format("%s", mTotalAmount));
            // Moves the cursor to the end after the text is replaced.
            etAmount.setSelection(etAmount.length());
        } else {
            tvExpectAmount.setText(String.format("预计到账金额:%s", amount));
        }
    }
}
