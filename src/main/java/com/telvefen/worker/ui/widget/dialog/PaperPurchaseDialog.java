/*
 * Collects a document order in a dialog (a name, four work-hour estimates, a delivery date and a
 * price), checks that no field is empty, and sends them to PaperServiceModel.createPaper. On
 * success it builds a custom chat message with businessID "text_link", the price as the link and
 * the returned order id as the text. It serializes that message to JSON, passes it to the callback
 * and closes the dialog. The delivery date comes from a picker opened by tapping its field, and
 * the last pick is remembered so the picker reopens there. Clicks reach onViewClicked through the
 * listeners set in PaperPurchaseDialog_ViewBinding.
 */
package com.telvefen.worker.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvefen.worker.R;
import com.telvefen.worker.data.model.PaperServiceModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.PaperOrder;
import com.telvefen.worker.ui.helper.CustomHelloMessage;
import com.telvefen.worker.ui.utils.PickerViewUtils;
import com.telvefen.worker.ui.widget.BaseCustomDialog;
import com.telvefen.worker.ui.widget.MyEditView;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.Calendar;
import java.util.Date;

public class PaperPurchaseDialog extends BaseCustomDialog {
    @BindView(R.id.mevName)
    MyEditView mevName;
    @BindView(R.id.mevTalkNeeds)
    MyEditView mevTalkNeeds;
    @BindView(R.id.mevCheck)
    MyEditView mevCheck;
    @BindView(R.id.mevCaseStudy)
    MyEditView mevCaseStudy;
    @BindView(R.id.mevPaperWrite)
    MyEditView mevPaperWrite;
    @BindView(R.id.mevGiveTime)
    MyEditView mevGiveTime;
    @BindView(R.id.mevPaperPrice)
    MyEditView mevPaperPrice;

    /**
     * Set once in the constructor and sent as the first argument of createPaper.
     */
    private String userId;
    /**
     * Stays null until the first pick; after that the picker opens on this date instead of today.
     */
    private Date chosenDate;
    /**
     * May be null; the success path checks for null before calling it.
     */
    private PaperPurchaseCallback callback;

    public PaperPurchaseDialog(Context context, String userId, PaperPurchaseCallback callback) {
        super(context);
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    protected int getContentView() {
        return R.layout.layout_paper_service;
    }

    /**
     * One handler serves all three ids and tells them apart by the clicked view's id.
     */
    @OnClick({R.id.btSend, R.id.ivClose, R.id.mevGiveTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btSend:
                // validate shows its own toast on failure, so a false result just skips the
                // request without further feedback.
                if (validate()) {
                    // The loading indicator is hidden in both the success and the error callback,
                    // so every request ends with it cleared.
                    showLoading("");
                    PaperServiceModel.createPaper(userId, mevName.getText(), getWorkHours(), mevGiveTime.getText(), mevPaperPrice.getText(), new OnHttpParseResponse<PaperOrder>() {
                        @Override
                        public void onSuccessResponse(PaperOrder result) {
                            hideLoading();
                            CustomHelloMessage customHelloMessage = new CustomHelloMessage();
                            customHelloMessage.setBusinessID("text_link");
                            // Uses the price text exactly as typed, so "200" becomes "¥200".
                            customHelloMessage.setLink(String.format("¥%s", mevPaperPrice.getText()));
                            customHelloMessage.setText(result.getOrderId());
                            String content = GsonUtils.toJson(customHelloMessage);
                            MessageInfo info = MessageInfoUtil.buildCustomMessage(content);
                            if (callback != null) {
                                callback.onSendMessage(info);
                            }
                            // The dialog closes only on success; on error it stays open with every
                            // entry intact so the user can retry.
                            dismiss();
                        }

                        @Override
                        public void onErrorResponse(ErrorInfo error) {
                            hideLoading();
                            ToastUtils.showShort(error.getErrorMsg());
                        }
                    });
                }
                break;
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.mevGiveTime:
                selectDate();
                break;
            default:
                break;
        }
    }

    /**
     * Joins the four estimates with commas in a fixed order, so "1", "2", "3" and "4" become
     * "1,2,3,4". Changing the order changes the meaning of the single string sent as work hours.
     */
    private String getWorkHours() {
        return mevTalkNeeds.getText() + "," + mevCheck.getText() + "," + mevCaseStudy.getText() + "," + mevPaperWrite.getText();
    }

    /**
     * Checks fields in screen order and stops at the first empty one, showing a toast for that
     * field. Text made only of spaces passes, because TextUtils.isEmpty only tests for null or
     * zero length.
     */
    private boolean validate() {
        if (TextUtils.isEmpty(mevName.getText())) {
            ToastUtils.showShort("请输入文书名称");
            return false;
        }
        if (TextUtils.isEmpty(mevTalkNeeds.getText())) {
            ToastUtils.showShort("请输入工时预估中的沟通需求");
            return false;
        }
        if (TextUtils.isEmpty(mevCheck.getText())) {
            ToastUtils.showShort("请输入工时预估中的查阅检索");
            return false;
        }
        if (TextUtils.isEmpty(mevCaseStudy.getText())) {
            ToastUtils.showShort("请输入工时预估中的案情梳理");
            return false;
        }
        if (TextUtils.isEmpty(mevPaperWrite.getText())) {
            ToastUtils.showShort("请输入工时预估中的文书撰写");
            return false;
        }
        if (TextUtils.isEmpty(mevGiveTime.getText())) {
            ToastUtils.showShort("请输入工时预估中的交付时间");
            return false;
        }
        if (TextUtils.isEmpty(mevPaperPrice.getText())) {
            ToastUtils.showShort("请输入工时预估中的文书价格");
            return false;
        }
        return true;
    }

    private void selectDate() {
        // Defaults to today; it is replaced below by the previous pick if there is one.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Adds one to the year and keeps the month and day, so the picker range runs from now to
        // the same day next year.
        endDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR) + 1);
        Calendar startDate = Calendar.getInstance();
        if (this.chosenDate != null) {
            selectedDate.setTime(this.chosenDate);
        }

        // The flags turn on the year, month and day columns and turn off the time columns.
        PickerViewUtils.showTimePickView(mContext, "选择日期", new boolean[]{true, true, true, false, false, false}, selectedDate, startDate, endDate, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                chosenDate = date;
                // The date is kept both as a Date for reopening the picker and as yyyy-MM-dd text,
                // and the text is the value that createPaper sends.
                mevGiveTime.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
            }
        });
    }

    /**
     * Implemented by the caller to receive the built message; it is called once for each
     * successful send.
     */
    public interface PaperPurchaseCallback {
        void onSendMessage(MessageInfo info);
    }
}
