/*
 * Shows the home screen. On creation it sets the title fonts and builds an eight-tab pager of
 * pending-work lists. Each resume reloads the home data through HomeModel, and the result fills
 * the avatar and name, the work-state label, the banner, the unread dot and the system notice. The
 * lawyer field, set on a successful load, is what lets a tap on the title or state switch work
 * status. After a switch the screen reloads rather than updating locally. A profile_data value
 * containing "3" logs the user out and sends them to the login screen.
 */
package com.telvefen.worker.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.data.model.HomeModel;
import com.telvefen.worker.data.model.LoginModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.HomeBean;
import com.telvefen.worker.ui.activity.ActicleDetailActivity;
import com.telvefen.worker.ui.activity.LoginActivity;
import com.telvefen.worker.ui.activity.MessageNoticeActivity;
import com.telvefen.worker.ui.activity.MessageRecordActivity;
import com.telvefen.worker.ui.adapter.ViewPagerAdapter;
import com.telvefen.worker.ui.base.BaseFragment;
import com.telvefen.worker.ui.utils.AppUtils;
import com.telvefen.worker.ui.utils.GlideUtils;
import com.telvefen.worker.ui.widget.DrawableTextView;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    /**
     * bindLogoData shows the on-work label only for ONWORK and the off-work label for anything
     * else. onViewClicked sends ONWORK only when the status is OFFWORK and sends OFFWORK in every
     * other case.
     */
    public static final int OFFWORK = 0;
    public static final int ONWORK = 1;


    @BindView(R.id.mBanner)
    XBanner mBanner;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvNotice)
    DrawableTextView tvNotice;
    @BindView(R.id.viewRemind)
    View viewRemind;

    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private List<HomeBean.BannerBean> bannerData;

    /**
     * Null until the first successful load. bindLogoData replaces it on every load, and
     * onViewClicked reads it to decide which status to send.
     */
    HomeBean.LawyerBean lawyer;

    @Override
    protected BasePresenter createPresenter() {

        // No presenter is used; network calls go straight to the static HomeModel and LoginModel
        // methods.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        Typeface impactFonts = AppUtils.getImpactFonts(getActivity());
        tvTitle.setTypeface(impactFonts);
        tvState.setTypeface(impactFonts);
        viewPager();

    }

    private void viewPager() {
        // The tab index i becomes the argument to PendingWorkListFragment.newInstance(i), so the
        // order of these titles sets the mapping: index 0 is "全部" and index 2 is "电话咨询".
        // Reordering the titles changes which list each tab shows.
        String[] tabTitles = new String[]{"全部","文字咨询","电话咨询","私人律师服务","视频咨询","文书服务","线下约见","极速咨询"};
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(PendingWorkListFragment.newInstance(i));
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragments));
        // The adapter must be set before the tabs are attached. Both the tab count and the page
        // count come from tabTitles.length, which is 8, so they stay equal.
        mSlidingTabLayout.setViewPager(mViewPager, tabTitles);
    }




    /**
     * The click wiring lives in HomeFragment_ViewBinding, which forwards all four views here.
     */
    @OnClick({R.id.tvTitle, R.id.tvState, R.id.tvNotice, R.id.ivMessageNotice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNotice:
                MessageRecordActivity.start(requireContext(), 0);
                break;
            case R.id.ivMessageNotice:
                ActivityUtils.startActivity(MessageNoticeActivity.class);
                break;
            case R.id.tvTitle:
            case R.id.tvState:
                // Nothing to toggle until the home data has loaded.
                if (lawyer == null) {
                    break;
                }
                // For example, a status of 0 (OFFWORK) sends 1; a status of 1, or any other value,
                // sends 0.
                if(lawyer.getAtwork() == OFFWORK){
                    workState(ONWORK);
                }else{
                    workState(OFFWORK);
                }
                break;
            default:break;
            
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the status label, the unread dot and the notice
        // after the user returns from another screen.
        loadHomeData();
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .flymeOSStatusBarFontColor(R.color.white)
                .init();
    }

    private void loadHomeData() {
        HomeModel.getHomeData(new OnHttpParseResponse<HomeBean>() {

            @Override
            public void onSuccessResponse(HomeBean result) {
                // bindLogoData runs first and sets lawyer. The other binders still run even if it
                // starts a logout.
                bindLogoData(result);
                bindBannerData(result);
                setViewRemind(result);
                bindSysMsg(result);
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                // On failure only the loading state is cleared, so the views keep whatever the
                // previous load showed.
                hideLoading();
            }
        });
    }

    private void setViewRemind(HomeBean homeData){
        // An unread count above 0 shows the dot. A count of 0 or less hides it with GONE, which
        // also frees its layout space.
        viewRemind.setVisibility(homeData.getUnread()>0?View.VISIBLE:View.GONE);
    }

    private void workState(int atwork) {
        HomeModel.atwork(atwork, new OnHttpParseResponse<String>() {
            @Override
            public void onSuccessResponse(String result) {
                // A successful switch reloads the home data, so the label shows the server's new
                // status instead of being changed locally.
                loadHomeData();
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                hideLoading();
                onFailed(error.getErrorMsg());
            }
        });
    }

    private void bindSysMsg(HomeBean result) {
        if(result!=null){
            HomeBean.SysmsgBean sysmsgBean= result.getSysmsg();
            // A null or empty title shows an empty string.
            tvNotice.setText(TextUtils.isEmpty(sysmsgBean.getTitle()) ? "" : sysmsgBean.getTitle());
        }
    }

    private void bindBannerData(HomeBean result) {
        if (result != null) {
            bannerData = result.getBanner();
            // A null or empty banner list skips binding, so the banner keeps its earlier images
            // and click listener.
            if (null != bannerData && bannerData.size() > 0) {
                mBanner.setBannerData(bannerData);
                mBanner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        HomeBean.BannerBean bannerBean = (HomeBean.BannerBean) model;
                        // Each page's model is cast back to BannerBean, and its image is loaded
                        // with rounded corners into that page's view.
                        GlideUtils.glideShowCornerImageWithUrl(getContext(), bannerBean.getImage(), (ImageView) view);
                    }
                });
                mBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                        // The model is the tapped banner itself, so a later refresh that replaces
                        // bannerData cannot change what the tap opens.
                        HomeBean.BannerBean bannerBean = (HomeBean.BannerBean) model;
                        Intent intent = new Intent(getContext(), ActicleDetailActivity.class);
                        // The banner URL travels under the extra key "art".
                        intent.putExtra("art", bannerBean.getUrl());
                        startActivity(intent);
                    }
                });
            }
        }
    }

    private void bindLogoData(HomeBean result) {
        if (result != null) {
            lawyer =    result.getLawyer();
            GlideUtils.loadCircleImage(getContext(), lawyer.getAvatar(), ivLogo);
            tvTitle.setText(TextUtils.isEmpty(lawyer.getNickname()) ? "" : lawyer.getNickname());

            // profile_data "3" means the account was rejected, so the user is logged out
            if (lawyer.getAtwork()  == ONWORK) {
                // The checks use contains, in the order "0", "1", "2", "3", so the first match
                // wins. For example, "03" shows the 未填写 label and never reaches the logout branch.
                if(lawyer.getProfile_data().contains("0")){
                    tvState.setText("接单中(未填写)");
                }else if(lawyer.getProfile_data().contains("1")){
                    tvState.setText("接单中(审核中)");
                }else if(lawyer.getProfile_data().contains("2")){
                    tvState.setText("接单中(审核通过)");
                }else if(lawyer.getProfile_data().contains("3")){
                    // The label is not updated here, so tvState keeps its previous text while the
                    // logout runs.
                    logout();
                }else {
                    tvState.setText("接单中()");
                }
            } else {
                // This uses the same profile_data mapping as above, with the 下班 prefix for the
                // off-work state.
                if(lawyer.getProfile_data().contains("0")){
                    tvState.setText("下班(未填写)");
                }else if(lawyer.getProfile_data().contains("1")){
                    tvState.setText("下班(审核中)");
                }else if(lawyer.getProfile_data().contains("2")){
                    tvState.setText("下班(审核通过)");
                }else if(lawyer.getProfile_data().contains("3")){
                    logout();
                }else {
                    tvState.setText("下班()");
                }
            }
        }
    }

    /**
     * Shows a toast and a loading state, then asks the server to log out. On success it clears the
     * stored user info and opens LoginActivity as a new task. On failure it shows the error and
     * leaves the user on this screen.
     */
    private void logout() {
        ToastUtils.showLong("您的账号审核未通过，请重新登录");
        showLoading("");
        LoginModel.logout(new OnHttpParseResponse<String>() {
            @Override
            public void onSuccessResponse(String result) {
                AppUtils.clearUserInfo();
                LoginActivity.startNewTask(requireContext());
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
                hideLoading();
            }
        });

    }

}
