/*
 * Shows a web page in a WebView, taking the title and URL from the intent extras that start puts
 * in.
 */
package com.telvefen.worker.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.ui.base.BaseActivity;

public class WebActivity extends BaseActivity {

    @BindView(R.id.web)
    WebView web;

    @Override
    protected int getContentView() {
        return R.layout.activity_web;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle(getIntent().getStringExtra("title"));
        // The URL is loaded once in onCreate, after the base class has set the content view and
        // bound the WebView.
        web.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Takes the URL before the title; both travel as string extras read back in onCreate.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        ActivityUtils.startActivity(intent);
    }
}
