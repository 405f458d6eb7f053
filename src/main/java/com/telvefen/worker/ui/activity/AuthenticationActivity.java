/*
 * Collects a certification application (avatar, gender, name, phone, region, address, education
 * and both sides of an ID card) and submits it through LawyerModel.applyCertification. Images come
 * from the picture selector or the ID-card camera into onActivityResult. processImage then shows
 * each image, and upFiles uploads it and stores the returned server path as the view's tag;
 * validate checks those tags and submit sends them. getAddressData fetches the region tree at
 * start and builds the area picker, whose callback sets region_id. On success the user is routed
 * to the main screen or the profile form, and this screen closes.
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
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.data.model.CommonModel;
import com.telvefen.worker.data.model.LawyerModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseProgress;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.ui.base.BaseActivity;
import com.telvefen.worker.ui.utils.AppUtils;
import com.telvefen.worker.ui.utils.GlideUtils;
import com.telvefen.worker.ui.utils.PictureSelectUtils;
import com.telvefen.worker.ui.view.PickCityView.AddressBean;
import com.telvefen.worker.ui.view.PickCityView.AreaPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.wildma.idcardcamera.camera.IDCardCamera;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationActivity extends BaseActivity {
    private static final int IMAGE_TAG = 375;
    @BindView(R.id.ivPerson)
    ImageView ivPerson;
    @BindView(R.id.btnUpload)
    Button btnUpload;
    @BindView(R.id.rbMan)
    RadioButton btnMan;
    @BindView(R.id.rbWoman)
    RadioButton btnWoman;
    @BindView(R.id.tvUserName)
    EditText tvUserName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvChoiceArea)
    TextView tvChoiceArea;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.viwAnchorAddress)
    View viwAnchorAddress;
    @BindView(R.id.etEducation)
    EditText etEducation;
    @BindView(R.id.ivFront)
    ImageView ivFront;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivAddFront)
    ImageView ivAddFront;
    @BindView(R.id.ivAddBack)
    ImageView ivAddBack;
    private static final int REQUEST_CODE = 1001;

    /**
     * Province tree from the last successful area load; the picker callback indexes into it with
     * the positions the user picked.
     */
    private List<AddressBean> addressBeans;
    private AreaPickerView areaPickerView;
    /**
     * Positions last reported by the picker, passed back through setSelect so that reopening the
     * picker restores the previous choice. It stays null until something is picked.
     */
    private int[] selectedPosition;
    /**
     * Id of the picked third-level area. The value -1 means none has been picked yet, and validate
     * rejects it.
     */
    private int region_id = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("认证");
        initData();

    }

    private void initData() {
        // Prefills the name field from AppUtils.getUName; the user can still edit it before
        // submitting.
        tvUserName.setText(AppUtils.getUName());
        getAddressData();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_authentication;
    }

    @OnClick({R.id.btnSubmit, R.id.btnUpload, R.id.ivBack, R.id.ivFront, R.id.tvChoiceArea})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.btnUpload:
                // The picked avatar comes back in onActivityResult under
                // PictureConfig.CHOOSE_REQUEST.
                PictureSelectUtils.selectSinglePicture(this, PictureMimeType.ofImage(), PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.btnSubmit:
                if (validate()) {
                    showLoading("加载中");
                    // The image tags hold the server paths set by upFiles, not local files. Gender
                    // is sent as "1" when the man button is checked and "2" otherwise.
                    LawyerModel.applyCertification((String) ivPerson.getTag(),
                            btnMan.isChecked() ? "1" : "2",
                            tvUserName.getText().toString(),
                            etPhone.getText().toString(),
                            region_id,
                            etAddress.getText().toString(),
                            etEducation.getText().toString(),
                            (String) ivFront.getTag(),
                            (String) ivBack.getTag(),
                            new OnHttpParseResponse<String>() {
                                @Override
                                public void onSuccessResponse(String result) {
                                    hideLoading();
                                    showToast("认证成功");
                                    // Marks the user as verified, then goes to the main screen if
                                    // profile data already exists and to the profile form if not.
                                    // finish removes this screen from the back stack.
                                    AppUtils.setVerified(true);
                                    if (AppUtils.hasProfileData())
                                        ActivityUtils.startActivity(MainActivity.class);
                                    else
                                        ActivityUtils.startActivity(ImproveInformationActivity.class);
                                    finish();
                                }

                                @Override
                                public void onErrorResponse(ErrorInfo error) {
                                    hideLoading();
                                    onFailed(error.getErrorMsg());
                                }
                            });
                }
                break;
            case R.id.ivBack:
                // The camera result returns with TYPE_IDCARD_BACK as its request code, which
                // onActivityResult uses to pick the target view.
                IDCardCamera.create(this).openCamera(IDCardCamera.TYPE_IDCARD_BACK);
                break;
            case R.id.ivFront:
                // The camera result returns with TYPE_IDCARD_FRONT as its request code, so the
                // image lands in ivFront.
                IDCardCamera.create(this).openCamera(IDCardCamera.TYPE_IDCARD_FRONT);
                break;
            case R.id.tvChoiceArea:
                // The area list loads asynchronously from initData. Until it arrives, and after a
                // failed load, the picker is null: a toast shows and the list is requested again.
                if (null == areaPickerView) {
                    ToastUtils.showShort("数据加载中");
                    getAddressData();
                    break;
                }
                // Restores the previously picked positions before the picker is shown.
                areaPickerView.setSelect(selectedPosition);
                areaPickerView.show();
                break;


        }
    }

    /**
     * Checks the fields in form order and stops at the first failure with a toast naming it, so
     * each tap reports only one problem. An image counts as present only once an upload has set
     * its tag, so a picture still uploading, or one whose upload failed, does not pass.
     */
    private boolean validate() {
        if (null == ivPerson.getTag()) {
            showToast("请上传头像");
            return false;
        }
        if (TextUtils.isEmpty(tvUserName.getText())) {
            showToast("请输入昵称");
            return false;
        }
        if (TextUtils.isEmpty(etPhone.getText())) {
            showToast("请输入联系电话");
            return false;
        }
        // Empty and malformed numbers get separate messages, because the format check is reached
        // only for non-empty input.
        if (!RegexUtils.isMobileSimple(etPhone.getText())) {
            showToast("请输入正确的联系电话");
            return false;
        }
        if (region_id == -1) {
            showToast("请选择地区");
            return false;
        }
        if (TextUtils.isEmpty(etAddress.getText())) {
            showToast("请输入联系地址");
            return false;
        }
        if (TextUtils.isEmpty(etEducation.getText())) {
            showToast("请输入教育背景");
            return false;
        }
        if (null == ivFront.getTag()) {
            showToast("请上传身份证正面");
            return false;
        }
        if (null == ivBack.getTag()) {
            showToast("请上传身份证反面");
            return false;
        }

        return true;
    }

    /**
     * Each successful load replaces the stored list and builds a new picker bound to it.
     */
    private void getAddressData() {
        CommonModel.getAreapick(new OnHttpParseResponse<List<AddressBean>>() {
            @Override
            public void onSuccessResponse(List<AddressBean> result) {
                addressBeans = result;
                areaPickerView = new AreaPickerView(AuthenticationActivity.this, R.style.Dialog, result);
                areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
                    @Override
                    public void callback(int... pos) {
                        selectedPosition = pos;
                        // pos[0] indexes the province list and pos[1] that province's cities. The
                        // area id and label change only when three positions arrive, so a shorter
                        // pick keeps the old region_id. For example, the pick (2, 0, 5) sets
                        // region_id to the id of the sixth area of the first city of the third
                        // province.
                        AddressBean addressBean = addressBeans.get(pos[0]);
                        AddressBean.CityBean cityBean = addressBean.getChild().get(pos[1]);
                        if (pos.length == 3) {
                            AddressBean.CityBean.Area area = cityBean.getChild().get(pos[2]);
                            region_id = area.getId();
                            // The label joins the three short names without separators.
                            tvChoiceArea.setText(addressBean.getShortname() + cityBean.getShortname() + area.getShortname());
                        }
                    }
                });
            }

            // A failed load leaves areaPickerView null, so tapping the area field loads it again.
            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so any earlier image and tag stay in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //身份证识别
                case IDCardCamera.TYPE_IDCARD_FRONT:
                case IDCardCamera.TYPE_IDCARD_BACK:
                    String imagePath = IDCardCamera.getImagePath(data);
                    (requestCode == IDCardCamera.TYPE_IDCARD_FRONT ? ivAddFront : ivAddBack).setVisibility(View.GONE);
                    processImage(requestCode == IDCardCamera.TYPE_IDCARD_FRONT ? ivFront : ivBack, imagePath);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    try {
                        // Only the first picked item is used, and its compressed path is the one
                        // shown and uploaded. If reading the result throws, for example on an
                        // empty list, the error is logged and the avatar stays unchanged.
                        List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                        LocalMedia media = mediaList.get(0);
                        processImage(ivPerson, media.getCompressPath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    public void processImage(ImageView imageView, String imagePath) {
        // An empty or null path does nothing, so the view keeps its old image and tag.
        if (!TextUtils.isEmpty(imagePath)) {
            // The avatar view is drawn as a circle; the ID-card images are shown as they are.
            if (imageView.getId() == R.id.ivPerson) {
                GlideUtils.loadCircleImage(this, imagePath, imageView);
            } else {
                GlideUtils.loadImage(this, imagePath, imageView);
            }
            upFiles(imageView, imagePath);
        }
    }


    /**
     * Uploads a single file and, on success, stores the first returned path as the view's tag. On
     * failure the tag keeps its earlier value, so an earlier successful upload still counts.
     */
    private void upFiles(View view, String path) {
        List<String> files = new ArrayList<>();
        files.add(path);
        showLoading("");
        CommonModel.uploadImg(files, new OnHttpParseProgress<List<String>>() {
            @Override
            public void onSuccessResponse(List<String> result) {
                hideLoading();
                ToastUtils.showShort("上传完毕");
                view.setTag(result.get(0));

            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                hideLoading();
                onFailed(error.getErrorMsg());
            }

            @Override
            public void progress(int progress, long total, long currentSize) {

            }
        });

    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Clears the existing task, so this screen becomes the only activity in the new back stack.
     */
    public static void startNewTask(Context context) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityUtils.startActivity(intent);
    }
}
