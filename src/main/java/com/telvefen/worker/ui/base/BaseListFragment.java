/*
 * Fragment counterpart of the paged list base. BaseFragment's onCreateView binds the default list
 * layout and then calls initView, where the adapter, header, empty view and refresh listener are
 * set up with load-more disabled. Pull-to-refresh requests page 1 and load-more requests the page
 * after mPage through the subclass's getData. Results come back through setData, and onResume
 * refreshes whenever the adapter holds no data.
 */
package com.telvefen.worker.ui.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public abstract class BaseListFragment<T extends BasePresenter> extends BaseFragment<T> implements OnRefreshLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    protected SmartRefreshLayout mSmartRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    /**
     * The last loaded page; it is protected, so subclasses can read or reset it.
     */
    protected int mPage;

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    protected boolean isAdapterEmpty() {
        return mAdapter.getData().isEmpty();
    }

    @Override
    protected int getContentView() {
        return R.layout.layout_base_list;
    }

    protected void setData(List data, int page, boolean noMore) {
        // For example, a first page of 20 items replaces the list, resets mPage to 1 and enables
        // load-more. A following page of 20 items is appended and mPage becomes 2, while an empty
        // or null later page leaves mPage unchanged, so the same page is requested again.
        if (page == 1) {
            if (data != null) {
                mPage = 1;
                mAdapter.setList(data);
                mSmartRefreshLayout.setEnableLoadMore(true);
            }
            mSmartRefreshLayout.finishRefresh(0, true, noMore);
        } else {
            if (!ObjectUtils.isEmpty(data)) {
                mPage++;
                mAdapter.addData(data);
            }
            mSmartRefreshLayout.finishLoadMore(0, true, noMore);
        }
    }

    @Override
    protected void initView(View view) {
        // Runs from onCreateView after binding, so the bound views are ready here.
        mAdapter = getAdapter();
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(getLayoutManager());
        mRecyclerView.setAdapter(mAdapter);
        View headerView = generateHeaderView();
        if (headerView != null) {
            mAdapter.setHeaderView(headerView);
        }
        View emptyView = generateEmptyView();
        if (emptyView != null) {
            mAdapter.setEmptyView(emptyView);
        } else if (getEmptyViewRes() != 0) {
            mAdapter.setEmptyView(getEmptyViewRes());
        }
        mAdapter.setHeaderWithEmptyEnable(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the earlier attempt brought nothing, the first load runs again when the fragment is
        // shown again.
        if (isAdapterEmpty()) onRefresh(mSmartRefreshLayout);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData(mPage + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData(1);
    }

    protected abstract void getData(int page);

    protected abstract BaseQuickAdapter getAdapter();

    protected int getEmptyViewRes() {
        return R.layout.empty_data;
    }

    protected View generateEmptyView() {
        return null;
    }

    protected View generateHeaderView() {
        return null;
    }

    @Override
    public void onFailed(String msg) {
        super.onFailed(msg);
        // Stops whichever spinner is running, since the failure may belong to a refresh or to a
        // load-more.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }
}
