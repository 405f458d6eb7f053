/*
 * Shows a two-row notice summary: each load fetches one response through NoticeModel and turns its
 * system part and its order part into rows for the inherited list screen. The page number is never
 * sent, so every refresh or page request rebuilds the same two rows.
 */
package com.telvefen.worker.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.data.model.NoticeModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.MessageNoticeBean;
import com.telvefen.worker.model.NoticeListBean;
import com.telvefen.worker.ui.adapter.MessageNoticeAdapter;
import com.telvefen.worker.ui.base.BaseListActivity;

import java.util.ArrayList;
import java.util.List;

public class MessageNoticeActivity extends BaseListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("消息通知");
        mSmartRefreshLayout.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MessageNoticeAdapter();
    }

    @Override
    protected void getData(int page) {
        NoticeModel.getNoticeInfoData(new OnHttpParseResponse<MessageNoticeBean>() {
            @Override
            public void onSuccessResponse(MessageNoticeBean response) {
                // Rows are built in a fixed order, system first and order second. Each row has its
                // own icon and a fixed label, and takes its content and time from the matching
                // part of the response.
                List<NoticeListBean> list = new ArrayList<>();
                list.add(new NoticeListBean(R.drawable.ic_system_message, response.getSystem().getContent(), response.getSystem().getCreatetime(), "系统信息"));
                list.add(new NoticeListBean(R.drawable.ic_order_message, response.getOrder().getContent(), response.getOrder().getCreatetime(), "订单消息"));
                // The third argument is fixed at true here. That is the slot where the paged lists
                // in this package pass the response's isNothing() flag, and these two rows are the
                // whole list.
                setData(list, page, true);
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo errorInfo) {
                onFailed(errorInfo.getErrorMsg());
                hideLoading();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the request goes straight to the static model call.
        return null;
    }
}
