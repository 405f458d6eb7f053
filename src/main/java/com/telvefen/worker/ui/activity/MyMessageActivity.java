/*
 * Shows the user's left messages in pages of ten and lets them reply to one. A click on a row's
 * child view opens a custom dialog. A non-empty reply is posted for that row's id, and on success
 * the list reloads through onRefresh so the new reply appears.
 */
package com.telvefen.worker.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.CustomDialog;
import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.data.model.MessageNoticeModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.LeaveMessageBean;
import com.telvefen.worker.model.LeaveMessageResponse;
import com.telvefen.worker.ui.adapter.MyMessageAdapter;
import com.telvefen.worker.ui.base.BaseListActivity;

public class MyMessageActivity extends BaseListActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_message_my;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("我的留言");
        mSmartRefreshLayout.setBackgroundColor(Color.WHITE);
        // The bean is looked up by position when the click happens, so the reply targets whatever
        // item sits at that position at that moment.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LeaveMessageBean bean = (LeaveMessageBean) mAdapter.getItem(position);
            // The view callback sets the hint and wires the send button on the dialog's own view,
            // so each dialog gets its own handlers.
            CustomDialog.show(this, R.layout.dialog_sent_message, (dialog, v) -> {
                EditText editText = (EditText) v.findViewById(R.id.et_message);
                editText.setHint("请输入回复内容");
                v.findViewById(R.id.tvSentMessage).setOnClickListener(v1 -> {
                    String message = editText.getText().toString().trim();
                    // The text is trimmed first, so a reply of only spaces counts as empty; the
                    // dialog then stays open for another try.
                    if (message.isEmpty()) {
                        ToastUtils.showShort("回复不能为空");
                        return;
                    }
                    // The dialog closes as soon as the request is started. Success or failure is
                    // reported by reply(), not by the dialog.
                    reply(bean.getId(), message);
                    dialog.doDismiss();
                });
            });
        });
    }

    private void reply(int id, String message) {
        showLoading("");
        MessageNoticeModel.replyLeaveMessage(id, message, new OnHttpParseResponse<String>() {
            @Override
            public void onSuccessResponse(String response) {
                showToast("回复成功");
                // Reloads the list through the refresh handler, passing null for its layout
                // argument.
                onRefresh(null);
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo errorInfo) {
                hideLoading();
                onFailed(errorInfo.getErrorMsg());
            }
        });
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MyMessageAdapter();
    }

    @Override
    protected void getData(int page) {
        // Ten items per page, the same page size the message record list uses.
        MessageNoticeModel.getLeaveMessageList(page, 10, new OnHttpParseResponse<LeaveMessageResponse>() {
            @Override
            public void onSuccessResponse(LeaveMessageResponse response) {
                setData(response.getList(), page, response.isNothing());
            }

            @Override
            public void onErrorResponse(ErrorInfo errorInfo) {
                onFailed(errorInfo.getErrorMsg());
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
