/*
 * Shows the one-click login layout under its title; nothing else is set up, and no presenter is
 * created.
 */
package com.telvefen.worker.ui.activity;

import android.os.Bundle;

import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.ui.base.BaseActivity;

public class OneClickLoginActivity extends BaseActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_one_click_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("一键登陆");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
