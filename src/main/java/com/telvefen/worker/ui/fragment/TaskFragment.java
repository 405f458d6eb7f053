/*
 * Builds a tab strip and a pager of task lists from specialties fetched from the server. initView
 * starts PublicModel.lawyerList, and on a non-empty reply setTabLayout makes one title and one
 * TaskListFragment per specialty. These are preceded by a "全部" tab backed by a list with id 0, and
 * the pager is linked to the SlidingTabLayout. A null or empty reply leaves the pager without an
 * adapter, and errors go to onFailed.
 */
package com.telvefen.worker.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.data.model.PublicModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.LawyerGoodatBean;
import com.telvefen.worker.ui.adapter.ViewPagerAdapter;
import com.telvefen.worker.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TaskFragment extends BaseFragment {

    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        loadLawyerGoodat();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_task;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    private void setTabLayout(List<LawyerGoodatBean> tabList) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabList.size(); i++) {
            titles.add(tabList.get(i).getName());
        }
        // Titles and fragments both get their extra entry at index 0, which keeps tab i matched to
        // page i. Example: specialties A (id 5) and B (id 7) give titles 全部, A, B and pages for
        // ids 0, 5, 7.
        titles.add(0, "全部");
        String[] mTitles = titles.toArray(new String[titles.size()]);

        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), getFragments(tabList)));
        // Keeps up to three pages on each side of the current one alive instead of recreating
        // them.
        mViewPager.setOffscreenPageLimit(3);
        mSlidingTabLayout.setViewPager(mViewPager, mTitles);
    }

    private List<Fragment> getFragments(List<LawyerGoodatBean> tabList) {
        List<Fragment> fragments = new ArrayList<>();
        for (LawyerGoodatBean bean : tabList) {
            fragments.add(TaskListFragment.newInstance(bean.getId()));
        }
        fragments.add(0, TaskListFragment.newInstance(0));
        return fragments;
    }

    /**
     * 获取特长
     */
    private void loadLawyerGoodat() {
        PublicModel.lawyerList(new OnHttpParseResponse<List<LawyerGoodatBean>>() {
            @Override
            public void onSuccessResponse(List<LawyerGoodatBean> list) {
                if (null != list && list.size() > 0) {
                    setTabLayout(list);
                }
            }

            @Override
            public void onErrorResponse(ErrorInfo info) {
                onFailed(info.getErrorMsg());
            }
        });
    }
}
