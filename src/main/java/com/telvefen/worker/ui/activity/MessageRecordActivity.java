/*
 * Lists past messages of one kind, chosen by the integer "type" extra that start() puts on the
 * launching intent. The same value picks the title in onCreate and is sent with every page
 * request, so the title and the data match. A missing extra reads as 0.
 */
package com.telvefen.worker.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.data.model.MessageNoticeModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.ListNoticeBean;
import com.telvefen.worker.ui.adapter.MessageRecordAdapter;
import com.telvefen.worker.ui.base.BaseListActivity;

public class MessageRecordActivity extends BaseListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Type 0 is titled as system messages; any other value, not only 1, gets the order title.
        if (getType() == 0) {
            setActivityTitle("系统消息");
        } else {
            setActivityTitle("订单信息");
        }
        mSmartRefreshLayout.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MessageRecordAdapter();
    }

    @Override
    protected void getData(int page) {
        // Asks for ten items per page; the page number comes from the base list class.
        MessageNoticeModel.noticeList(getType(), page, 10, new OnHttpParseResponse<ListNoticeBean>() {
            @Override
            public void onSuccessResponse(ListNoticeBean response) {
                hideLoading();
                // The response's items and its isNothing() flag are passed on together with the
                // page that was requested.
                setData(response.getList(), page, response.isNothing());
            }

            @Override
            public void onErrorResponse(ErrorInfo errorInfo) {
                hideLoading();
                onFailed(errorInfo.getErrorMsg());
            }
        });
    }

    private int getType() {
        // Read from the intent on each call rather than stored, and 0 when the extra is absent.
        return getIntent().getIntExtra("type", 0);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MessageRecordActivity.class);
        intent.putExtra("type", type);
        ActivityUtils.startActivity(intent);
    }
}
