/*
 * Hosts a MyConversationLayout in the fragment_session layout. initView calls initDefault on it
 * once after super.initView, and each onResume calls loadConversation(0), so the list is reloaded
 * whenever the fragment returns to the foreground.
 */
package com.telvefen.worker.ui.fragment;

import android.view.View;

import butterknife.BindView;

import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.ui.base.BaseFragment;
import com.telvefen.worker.ui.widget.MyConversationLayout;

public class SessionFragment extends BaseFragment {

    @BindView(R.id.mConversationLayout)
    MyConversationLayout mConversationLayout;

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mConversationLayout.initDefault();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_session;
    }

    @Override
    public void onResume() {
        super.onResume();
        mConversationLayout.loadConversation(0);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
