/*
 * Edits the user's nickname and avatar. The profile arrives as a serializable intent extra and
 * fills the form. Picking an image shows it at once and uploads it, and the returned URL is kept
 * in the avatar view's tag. Saving sends the nickname and that tag to the server, posts an app
 * event and closes the screen.
 */
package com.telvefen.worker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.data.model.CommonModel;
import com.telvefen.worker.data.model.MineModel;
import com.telvefen.worker.event.AnyEvent;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseProgress;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.MineBean;
import com.telvefen.worker.ui.base.BaseActivity;
import com.telvefen.worker.ui.utils.GlideUtils;
import com.telvefen.worker.ui.utils.PictureSelectUtils;
import com.telvefen.worker.ui.widget.DrawableTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑账号信息
 */
public class EditMineActivity extends BaseActivity {

    @BindView(R.id.btnSaveUserInfo)
    Button btnSaveUserInfo;
    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.dtNickName)
    DrawableTextView dtNickName;
    @BindView(R.id.etNickName)
    EditText etNickName;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    /**
     * Read from the EditMine extra in onCreate. initView and the upload failure path use it
     * without a null check, so the extra must be present.
     */
    private MineBean mineBean;

    @BindView(R.id.tvUpdateImg)
    TextView tvUpdateImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("修改资料");
        mineBean = (MineBean) getIntent().getSerializableExtra("EditMine");
        initView();
    }


    private void initView() {

        // A null or empty nickname shows as an empty field.
        etNickName.setText(TextUtils.isEmpty(mineBean.getNickname()) ? "" : mineBean.getNickname() );

        GlideUtils.loadCircleImage(this, mineBean.getAvatar(), ivAvatar);
    }

    /**
     * Only the nickname and avatar change here; the other profile fields are sent as null and -1.
     * On success it posts the app's own AnyEvent with code 2 and finishes; on failure the screen
     * stays open.
     */
    private void setUserInfo(String nickname, String avatar) {
        showLoading("");
        MineModel.editUser(nickname, avatar, null, -1, -1, -1, new OnHttpParseResponse<String>() {
            @Override
            public void onSuccessResponse(String data) {
                ToastUtils.showShort("修改成功");
                EventBus.getDefault().post(new AnyEvent(2, null));
                hideLoading();
                finish();
            }

            @Override
            public void onErrorResponse(ErrorInfo errorInfo) {
                onFailed(errorInfo.getErrorMsg());
                hideLoading();
            }
        });
    }

    /**
     * No presenter: requests go straight to the model classes.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_mine;
    }


    @OnClick({R.id.btnSaveUserInfo, R.id.tvUpdateImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSaveUserInfo:
                // An empty nickname blocks the save with a toast; whitespace alone passes this
                // check.
                String nickName = etNickName.getText().toString();
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtils.showShort("请填写昵称");
                    return;
                }
                // Only an uploaded URL reaches the tag, so an empty string here means no new
                // avatar was uploaded.
                String avatar = "";
                if (ivAvatar.getTag() != null) {
                    avatar = (String) ivAvatar.getTag();
                }
                setUserInfo(nickName, avatar);
                break;
            case R.id.tvUpdateImg:
                // onActivityResult matches the CHOOSE_REQUEST code to pick up the chosen image.
                PictureSelectUtils.selectSinglePicture(EditMineActivity.this, PictureMimeType.ofImage(), PictureConfig.CHOOSE_REQUEST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    try {
                        // Only the first picked item's compressed path is used. Any exception,
                        // such as an empty result, is caught and printed, and the avatar stays
                        // unchanged.
                        List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                        saveAvatar(medias.get(0).getCompressPath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    }

    public void saveAvatar(String path) {
        // A null or empty path is ignored.
        if (!TextUtils.isEmpty(path)) {
            // The local image is shown before the upload finishes. If the upload fails, the tag
            // keeps its earlier value and the avatar the profile keeps after saving is shown again:
            // the last uploaded one, else the current one (saving sends none).
            GlideUtils.loadCircleImage(this, path, ivAvatar);
            upFiles(path);
        }
    }

    /**
     * Uploads the one image as a single-item list; progress callbacks do nothing.
     */
    private void upFiles(String avatar) {
        List<String> pathList = new ArrayList<>();
        pathList.add(avatar);
        showLoading("");
        CommonModel.uploadImg(pathList, new OnHttpParseProgress<List<String>>() {
            @Override
            public void onSuccessResponse(List<String> data) {
                hideLoading();
                ToastUtils.showShort("上传完毕");
                // The first returned URL becomes the tag that the save button sends.
                ivAvatar.setTag(data.get(0));
            }

            @Override
            public void onErrorResponse(ErrorInfo errorInfo) {
                hideLoading();
                onFailed(errorInfo.getErrorMsg());
                GlideUtils.loadCircleImage(EditMineActivity.this,
                        ivAvatar.getTag() != null ? (String) ivAvatar.getTag() : mineBean.getAvatar(), ivAvatar);
            }

            @Override
            public void progress(int progress, long total, long currentSize) {

            }
        });
    }

}
