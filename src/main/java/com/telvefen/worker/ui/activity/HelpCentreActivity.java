/*
 * Fetches help-centre categories and flattens them into one list: each category's header is
 * followed by its articles, and a sectioned adapter shows the list. Tapping an article opens
 * ContactActivity with the article's id and name as extras. BaseListActivity asks for data through
 * getData and receives the list through setData. The page number is ignored, and every load
 * refetches everything.
 */
package com.telvefen.worker.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.data.model.HelpCenterModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.HelpCenterBean;
import com.telvefen.worker.model.MySection;
import com.telvefen.worker.ui.adapter.SectionQuickAdapter;
import com.telvefen.worker.ui.base.BaseListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心
 */
public class HelpCentreActivity extends BaseListActivity {
    /**
     * Extra keys under which the tapped article's name and id are sent.
     */
    public static final String INTENT_KEY_NAME = "intent_name";
    public static final String INTENT_KEY_ID = "intent_id";
    /**
     * The click handler indexes this list by adapter position, so it must be the same list given
     * to setData; it is null until the first load succeeds.
     */
    private List<MySection> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("帮助中心");
        mSmartRefreshLayout.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        SectionQuickAdapter adapter = new SectionQuickAdapter();
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            MySection item = (MySection) adapter1.getItem(position);
            // Header rows carry only a title and ignore taps; only article rows hold an
            // ArticleListBean.
            if (item.isHeader()) {
                return;
            }
            // The cast holds because each non-header entry is built from an ArticleListBean.
            HelpCenterBean.ArticleListBean articleListBean = (HelpCenterBean.ArticleListBean) data.get(position).getObject();
            Intent intent = new Intent(this, ContactActivity.class);
            intent.putExtra(INTENT_KEY_ID, articleListBean.getId());
            intent.putExtra(INTENT_KEY_NAME, articleListBean.getName());
            ActivityUtils.startActivity(intent);
        });
        return adapter;
    }

    @Override
    protected void getData(int page) {
        // Every page request reloads the whole help centre.
        getHelpCenterData();
    }

    private void getHelpCenterData() {
        showLoading("加载中");
        HelpCenterModel.helpCenter(new OnHttpParseResponse<List<HelpCenterBean>>() {
            @Override
            public void onSuccessResponse(List<HelpCenterBean> result) {
                hideLoading();
                // The list is rebuilt on each load. For example, categories with 2 and 1 articles
                // give five entries: header, article, article, header, article.
                data = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    HelpCenterBean helpCenterBean = result.get(i);
                    data.add(new MySection(true, helpCenterBean.getName()));
                    List<HelpCenterBean.ArticleListBean> article_list = helpCenterBean.getArticle_list();
                    for (int j = 0; j < article_list.size(); j++) {
                        HelpCenterBean.ArticleListBean articleListBean = article_list.get(j);
                        data.add(new MySection(false, articleListBean));
                    }
                }
                setData(data, 1, true);
            }

            @Override
            public void onErrorResponse(ErrorInfo info) {
                // Loading is hidden on both the success and the error path.
                hideLoading();
                onFailed(info.getErrorMsg());
            }
        });
    }
}
