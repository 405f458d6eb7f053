/*
 * Connects MineFragment to its inflated layout. The constructor looks up each required view by id
 * and assigns the fragment's view fields. For every id the fragment handles it also attaches a
 * click listener that forwards to onViewClicked. Each clickable view is kept in a field here,
 * including those the fragment has no field for, so unbind can detach the listeners later. unbind
 * clears the fragment's view fields and these listeners, and it works only once per instance; a
 * second call throws.
 */
package com.telvefen.worker.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.telvefen.worker.R;
import com.telvefen.worker.ui.widget.DrawableTextView;

/**
 * As an Unbinder, it lets the owner release every bound view and listener with a single unbind
 * call.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private MineFragment target;

    private View tvTodayIncomeView;
    private View tvBalanceView;
    private View tvTotalIncomeView;
    private View tvWithdrawMoneyView;
    private View tvWaitReceiveOrderView;
    private View tvWaitServiceOrderView;
    private View tvInServiceOrderView;
    private View tvCompleteOrderView;
    private View tvCancelOrderView;
    private View tvConsultPriceView;
    private View tvMessageView;
    /**
     * The views from tvPrivacyAgreement down have no matching field in the fragment, so these
     * references are the only place the views are held.
     */
    private View tvPrivacyAgreementView;
    private View slOrderView;
    private View tvHelpCenterView;
    private View tvCustomServiceView;
    private View tvAgreementView;
    private View ivSettingView;
    private View ivMessageNoticeView;
    private View ivEditAvatarView;

    /**
     * source must be the root view containing every id used below. A missing id makes
     * findRequiredView throw, and the quoted description names the field or method in that
     * exception's message, so a layout change fails at bind time rather than on first use.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType also checks the class, so a layout view of another type fails
        // here instead of at a later cast.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tvUserMobile, "field 'tvUserMobile'", TextView.class);
        target.mLabelsView = Utils.findRequiredViewAsType(source, R.id.mLabelsView, "field 'mLabelsView'", LabelsView.class);

        // One local is reused for every clickable lookup, and its value is stored in the matching
        // field before the next lookup overwrites it.
        View view;
        // The view is found once and then cast to the field's type. The same object serves as the
        // fragment's field, the stored reference and the listener host.
        view = Utils.findRequiredView(source, R.id.tvTodayIncome, "field 'tvTodayIncome' and method 'onViewClicked'");
        target.tvTodayIncome = Utils.castView(view, R.id.tvTodayIncome, "field 'tvTodayIncome'", TextView.class);
        tvTodayIncomeView = view;
        // DebouncingOnClickListener shares one static enabled flag across all its instances and
        // re-enables it on the next main-thread post. Two quick taps, even on different entries,
        // therefore run onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view. onViewClicked chooses its action from p0's id, so every
                // listener here can make the same call.
                target.onViewClicked(p0);
            }
        });
        // The balance figure leads to the same wallet action as today's income.
        view = Utils.findRequiredView(source, R.id.tvBalance, "field 'tvBalance' and method 'onViewClicked'");
        target.tvBalance = Utils.castView(view, R.id.tvBalance, "field 'tvBalance'", TextView.class);
        tvBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Total income also opens the wallet screen through the shared case in onViewClicked.
        view = Utils.findRequiredView(source, R.id.tvTotalIncome, "field 'tvTotalIncome' and method 'onViewClicked'");
        target.tvTotalIncome = Utils.castView(view, R.id.tvTotalIncome, "field 'tvTotalIncome'", TextView.class);
        tvTotalIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The withdrawal figure is the fourth entry of the shared wallet case; each figure still
        // gets its own listener instance.
        view = Utils.findRequiredView(source, R.id.tvWithdrawMoney, "field 'tvWithdrawMoney' and method 'onViewClicked'");
        target.tvWithdrawMoney = Utils.castView(view, R.id.tvWithdrawMoney, "field 'tvWithdrawMoney'", TextView.class);
        tvWithdrawMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The order-count views that follow open order tabs 0 to 4 in onViewClicked, with this one
        // on tab 0.
        view = Utils.findRequiredView(source, R.id.tvWaitReceiveOrder, "field 'tvWaitReceiveOrder' and method 'onViewClicked'");
        target.tvWaitReceiveOrder = Utils.castView(view, R.id.tvWaitReceiveOrder, "field 'tvWaitReceiveOrder'", TextView.class);
        tvWaitReceiveOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The waiting-for-service count opens tab 1.
        view = Utils.findRequiredView(source, R.id.tvWaitServiceOrder, "field 'tvWaitServiceOrder' and method 'onViewClicked'");
        target.tvWaitServiceOrder = Utils.castView(view, R.id.tvWaitServiceOrder, "field 'tvWaitServiceOrder'", TextView.class);
        tvWaitServiceOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The in-service count opens tab 2.
        view = Utils.findRequiredView(source, R.id.tvInServiceOrder, "field 'tvInServiceOrder' and method 'onViewClicked'");
        target.tvInServiceOrder = Utils.castView(view, R.id.tvInServiceOrder, "field 'tvInServiceOrder'", TextView.class);
        tvInServiceOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The completed count opens tab 3.
        view = Utils.findRequiredView(source, R.id.tvCompleteOrder, "field 'tvCompleteOrder' and method 'onViewClicked'");
        target.tvCompleteOrder = Utils.castView(view, R.id.tvCompleteOrder, "field 'tvCompleteOrder'", TextView.class);
        tvCompleteOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cancelled count opens tab 4.
        view = Utils.findRequiredView(source, R.id.tvCancelOrder, "field 'tvCancelOrder' and method 'onViewClicked'");
        target.tvCancelOrder = Utils.castView(view, R.id.tvCancelOrder, "field 'tvCancelOrder'", TextView.class);
        tvCancelOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cast expects DrawableTextView to match the fragment's field, so a plain TextView
        // with this id in the layout fails here.
        view = Utils.findRequiredView(source, R.id.tvConsultPrice, "field 'tvConsultPrice' and method 'onViewClicked'");
        target.tvConsultPrice = Utils.castView(view, R.id.tvConsultPrice, "field 'tvConsultPrice'", DrawableTextView.class);
        tvConsultPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvMessage is both a fragment field and a click target; its tap opens the message list.
        view = Utils.findRequiredView(source, R.id.tvMessage, "field 'tvMessage' and method 'onViewClicked'");
        target.tvMessage = Utils.castView(view, R.id.tvMessage, "field 'tvMessage'", DrawableTextView.class);
        tvMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These views only display data and get no listener. viewTitle and viewRemind use
        // findRequiredView without a type check because their fields are declared as plain View.
        target.tvCustomServiceTime = Utils.findRequiredViewAsType(source, R.id.tvCustomServiceTime, "field 'tvCustomServiceTime'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
        target.viewTitle = Utils.findRequiredView(source, R.id.viewTitle, "field 'viewTitle'");
        target.viewRemind = Utils.findRequiredView(source, R.id.viewRemind, "field 'viewRemind'");
        target.tvUserAgency = Utils.findRequiredViewAsType(source, R.id.tvUserAgency, "field 'tvUserAgency'", TextView.class);

        // From here on the views are click targets only. Their description names just the method,
        // since there is no field to assign.
        view = Utils.findRequiredView(source, R.id.tvPrivacyAgreement, "method 'onViewClicked'");
        tvPrivacyAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // slOrder reaches the same tab-0 case as tvWaitReceiveOrder through the switch
        // fall-through in onViewClicked.
        view = Utils.findRequiredView(source, R.id.slOrder, "method 'onViewClicked'");
        slOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The help centre entry opens its screen with no extras.
        view = Utils.findRequiredView(source, R.id.tvHelpCenter, "method 'onViewClicked'");
        tvHelpCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Tapping the service entry either offers the loaded number for dialing or requests it
        // again while tel is empty.
        view = Utils.findRequiredView(source, R.id.tvCustomService, "method 'onViewClicked'");
        tvCustomServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The agreement entry and the privacy entry above lead to different screens, even though
        // both show documents.
        view = Utils.findRequiredView(source, R.id.tvAgreement, "method 'onViewClicked'");
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The settings icon opens SettingActivity with no extras.
        view = Utils.findRequiredView(source, R.id.ivSetting, "method 'onViewClicked'");
        ivSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The notice icon opens MessageNoticeActivity; the reminder dot it sits beside is set from
        // the unread count.
        view = Utils.findRequiredView(source, R.id.ivMessageNotice, "method 'onViewClicked'");
        ivMessageNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The edit icon passes the current bean, possibly null, to the edit screen.
        view = Utils.findRequiredView(source, R.id.ivEditAvatar, "method 'onViewClicked'");
        ivEditAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The target is copied to a local before the field is cleared, so the rest of the method can
     * still reach the fragment. The exception marks a second call on the same instance.
     */
    @Override
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields leaves the fragment holding no views after unbind.
        target.ivAvatar = null;
        target.tvUserName = null;
        target.tvUserMobile = null;
        target.mLabelsView = null;
        target.tvTodayIncome = null;
        target.tvBalance = null;
        target.tvTotalIncome = null;
        target.tvWithdrawMoney = null;
        target.tvWaitReceiveOrder = null;
        target.tvWaitServiceOrder = null;
        target.tvInServiceOrder = null;
        target.tvCompleteOrder = null;
        target.tvCancelOrder = null;
        target.tvConsultPrice = null;
        target.tvMessage = null;
        target.tvCustomServiceTime = null;
        target.mScrollView = null;
        target.viewTitle = null;
        target.viewRemind = null;
        target.tvUserAgency = null;

        // Each stored view has its listener removed before its reference is dropped. None of them
        // is null at this point, because the constructor either assigned all 19 or threw.
        tvTodayIncomeView.setOnClickListener(null);
        tvTodayIncomeView = null;
        tvBalanceView.setOnClickListener(null);
        tvBalanceView = null;
        tvTotalIncomeView.setOnClickListener(null);
        tvTotalIncomeView = null;
        tvWithdrawMoneyView.setOnClickListener(null);
        tvWithdrawMoneyView = null;
        tvWaitReceiveOrderView.setOnClickListener(null);
        tvWaitReceiveOrderView = null;
        tvWaitServiceOrderView.setOnClickListener(null);
        tvWaitServiceOrderView = null;
        tvInServiceOrderView.setOnClickListener(null);
        tvInServiceOrderView = null;
        tvCompleteOrderView.setOnClickListener(null);
        tvCompleteOrderView = null;
        tvCancelOrderView.setOnClickListener(null);
        tvCancelOrderView = null;
        tvConsultPriceView.setOnClickListener(null);
        tvConsultPriceView = null;
        tvMessageView.setOnClickListener(null);
        tvMessageView = null;
        tvPrivacyAgreementView.setOnClickListener(null);
        tvPrivacyAgreementView = null;
        slOrderView.setOnClickListener(null);
        slOrderView = null;
        tvHelpCenterView.setOnClickListener(null);
        tvHelpCenterView = null;
        tvCustomServiceView.setOnClickListener(null);
        tvCustomServiceView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
        ivSettingView.setOnClickListener(null);
        ivSettingView = null;
        ivMessageNoticeView.setOnClickListener(null);
        ivMessageNoticeView = null;
        ivEditAvatarView.setOnClickListener(null);
        ivEditAvatarView = null;
    }
}
