/*
 * Displays one notice passed as a serialized "noticeBean" extra. Its title becomes the screen
 * title and its content is rendered as rich text. Tapping an image in the content opens a
 * full-screen preview of the content's images, starting from the one tapped.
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
import com.telvefen.worker.model.NoticeBean;
import com.telvefen.worker.ui.base.BaseActivity;
import com.zzhoujay.richtext.RichText;

public class NoticeDetailActivity extends BaseActivity {
    @Override
    protected int getContentView() {
        // Reuses the agreement layout, which supplies the tvContent view bound below.
        return R.layout.activity_agreement;
    }

    @BindView(R.id.tvContent)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NoticeBean noticeBean = (NoticeBean) getIntent().getSerializableExtra("noticeBean");
        setActivityTitle(noticeBean.getTitle());
        setContent(noticeBean.getContent());
    }

    private void setContent(String content) {
        // Null content leaves the text view as the layout set it.
        if (content != null) {
            // imageUrls holds the images in the content and position is the one tapped, so the
            // preview opens at that image; the download button is hidden.
            RichText.from(content)
                    .imageClick((imageUrls, position) -> ImagePreview.getInstance().setContext(this).setImageList(imageUrls).setIndex(position).setShowDownButton(false).start()).into(tvContent);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public static void start(Context context, NoticeBean noticeBean) {
        Intent intent = new Intent(context, NoticeDetailActivity.class);
        intent.putExtra("noticeBean", noticeBean);
        ActivityUtils.startActivity(intent);
    }
}
