/*
 * Shows one paged task list for a single specialty id and handles the two buttons on each row.
 * newInstance stores the id under "lawyer_list", initView copies it into tabId, and getData asks
 * LawyerModel.task for pages of 10 with that id. getAdapter registers this fragment as the
 * child-click listener, so row button taps arrive in onItemChildClick. That method either accepts
 * the task or opens a chat with its user.
 */
package com.telvefen.worker.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.data.model.LawyerModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.AcceptOrderResponse;
import com.telvefen.worker.model.TaskBean;
import com.telvefen.worker.ui.activity.ChatActivity;
import com.telvefen.worker.ui.activity.SuccessfulOrderActivity;
import com.telvefen.worker.ui.adapter.TaskListAdapter;
import com.telvefen.worker.ui.base.BaseListFragment;

/**
 * 任务列表
 */
public class TaskListFragment extends BaseListFragment implements OnItemChildClickListener {
    private static final String INTENT_KEY = "lawyer_list";
    /**
     * Read from the arguments in initView; 0 is the value TaskFragment uses for its combined "全部"
     * tab.
     */
    private int tabId;

    @Override
    protected BaseQuickAdapter getAdapter() {
        TaskListAdapter adapter = new TaskListAdapter();
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        tabId = getArguments().getInt(INTENT_KEY);
    }

    @Override
    protected void getData(int page) {
        // Unlike the accept path, no loading indicator is shown or hidden around this request.
        LawyerModel.task(tabId, page, 10, new OnHttpParseResponse<TaskBean>() {
            @Override
            public void onSuccessResponse(TaskBean bean) {
                setData(bean.getList(), page, bean.isNothing());
            }

            @Override
            public void onErrorResponse(ErrorInfo info) {
                onFailed(info.getErrorMsg());
            }
        });
    }


    public static TaskListFragment newInstance(int tabId) {
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_KEY, tabId);
        TaskListFragment fragment = new TaskListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The row is fetched from mAdapter by position and cast to TaskBean.ListBean, so the
        // adapter must hold only that item type.
        TaskBean.ListBean bean = (TaskBean.ListBean) mAdapter.getItem(position);
        int id = view.getId();
        // Taps on other child views fall through both branches and do nothing.
        if (id == R.id.btnRobOrder) {
            showLoading("加载中");
            // Accepting sends the row's id and service type, and on success the response itself is
            // passed to SuccessfulOrderActivity.
            LawyerModel.acceptNow(bean.getId(), bean.getService_type(), new OnHttpParseResponse<AcceptOrderResponse>() {
                @Override
                public void onSuccessResponse(AcceptOrderResponse response) {
                    hideLoading();
                    SuccessfulOrderActivity.start(requireContext(), response);
                }

                @Override
                public void onErrorResponse(ErrorInfo info) {
                    hideLoading();
                    onFailed(info.getErrorMsg());
                }
            });
        } else if (id == R.id.btnToConsult) {
            // Opens a chat with the row's user, passing its txuserid and nickname; no request is
            // made first.
            ChatActivity.start(requireContext(), bean.getUser().getTxuserid(), bean.getUser().getNickname());
        }
    }
}
