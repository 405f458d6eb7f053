/*
 * Shows one of three text documents, chosen by an integer type. start packs the type and a title
 * into the intent. onCreate sets that title and asks AgreementModel for the matching document.
 * Each success callback replaces the title with the document's own name and passes it to
 * bindAgreement, which renders the content as rich text into tvContent and makes every embedded
 * image open a full-screen preview. Errors go to onFailed with the server message.
 */
package com.telvefen.worker.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.ActivityUtils;
import com.telvefen.worker.R;
import com.telvefen.worker.data.base.BasePresenter;
import com.telvefen.worker.data.model.AgreementModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.model.AgreementBean;
import com.telvefen.worker.ui.base.BaseActivity;
import com.zzhoujay.richtext.RichText;

public class AgreementActivity extends BaseActivity {

    /**
     * The context only builds the intent; the launch itself goes through
     * ActivityUtils.startActivity.
     */
    public static void start(Context context, int type, String title) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        ActivityUtils.startActivity(intent);
    }

    @BindView(R.id.tvContent)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle(getIntent().getStringExtra("title"));
        // Type 0 is the default when the extra is absent, so a plain launch loads the first
        // document. Any value other than 0, 1 or 2 matches no case, so nothing is requested and
        // tvContent stays empty.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                //登录页面协议
                AgreementModel.getLoginAgreement(new OnHttpParseResponse<AgreementBean>() {
                    @Override
                    public void onSuccessResponse(AgreementBean result) {
                        // The name returned with the document overrides the title passed in
                        // through start.
                        setActivityTitle(result.getName());
                        bindAgreement(result);
                    }

                    @Override
                    public void onErrorResponse(ErrorInfo error) {
                        onFailed(error.getErrorMsg());
                    }
                });
                break;
            case 1:
                //关于我们
                AgreementModel.getAbout(new OnHttpParseResponse<AgreementBean>() {
                    @Override
                    public void onSuccessResponse(AgreementBean result) {
                        setActivityTitle(result.getName());
                        bindAgreement(result);
                    }

                    @Override
                    public void onErrorResponse(ErrorInfo error) {
                        onFailed(error.getErrorMsg());
                    }
                });
                break;
            case 2:
                //入住协议
                AgreementModel.getAgreementData(new OnHttpParseResponse<AgreementBean>() {
                    @Override
                    public void onSuccessResponse(AgreementBean result) {
                        setActivityTitle(result.getName());
                        bindAgreement(result);
                    }

                    @Override
                    public void onErrorResponse(ErrorInfo error) {
                        onFailed(error.getErrorMsg());
                    }
                });
                break;
        }


    }

    @Override
    protected int getContentView() {
        return R.layout.activity_agreement;
    }

    private void bindAgreement(AgreementBean agreement) {
        // A null result returns early, since reading its content would throw a
        // NullPointerException.
        if (agreement == null)
            return;
        // The click handler receives every image URL in the content plus the tapped index. The
        // preview therefore opens on the tapped image and can page through the rest; its download
        // button is hidden.
        RichText.from(agreement.getContent()).imageClick((imageUrls, position) -> {
            ImagePreview.getInstance()
                    .setContext(this)
                    .setImageList(imageUrls)
                    .setIndex(position)
                    .setShowDownButton(false)
                    .start();

        }).into(tvContent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
