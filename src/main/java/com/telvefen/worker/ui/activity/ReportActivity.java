/*
 * Collects report text, rejects an empty field, and otherwise shows loading, then after a fixed
 * two-second wait shows success and closes.
 */
package com.telvefen.worker.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.ui.base.BaseActivity;

public class ReportActivity extends BaseActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_report;
    }

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.btReport)
    View btReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("举报");
        btReport.setOnClickListener(v -> {
            // Only an empty field is rejected. The text is not trimmed, unlike the reply dialog,
            // so a report of only spaces passes.
            if (TextUtils.isEmpty(etContent.getText())) {
                showToast("举报内容不能为空");
                return;
            }
            showLoading("");
            // The delayed step is posted on the button's message queue. After 2000 ms it hides the
            // loading indicator, shows the toast and finishes the screen.
            btReport.postDelayed(() -> {
                hideLoading();
                showToast("举报成功");
                finish();
            }, 2000);
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
