/*
 * Shows one help-centre entry. The title comes from the launching intent, and the body is fetched
 * by id from the server and rendered as HTML, with a loading dialog shown while the request runs.
 */
package com.telvefen.worker.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.data.model.HelpCenterModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.HelpDetailBean;
import com.telvefen.worker.ui.base.BaseActivity;

/**
 * 联系客服
 */
public class ContactActivity extends BaseActivity {
    @BindView(R.id.tv_help_title)
    TextView tvHelpTitle;
    @BindView(R.id.tv_help_context)
    TextView tvHelpContext;


    /**
     * The id defaults to 0 when absent. The title comes straight from the name extra, while
     * the body is loaded from the server.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("帮助中心");
        // The keys are HelpCentreActivity's constants, so whoever starts this screen must use the
        // same ones.
        int id = getIntent().getIntExtra(HelpCentreActivity.INTENT_KEY_ID, 0);
        String name = getIntent().getStringExtra(HelpCentreActivity.INTENT_KEY_NAME);
        tvHelpTitle.setText(name);
        getHelpCenterDetail(id);
    }

    /**
     * 帮助中心详情
     */
    private void getHelpCenterDetail(int id) {
        // Both callbacks hide this loading dialog first.
        showLoading("加载中");
        HelpCenterModel.helpdetail(id, new OnHttpParseResponse<HelpDetailBean>() {
            @Override
            public void onSuccessResponse(HelpDetailBean data) {
                hideLoading();
                // The content is HTML, so fromHtml turns its tags into styled text.
                tvHelpContext.setText(Html.fromHtml(data.getContent()));
            }

            @Override
            public void onErrorResponse(ErrorInfo errorInfo) {
                hideLoading();
                // On failure the body stays empty and onFailed gets the server message.
                onFailed(errorInfo.getErrorMsg());
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_consult_relation;
    }
}
