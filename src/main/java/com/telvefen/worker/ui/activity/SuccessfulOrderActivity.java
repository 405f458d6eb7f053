/*
 * Shows the customer and order after an order has been accepted, with a button to open a chat.
 * start serialises the AcceptOrderResponse to JSON in the "data" extra; onCreate parses it back,
 * fills the views and keeps it in mAcceptOrderResponse for the chat button.
 */
package com.telvefen.worker.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.model.AcceptOrderResponse;
import com.telvefen.worker.ui.base.BaseActivity;
import com.telvefen.worker.ui.utils.GlideUtils;

public class SuccessfulOrderActivity extends BaseActivity {

    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvQuestionType)
    TextView tvQuestionType;
    @BindView(R.id.tvQuestionDescription)
    TextView tvQuestionDescription;

    /**
     * Stays null if the extra does not parse; onTalkClick does nothing while it is null.
     */
    private AcceptOrderResponse mAcceptOrderResponse;

    @Override
    protected int getContentView() {
        return R.layout.activity_successful_order;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("抢单成功");
        loadAcceptResponse();
    }

    private void loadAcceptResponse() {
        // If parsing yields null the method returns early and the views keep their layout
        // defaults.
        AcceptOrderResponse acceptOrderResponse = GsonUtils.fromJson(getIntent().getStringExtra("data"), AcceptOrderResponse.class);
        if (acceptOrderResponse == null) {
            return;
        }
        this.mAcceptOrderResponse = acceptOrderResponse;
        GlideUtils.loadCircleImage(this, acceptOrderResponse.getUser().getHeadimage(), ivHead);
        tvName.setText(acceptOrderResponse.getUser().getNickname());
        // Prefixes the price with the yuan sign, e.g. a payPrice of 30 shows as ¥30.
        tvNumber.setText(String.format("¥%s", acceptOrderResponse.getOrder().getPayPrice()));
        tvQuestionType.setText(acceptOrderResponse.getOrder().getServiceTypeText());
        tvQuestionDescription.setText(acceptOrderResponse.getOrder().getQuestionContent());
    }

    @OnClick(R.id.btTalk)
    void onTalkClick() {
        if (mAcceptOrderResponse != null) {
            // Opens a chat keyed by the user's txuserid and closes this screen, so going back
            // skips it.
            ChatActivity.start(this, mAcceptOrderResponse.getUser().getTxuserid(), mAcceptOrderResponse.getUser().getNickname());
            finish();
        }
    }

    public static void start(Context context, AcceptOrderResponse acceptOrderResponse) {
        Intent intent = new Intent(context, SuccessfulOrderActivity.class);
        // Sent as a JSON string, so the response object needs no Parcelable support.
        intent.putExtra("data", GsonUtils.toJson(acceptOrderResponse));
        ActivityUtils.startActivity(intent);
    }
}
