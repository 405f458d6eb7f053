/*
 * Shows the prices and descriptions for four services (text, phone, private lawyer and video
 * consultation) and lets each price be changed. onCreate calls getData, which fetches one
 * PriceBean through PriceModel and hands it to bindData to fill the four sections. Each section's
 * edit button goes through onViewClicked, which opens an input dialog. Confirming sends the new
 * price with a type code from 1 to 4 to editPrice, and a successful edit reloads all prices
 * through getData so the screen shows what the server holds.
 */
package com.telvefen.worker.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.CustomDialog;
import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.data.model.PriceModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.PriceBean;
import com.telvefen.worker.ui.base.BaseActivity;
import com.lihang.ShadowLayout;

/**
 * 服务价格
 */
public class ServicePriceActivity extends BaseActivity {
    /**
     * Four groups of the same shape follow, one each for text, phone, private lawyer and video:
     * icon, name, description, price, edit button, container and shadow layout. This class itself
     * only reads the description and price views and receives clicks on the edit buttons.
     */
    @BindView(R.id.ivServiceType)
    ImageView ivServiceType;
    @BindView(R.id.tvServiceName)
    TextView tvServiceName;
    @BindView(R.id.tvServiceDesc)
    TextView tvServiceDesc;
    @BindView(R.id.tvServicePrice)
    TextView tvServicePrice;
    @BindView(R.id.tvEditPrice)
    TextView tvEditPrice;
    @BindView(R.id.clText)
    ConstraintLayout clText;
    @BindView(R.id.slDescribe)
    ShadowLayout slDescribe;
    @BindView(R.id.ivServicePhone)
    ImageView ivServicePhone;
    @BindView(R.id.tvServicePhoneName)
    TextView tvServicePhoneName;
    @BindView(R.id.tvServiceDescPhone)
    TextView tvServiceDescPhone;
    @BindView(R.id.tvServicePricePhone)
    TextView tvServicePricePhone;
    @BindView(R.id.tvEditPricePhone)
    TextView tvEditPricePhone;
    @BindView(R.id.clPhone)
    ConstraintLayout clPhone;
    @BindView(R.id.slDescribe1)
    ShadowLayout slDescribe1;
    @BindView(R.id.ivServiceTypeLawyer)
    ImageView ivServiceTypeLawyer;
    @BindView(R.id.tvServiceNameLawyer)
    TextView tvServiceNameLawyer;
    @BindView(R.id.tvServiceDescLawyer)
    TextView tvServiceDescLawyer;
    @BindView(R.id.tvServicePriceLawyer)
    TextView tvServicePriceLawyer;
    @BindView(R.id.tvEditPriceLawyer)
    TextView tvEditPriceLawyer;
    @BindView(R.id.clLawyer)
    ConstraintLayout clLawyer;
    @BindView(R.id.slDescribe2)
    ShadowLayout slDescribe2;
    @BindView(R.id.ivServiceTypeVideo)
    ImageView ivServiceTypeVideo;
    @BindView(R.id.tvServiceNameVideo)
    TextView tvServiceNameVideo;
    @BindView(R.id.tvServiceDescVideo)
    TextView tvServiceDescVideo;
    @BindView(R.id.tvServicePriceVideo)
    TextView tvServicePriceVideo;
    @BindView(R.id.tvEditPriceVideo)
    TextView tvEditPriceVideo;
    @BindView(R.id.clVideo)
    ConstraintLayout clVideo;
    @BindView(R.id.slDescribe3)
    ShadowLayout slDescribe3;

    @Override
    protected int getContentView() {
        return R.layout.item_service_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; requests go straight through PriceModel's static methods.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("服务价格");
        // Prices are loaded once each time the activity is created; in this class, later reloads
        // come only from successful edits.
        getData();
    }

    /**
     * Shows the loading indicator, then requests the prices asynchronously; both callbacks hide it
     * again, so the indicator ends on success and on error alike.
     */
    protected void getData() {
        showLoading("加载中");
        PriceModel.getPriceData(new OnHttpParseResponse<PriceBean>() {
            @Override
            public void onSuccessResponse(PriceBean entity) {
                // Views are filled before the indicator is hidden; a null entity leaves them as
                // they were.
                bindData(entity);
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
                hideLoading();
            }
        });
    }

    /**
     * Sends one new price for the service given by type, as chosen in onViewClicked: 1 text, 2
     * phone, 3 private lawyer, 4 video. The String returned on success is not read. Instead,
     * getData re-fetches every price so the edited one is shown from the server's data.
     */
    private void editPrice(int type, int price) {
        PriceModel.editPrice(type, price, new OnHttpParseResponse<String>() {
            @Override
            public void onSuccessResponse(String entity) {
                ToastUtils.showShort("修改成功");
                getData();
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
                hideLoading();
            }
        });
    }

    /**
     * Fills each section with a price prefixed by ¥ and with its description. TextUtils.isEmpty
     * treats null and "" alike, so a missing price shows ¥0 and a missing description shows
     * nothing; a text price of "25" shows ¥25.
     */
    private void bindData(PriceBean entity) {
        if (entity != null) {
            tvServicePrice.setText(TextUtils.isEmpty(entity.getText_price()) ? "¥0" : ("¥" + entity.getText_price()));
            tvServiceDesc.setText(TextUtils.isEmpty(entity.getText_text()) ? "" : entity.getText_text());
            tvServicePricePhone.setText(TextUtils.isEmpty(entity.getTel_price()) ? "¥0" : ("¥" + entity.getTel_price()));
            tvServiceDescPhone.setText(TextUtils.isEmpty(entity.getTel_text()) ? "" : entity.getTel_text());
            tvServicePriceLawyer.setText(TextUtils.isEmpty(entity.getPrivate_price()) ? "¥0" : ("¥" + entity.getPrivate_price()));
            tvServiceDescLawyer.setText(TextUtils.isEmpty(entity.getPrivate_text()) ? "" : entity.getPrivate_text());
            tvServicePriceVideo.setText(TextUtils.isEmpty(entity.getVideo_price()) ? "¥0" : ("¥" + entity.getVideo_price()));
            tvServiceDescVideo.setText(TextUtils.isEmpty(entity.getVideo_text()) ? "" : entity.getVideo_text());
        }
    }

    /**
     * All four edit buttons share this handler. Each branch opens the same dialog_edit_price
     * layout with its own title and sends its own type code, 1 to 4, in the order text, phone,
     * private lawyer, video.
     */
    @OnClick({R.id.tvEditPrice, R.id.tvEditPricePhone, R.id.tvEditPriceLawyer, R.id.tvEditPriceVideo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvEditPrice:
                // The dialog's views are looked up inside this callback, so etPrice belongs to
                // this dialog instance and is captured by the confirm listener.
                CustomDialog.show(ServicePriceActivity.this, R.layout.dialog_edit_price, (dialog, v) -> {
                    TextView tvText = v.findViewById(R.id.tvText);
                    tvText.setText("修改文字咨询价格");
                    EditText etPrice = v.findViewById(R.id.etPrice);
                    v.findViewById(R.id.tvCancel).setOnClickListener(v1 -> {
                        dialog.doDismiss();
                    });
                    v.findViewById(R.id.tvConfirm).setOnClickListener(v2 -> {
                        // Surrounding spaces are removed first, so " 30 " becomes 30 and input of
                        // only spaces counts as empty.
                        String price = etPrice.getText().toString().trim();
                        if (TextUtils.isEmpty(price)) {
                            ToastUtils.showShort("请输入价格");
                            // Returning here keeps the dialog open so a price can still be
                            // entered.
                            return;
                        }
                        // The request is started and the dialog closed at once, without waiting
                        // for the server's answer; the outcome shows up as the toast or error from
                        // editPrice's callbacks.
                        editPrice(1, Integer.parseInt(price));
                        dialog.doDismiss();
                    });
                });
                break;
            case R.id.tvEditPricePhone:
                CustomDialog.show(ServicePriceActivity.this, R.layout.dialog_edit_price, (dialog, v) -> {
                    TextView tvText = v.findViewById(R.id.tvText);
                    tvText.setText("修改电话咨询价格");
                    EditText etPrice = v.findViewById(R.id.etPrice);
                    v.findViewById(R.id.tvCancel).setOnClickListener(v1 -> {
                        dialog.doDismiss();
                    });
                    v.findViewById(R.id.tvConfirm).setOnClickListener(v2 -> {
                        String price = etPrice.getText().toString().trim();
                        if (TextUtils.isEmpty(price)) {
                            ToastUtils.showShort("请输入价格");
                            return;
                        }
                        // Same steps as the text branch, with type 2.
                        editPrice(2, Integer.parseInt(price));
                        dialog.doDismiss();
                    });
                });
                break;
            case R.id.tvEditPriceLawyer:
                CustomDialog.show(ServicePriceActivity.this, R.layout.dialog_edit_price, (dialog, v) -> {
                    TextView tvText = v.findViewById(R.id.tvText);
                    tvText.setText("修改私人律师咨询价格");
                    EditText etPrice = v.findViewById(R.id.etPrice);
                    v.findViewById(R.id.tvCancel).setOnClickListener(v1 -> {
                        dialog.doDismiss();
                    });
                    v.findViewById(R.id.tvConfirm).setOnClickListener(v2 -> {
                        String price = etPrice.getText().toString().trim();
                        if (TextUtils.isEmpty(price)) {
                            ToastUtils.showShort("请输入价格");
                            return;
                        }
                        // Same steps again, with type 3 for the private lawyer price.
                        editPrice(3, Integer.parseInt(price));
                        dialog.doDismiss();
                    });
                });
                break;
            case R.id.tvEditPriceVideo:
                CustomDialog.show(ServicePriceActivity.this, R.layout.dialog_edit_price, (dialog, v) -> {
                    TextView tvText = v.findViewById(R.id.tvText);
                    tvText.setText("修改视频咨询价格");
                    EditText etPrice = v.findViewById(R.id.etPrice);
                    v.findViewById(R.id.tvCancel).setOnClickListener(v1 -> {
                        dialog.doDismiss();
                    });
                    v.findViewById(R.id.tvConfirm).setOnClickListener(v2 -> {
                        String price = etPrice.getText().toString().trim();
                        if (TextUtils.isEmpty(price)) {
                            ToastUtils.showShort("请输入价格");
                            return;
                        }
                        // Type 4, for the video price, is the last of the codes editPrice
                        // receives.
                        editPrice(4, Integer.parseInt(price));
                        dialog.doDismiss();
                    });
                });
                break;
        }
    }
}
