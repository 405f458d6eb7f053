/*
 * Binds order rows into item_order and turns the action button into a status-driven entry point.
 * convert fills the text fields from OrderBean and shows the button only for order status "10" or
 * "20". onItemChildClick, wired up by the constructor, reads the same status to do one of two
 * things: for "10" it requests acceptance over HTTP and then opens the success screen; for "20" it
 * opens a chat with the order's user. Both methods must agree on the status codes, because a
 * status whose button convert hides can never reach the click handler.
 */
package com.telvefen.worker.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kongzue.dialog.v3.WaitDialog;
import com.telvefen.worker.R;
import com.telvefen.worker.data.model.LawyerModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.AcceptOrderResponse;
import com.telvefen.worker.model.OrderBean;
import com.telvefen.worker.ui.activity.ChatActivity;
import com.telvefen.worker.ui.activity.SuccessfulOrderActivity;
import com.telvefen.worker.ui.utils.GlideUtils;

/**
 * describe:order list class
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> implements OnItemChildClickListener {
    /**
     * Registers btnToConsult as the only child-click view and the adapter itself as listener, so
     * onItemChildClick fires just for that button.
     */
    public OrderListAdapter() {
        super(R.layout.item_order);
        addChildClickViewIds(R.id.btnToConsult);
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        GlideUtils.loadCircleImage(getContext(), item.getUser().getHeadimage(), (ImageView) helper.getView(R.id.ivAvatar));
        helper.setText(R.id.tvServiceName, item.getServiceTypeText())
                .setText(R.id.tvStatus, item.getOrderStatusText())
                .setText(R.id.tvUserName, item.getUser().getNickname())
                .setText(R.id.tvOrderNo, item.getOrderNo())
                .setText(R.id.tvOrderTime, item.getCreatetimeText())
                .setText(R.id.tvOverdueTime, item.getExpiretimeText())
                .setText(R.id.tvProvinceAndCity, item.getArea_text())
                .setText(R.id.tvOrderPrice, String.format("¥%s", item.getPayPrice()));
        Button button = helper.getView(R.id.btnToConsult);
        // Every branch sets visibility, so a recycled row never keeps the button state of the
        // order it showed before.
        switch (item.getOrderStatus()) {
            case "20":
                button.setVisibility(View.VISIBLE);
                button.setText("继续沟通");
                break;
            case "10":
                button.setVisibility(View.VISIBLE);
                // A lid of 0 picks the first label and any other value the second; both labels
                // lead to the same acceptNow call on click.
                if (item.getLid() == 0) {
                    button.setText("立即抢单");
                } else {
                    button.setText("立即接单");
                }
                break;
            default: button.setVisibility(View.GONE); break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        OrderBean bean = (OrderBean) adapter.getItem(position);
        if (view.getId() == R.id.btnToConsult) {
            if ("10".equals(bean.getOrderStatus())) {
                // The wait dialog is attached to the top activity, which must be an
                // AppCompatActivity for this cast; both callbacks dismiss it before doing anything
                // else.
                WaitDialog.show(((AppCompatActivity) ActivityUtils.getTopActivity()), "加载中");
                LawyerModel.acceptNow(bean.getId(), bean.getServiceType(), new OnHttpParseResponse<AcceptOrderResponse>() {
                    @Override
                    public void onSuccessResponse(AcceptOrderResponse response) {
                        WaitDialog.dismiss();
                        // The whole accept response is handed to the success screen unchanged.
                        SuccessfulOrderActivity.start(getContext(), response);
                    }

                    @Override
                    public void onErrorResponse(ErrorInfo errorInfo) {
                        WaitDialog.dismiss();
                        ToastUtils.showShort(errorInfo.getErrorMsg());
                    }
                });
            } else if ("20".equals(bean.getOrderStatus())) {
                // For status "20" the chat is keyed by the user's txuserid and titled with their
                // nickname; any other status does nothing.
                ChatActivity.start(getContext(), bean.getUser().getTxuserid(), bean.getUser().getNickname());
            }
        }
    }
}
