/*
 * Shows one article's body as formatted text. onCreate sets the screen title, reads the article id
 * from the "art" intent extra and passes it to getArticle. getArticle shows a loading indicator
 * and asks CommonModel for the article; the callback then either fills tvContent or hides the
 * indicator and toasts the server's error message.
 */
package com.telvefen.worker.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.data.model.CommonModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.ArticleDetailBean;
import com.telvefen.worker.ui.base.BaseActivity;

public class ActicleDetailActivity extends BaseActivity {

    @BindView(R.id.tvContent)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("咨询详情");
        // The id travels in the "art" extra and is handed unchanged to the request.
        String id = getIntent().getStringExtra("art");
        getArticle(id);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_acticle;
    }


    public void getArticle(String art) {
        showLoading("");
        CommonModel.articleDetail(art, new OnHttpParseResponse<ArticleDetailBean>() {
            @Override
            public void onSuccessResponse(ArticleDetailBean result) {
                // Html.fromHtml turns the returned markup into styled text; the loading indicator
                // is hidden only after the text is set.
                tvContent.setText(Html.fromHtml(result.getContent()));
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                hideLoading();
                ToastUtils.showLong(error.getErrorMsg());
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used: this screen calls the model layer directly and handles its
        // callbacks itself.
        return null;
    }
}
