/*
 * Shows the order-grab failure screen: onCreate sets its title over the activity_successful_order
 * layout, with no presenter and no data loading.
 */
package com.telvefen.worker.ui.activity;

import android.os.Bundle;

import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.ui.base.BaseActivity;

public class FailOrderActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("抢单失败");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_successful_order;
    }
}
