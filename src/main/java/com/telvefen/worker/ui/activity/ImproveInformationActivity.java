/*
 * Collects the fields for completing a profile: certificate number, organization, field, chosen
 * specialties, a date and a photo. Then it submits them. A photo picked with the picture selector
 * returns through onActivityResult, is previewed and uploaded at once. The path the server returns
 * is stored as ivHandHold's tag, which both validate and submit read. Specialties come from
 * SelectAuthenticationDialog, are kept in goodatBeans and are sent as comma-joined ids. On success
 * the profile flag is set and the main screen opens.
 */
package com.telvefen.worker.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.donkingliang.labels.LabelsView;
import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.data.model.CommonModel;
import com.telvefen.worker.data.model.LawyerModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseProgress;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.LawyerGoodatBean;
import com.telvefen.worker.ui.base.BaseActivity;
import com.telvefen.worker.ui.utils.AppUtils;
import com.telvefen.worker.ui.utils.GlideUtils;
import com.telvefen.worker.ui.utils.PickerViewUtils;
import com.telvefen.worker.ui.utils.PictureSelectUtils;
import com.telvefen.worker.ui.widget.SelectAuthenticationDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 完善资料
 */
public class ImproveInformationActivity extends BaseActivity {
    @BindView(R.id.etCertificateNumber)
    EditText etCertificateNumber;//执业证号
    @BindView(R.id.etOrganization)
    EditText etOrganization;//所在机构
    @BindView(R.id.etChoiceField)
    EditText etChoiceField;//专业领域
    @BindView(R.id.tvGoodAt)
    TextView tvGoodAt;//特别擅长
    @BindView(R.id.tvChoiceTime)
    TextView tvChoiceTime;//选择时间
    @BindView(R.id.btnSubmit)
    Button btnSubmit;//提交
    @BindView(R.id.ivAdd)
    ImageView ivAdd;// + 号
    @BindView(R.id.labelGoodAt)
    LabelsView labelGoodAt;

    /**
     * Created once in onCreate; its callback replaces the current selection.
     */
    private SelectAuthenticationDialog selectAuthenticationDialog;

    /**
     * Filled only by the dialog callback; validate requires it to be non-empty.
     */
    private List<LawyerGoodatBean> goodatBeans = new ArrayList<>();

    /**
     * The tag holds the uploaded file's returned path as a String and stays null until an upload
     * succeeds.
     */
    @BindView(R.id.ivHandHold)
    ImageView ivHandHold;//选择执照


    /**
     * Used to preselect the picker; while null the picker opens on the current time.
     */
    private Date chosenDate;// 时间选择器选择到的时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("完善资料");
        selectAuthenticationDialog = new SelectAuthenticationDialog(this, selecetList -> {
            // An empty selection is ignored, so earlier labels stay and the choice cannot be
            // cleared this way.
            if (!ObjectUtils.isEmpty(selecetList)) {
                goodatBeans.clear();
                goodatBeans.addAll(selecetList);
                // Swaps the prompt text for the label view once something is chosen.
                tvGoodAt.setVisibility(View.GONE);
                labelGoodAt.setVisibility(View.VISIBLE);
                labelGoodAt.setLabels(goodatBeans, (label, position, data) -> {
                    return data.getName();
                });
            }

        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_improve_information;
    }

    @OnClick({R.id.tvGoodAt, R.id.tvChoiceTime, R.id.btnSubmit, R.id.ivHandHold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGoodAt://特别擅长
                selectAuthenticationDialog.show();
                break;
            case R.id.tvChoiceTime://选择时间
                selectDate();
                break;
            case R.id.ivHandHold://手持执业证件照片
                // The chosen image comes back in onActivityResult under CHOOSE_REQUEST.
                PictureSelectUtils.selectSinglePicture(this, PictureMimeType.ofImage(), PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.btnSubmit://提交
                // Nothing is sent unless every check passes; validate shows a toast for the first
                // missing field.
                if (validate()) {
                    showLoading("加载中");
                    // The date is sent as the displayed yyyy-MM-dd text, and the photo as the
                    // uploaded path held in the tag.
                    LawyerModel.applyCompleteProfile(etCertificateNumber.getText().toString(), etOrganization.getText().toString(), etChoiceField.getText().toString(), assembleGoodAtIntoString(), tvChoiceTime.getText().toString(), (String) ivHandHold.getTag(), new OnHttpParseResponse<String>() {
                        @Override
                        public void onSuccessResponse(String result) {
                            hideLoading();
                            showToast("提交成功");
                            AppUtils.setHasProfileData(true);
                            ActivityUtils.startActivity(MainActivity.class);
                            finish();
                        }

                        @Override
                        public void onErrorResponse(ErrorInfo info) {
                            hideLoading();
                            onFailed(info.getErrorMsg());
                        }
                    });
                }
                break;
        }
    }

    /**
     * 将擅长的集合转为string
     */
    private String assembleGoodAtIntoString() {
        // Ids 3 and 7 become "3,7," and then "3,7" once the trailing comma is removed.
        StringBuilder goodatIds = new StringBuilder();
        for (LawyerGoodatBean goodatBean : goodatBeans) {
            goodatIds.append(goodatBean.getId()).append(",");
        }
        // Guards the deleteCharAt below, which would throw on an empty builder.
        if (goodatIds.length() == 0) {
            return "";
        }
        goodatIds.deleteCharAt(goodatIds.length() - 1);
        return goodatIds.toString();
    }

    /**
     * 选择日期
     */
    private void selectDate() {
        Calendar startDate = Calendar.getInstance();
        // The range runs from this moment 30 years back up to now, so future dates cannot be
        // picked.
        startDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR) - 30);
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        if (null != chosenDate) {
            selectedDate.setTime(chosenDate);
        }

        // The flag array shows year, month and day only; hours, minutes and seconds are hidden.
        PickerViewUtils.showTimePickView(this, "选择日期", new boolean[]{true, true, true, false, false, false}, selectedDate, startDate, endDate, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                chosenDate = date;
                // This text is what validate checks and what submit sends.
                tvChoiceTime.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
            }
        });
    }

    /**
     * 校验
     */
    private boolean validate() {
        // Checks run in form order and stop at the first failure, so only one toast appears.
        boolean validate = true;
        if (TextUtils.isEmpty(etCertificateNumber.getText())) {
            showToast("请输入执业证号");
            validate = false;
        } else if (TextUtils.isEmpty(etOrganization.getText())) {
            showToast("请输入所在机构");
            validate = false;
        } else if (TextUtils.isEmpty(etChoiceField.getText())) {
            showToast("请输入专业领域");
            validate = false;
        } else if (ObjectUtils.isEmpty(goodatBeans)) {
            showToast("请选择特别擅长");
            validate = false;
        } else if (TextUtils.isEmpty(tvChoiceTime.getText())) {
            showToast("请选择持证日期");
            validate = false;
        } else if (ivHandHold.getTag() == null) {
            showToast("请上传手持律所证件照");
            validate = false;
        }
        return validate;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://本地照片
                    try {
                        // Errors such as an empty result list are caught and only printed, which
                        // leaves the form unchanged.
                        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                        LocalMedia local = result.get(0);
                        ivAdd.setVisibility(View.GONE);
                        processImage(ivHandHold, local.getCompressPath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    public void processImage(ImageView imageView, String resultPath) {
        // With an empty path nothing is loaded or uploaded.
        if (!TextUtils.isEmpty(resultPath)) {
            GlideUtils.loadImage(this, resultPath, imageView);
            // The preview appears before the upload finishes; the tag is set only on success.
            upFiles(imageView, resultPath);
        }
    }

    /**
     * 上传文件
     */
    private void upFiles(View targetView, String imagePath) {
        // uploadImg takes a list, so the single path is wrapped in one.
        List<String> paths = new ArrayList<>();
        paths.add(imagePath);
        showLoading("");
        CommonModel.uploadImg(paths, new OnHttpParseProgress<List<String>>() {
            @Override
            public void progress(int progress, long total, long currentSize) {
            }

            @Override
            public void onSuccessResponse(List<String> result) {
                hideLoading();
                ToastUtils.showShort("上传完毕");
                // The first returned string becomes the tag that validate checks and submit sends.
                targetView.setTag(result.get(0));
            }

            @Override
            public void onErrorResponse(ErrorInfo info) {
                hideLoading();
                onFailed(info.getErrorMsg());
            }
        });
    }

    /**
     * 开启一个新的任务栈
     */
    public static void startNewTask(Context context) {
        Intent intent = new Intent(context, ImproveInformationActivity.class);
        // NEW_TASK with CLEAR_TASK drops the existing task, so this screen becomes the only one in
        // it and Back does not return to the caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityUtils.startActivity(intent);
    }
}
