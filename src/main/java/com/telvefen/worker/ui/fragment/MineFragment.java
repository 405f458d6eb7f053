/*
 * Shows the user's profile screen (avatar, name, phone, agency, income and balance figures, order
 * counts by status, skill labels and service hours) and sends taps on its entries to the matching
 * screens. Each onResume fetches the profile through MineModel and the unread count through
 * HomeModel. bindMine copies the profile into the views and keeps it in bean so later taps can
 * pass it on. The customer-service number is fetched in initView and kept in tel. Scrolling sets
 * the title bar's alpha from the scroll offset.
 */
package com.telvefen.worker.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.donkingliang.labels.LabelsView;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.BottomMenu;
import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.data.model.CommonModel;
import com.telvefen.worker.data.model.HomeModel;
import com.telvefen.worker.data.model.MineModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.HomeBean;
import com.telvefen.worker.model.MineBean;
import com.telvefen.worker.ui.activity.AgreementActivity;
import com.telvefen.worker.ui.activity.EditMineActivity;
import com.telvefen.worker.ui.activity.HelpCentreActivity;
import com.telvefen.worker.ui.activity.MessageNoticeActivity;
import com.telvefen.worker.ui.activity.MyMessageActivity;
import com.telvefen.worker.ui.activity.MyOrderActivity;
import com.telvefen.worker.ui.activity.MyWalletActivity;
import com.telvefen.worker.ui.activity.ServicePriceActivity;
import com.telvefen.worker.ui.activity.SettingActivity;
import com.telvefen.worker.ui.activity.WebActivity;
import com.telvefen.worker.ui.base.BaseFragment;
import com.telvefen.worker.ui.utils.ArithUtil;
import com.telvefen.worker.ui.utils.GlideUtils;
import com.telvefen.worker.ui.widget.DrawableTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 我的
 */
public class MineFragment extends BaseFragment {

    /**
     * Assigned from fragment_mine by MineFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserMobile)
    TextView tvUserMobile;
    @BindView(R.id.mLabelsView)
    LabelsView mLabelsView;
    @BindView(R.id.tvTodayIncome)
    TextView tvTodayIncome;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvTotalIncome)
    TextView tvTotalIncome;
    @BindView(R.id.tvWithdrawMoney)
    TextView tvWithdrawMoney;
    @BindView(R.id.tvWaitReceiveOrder)
    TextView tvWaitReceiveOrder;
    @BindView(R.id.tvWaitServiceOrder)
    TextView tvWaitServiceOrder;
    @BindView(R.id.tvInServiceOrder)
    TextView tvInServiceOrder;
    @BindView(R.id.tvCompleteOrder)
    TextView tvCompleteOrder;
    @BindView(R.id.tvCancelOrder)
    TextView tvCancelOrder;
    @BindView(R.id.tvConsultPrice)
    DrawableTextView tvConsultPrice;
    @BindView(R.id.tvMessage)
    DrawableTextView tvMessage;
    @BindView(R.id.tvCustomServiceTime)
    TextView tvCustomServiceTime;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.viewTitle)
    View viewTitle;
    /**
     * Shown only while the home data reports a positive unread count.
     */
    @BindView(R.id.viewRemind)
    View viewRemind;
    @BindView(R.id.tvUserAgency)
    TextView tvUserAgency;

    /**
     * Customer-service number from getKefuTel; it stays null until that request succeeds, and a
     * tap on the service entry while it is empty requests it again instead of dialing.
     */
    String tel;

    /**
     * No presenter is used; every request here goes straight to a static model method with an
     * inline callback.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_mine;
    }

    /**
     * hideHeight is 45dp converted to pixels plus the status bar height. On each scroll change the
     * title's alpha is set from ArithUtil.div(scrollY, hideHeight, 1), so the title's opacity
     * follows the scroll offset measured against hideHeight.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);

        //获取状态栏的高度
        float hideHeight = getResources().getDimension(R.dimen.dp45) + ImmersionBar.getStatusBarHeight(this);
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> viewTitle.setAlpha((float) ArithUtil.div(scrollY, hideHeight, 1)));

        // Called here rather than in onResume, so the number is fetched once per view creation and
        // not on every return to the screen.
        getKefuTel();
    }

    /**
     * Refetching on every resume lets values changed on other screens show up when the user comes
     * back here.
     */
    @Override
    public void onResume() {
        super.onResume();

        getMineData();
    }

    /**
     * Sends two independent requests that may finish in either order. A failed profile request
     * shows its message through onFailed and leaves the views and bean as they were.
     */
    private void getMineData() {
        MineModel.getMineData(new OnHttpParseResponse<MineBean>() {
            @Override
            public void onSuccessResponse(MineBean mineBean) {
                bindMine(mineBean);
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
                hideLoading();
            }
        });

        //通知
        HomeModel.getHomeData(new OnHttpParseResponse<HomeBean>() {
            @Override
            public void onSuccessResponse(HomeBean t) {
                // Any count above 0 shows the reminder. Zero or less hides it with GONE, so it
                // takes up no layout space.
                viewRemind.setVisibility(t.getUnread() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                // A failed unread request shows no message, and viewRemind keeps whatever
                // visibility it had.
                hideLoading();
            }
        });
    }

    /**
     * The last profile passed to bindMine. It is null until the first successful load, so a tap on
     * the edit or wallet entries before then puts a null extra in the intent.
     */
    MineBean bean;

    /**
     * A successful reply overwrites tel even when it is empty; an empty value still counts as not
     * loaded when the service entry is tapped.
     */
    private void getKefuTel() {
        CommonModel.getCommonKftel(new OnHttpParseResponse<String>() {
            @Override
            public void onSuccessResponse(String phone) {
                tel = phone;
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
            }
        });
    }

    /**
     * A null profile returns at once, keeping the earlier display and bean. Otherwise each numeric
     * text falls back to "0" when null or empty. For example, getMoney() returning "" shows "0" in
     * tvBalance, and "12.50" is shown unchanged. The phone and agency labels keep their prefix
     * even when the value is empty.
     */
    private void bindMine(MineBean bean) {
        if (null == bean)
            return;

        this.bean = bean;

        GlideUtils.loadCircleImage(getContext(), bean.getAvatar(), ivAvatar);
        tvUserName.setText(TextUtils.isEmpty(bean.getNickname()) ? "" : bean.getNickname());
        tvUserMobile.setText(TextUtils.isEmpty(bean.getTel()) ? " |  电话:" : (" |  电话:" + bean.getTel()));
        tvUserAgency.setText(TextUtils.isEmpty(bean.getAgency()) ? "所在律所:  " : ("所在律所: " + bean.getAgency()));

        tvTodayIncome.setText(TextUtils.isEmpty(bean.getToday_income()) ? "0" : bean.getToday_income());
        tvBalance.setText(TextUtils.isEmpty(bean.getMoney()) ? "0" : bean.getMoney());
        tvTotalIncome.setText(TextUtils.isEmpty(bean.getTotal_commission()) ? "0" : bean.getTotal_commission());
        tvWithdrawMoney.setText(TextUtils.isEmpty(bean.getApply_commission()) ? "0" : bean.getApply_commission());

        tvWaitReceiveOrder.setText(TextUtils.isEmpty(bean.getOrder_pool()) ? "0" : bean.getOrder_pool());
        tvWaitServiceOrder.setText(TextUtils.isEmpty(bean.getOrder_status0()) ? "0" : bean.getOrder_status0());
        tvInServiceOrder.setText(TextUtils.isEmpty(bean.getOrder_status1()) ? "0" : bean.getOrder_status1());
        tvCompleteOrder.setText(TextUtils.isEmpty(bean.getOrder_status2()) ? "0" : bean.getOrder_status2());
        tvCancelOrder.setText(TextUtils.isEmpty(bean.getOrder_status3()) ? "0" : bean.getOrder_status3());

        // Each entry of getGoodat() becomes one label whose text is that entry's name.
        mLabelsView.setLabels(bean.getGoodat(), new LabelsView.LabelTextProvider<MineBean.GoodatBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, MineBean.GoodatBean data) {
                return data.getName();
            }
        });

        tvCustomServiceTime.setText(TextUtils.isEmpty(bean.getKftime()) ? "" : bean.getKftime());
    }

    /**
     * The binding routes all 19 listed ids to this method, which picks the action by the clicked
     * view's id. The order entries open MyOrderActivity on tabs 0 to 4, in the order of the status
     * counts above.
     */
    @OnClick({R.id.ivEditAvatar, R.id.slOrder, R.id.tvWaitReceiveOrder, R.id.tvWaitServiceOrder, R.id.tvInServiceOrder, R.id.tvCompleteOrder, R.id.tvCancelOrder, R.id.tvConsultPrice, R.id.tvMessage, R.id.tvBalance, R.id.tvTodayIncome, R.id.tvTotalIncome, R.id.tvWithdrawMoney, R.id.tvHelpCenter, R.id.tvCustomService, R.id.tvAgreement, R.id.tvPrivacyAgreement, R.id.ivSetting, R.id.ivMessageNotice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivEditAvatar:
                Intent intent = new Intent();
                // requireNonNull throws if the fragment is no longer attached to an activity when
                // the tap arrives.
                intent.setClass(Objects.requireNonNull(getActivity()), EditMineActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("EditMine", bean);
                intent.putExtras(bundle);
                ActivityUtils.startActivity(intent);
                break;
            // slOrder has no body of its own and falls through, so it opens the same tab 0 as the
            // waiting-to-receive count.
            case R.id.slOrder:
            case R.id.tvWaitReceiveOrder:
                MyOrderActivity.start(getContext(), 0);
                break;
            case R.id.tvWaitServiceOrder:
                MyOrderActivity.start(getContext(), 1);
                break;
            case R.id.tvInServiceOrder:
                MyOrderActivity.start(getContext(), 2);
                break;
            case R.id.tvCompleteOrder:
                MyOrderActivity.start(getContext(), 3);
                break;
            case R.id.tvCancelOrder:
                MyOrderActivity.start(getContext(), 4);
                break;
            case R.id.tvConsultPrice:
                ActivityUtils.startActivity(ServicePriceActivity.class);
                break;
            case R.id.tvMessage:
                ActivityUtils.startActivity(MyMessageActivity.class);
                break;
            // All four money figures share this case and pass the same bean under "MoneyMine".
            case R.id.tvBalance:
            case R.id.tvTodayIncome:
            case R.id.tvTotalIncome:
            case R.id.tvWithdrawMoney:
                intent = new Intent();
                intent.setClass(Objects.requireNonNull(getActivity()), MyWalletActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("MoneyMine", bean);
                intent.putExtras(bundle);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.tvHelpCenter:
                ActivityUtils.startActivity(HelpCentreActivity.class);
                break;
            case R.id.tvCustomService:
                // Until the service number has loaded there is nothing to dial, so it is asked for
                // again.
                if (TextUtils.isEmpty(tel)) {
                    getKefuTel();
                    break;
                }
                // The menu holds a single entry, the number itself, and choosing it passes that
                // text to PhoneUtils.dial.
                List<String> mList = new ArrayList<>();
                mList.add(tel);
                // The cast requires the hosting context to be an AppCompatActivity; any other host
                // throws ClassCastException here.
                BottomMenu.show((AppCompatActivity) getContext(), mList, (text, index) -> PhoneUtils.dial(text));
                break;
            case R.id.tvAgreement:
                AgreementActivity.start(getContext(), 2, "会员协议");
                break;
            case R.id.tvPrivacyAgreement:
                WebActivity.start(requireContext(), "https://app.example/index/index/article/id/23", "隐私政策");
                break;
            case R.id.ivSetting:
                ActivityUtils.startActivity(SettingActivity.class);
                break;
            case R.id.ivMessageNotice:
                ActivityUtils.startActivity(MessageNoticeActivity.class);
                break;
        }
    }
}
