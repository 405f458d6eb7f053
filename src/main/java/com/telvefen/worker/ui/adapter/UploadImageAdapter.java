/*
 * Keeps a grid of picked images followed by an add tile. Type 1 items show an image with a close
 * button and open a preview when tapped; the type 2 tile opens the picker. Subclasses supply the
 * maximum count, the picker request code and the image and close view ids. addImage inserts picked
 * media before the last item and drops that last item once the list exceeds the maximum. The close
 * handler appends a new add tile when the list then ends with an image, and getCanUploadData
 * returns only the items that have a path.
 */
package com.telvefen.worker.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.worker.model.ImageItemBean;
import com.telvefen.worker.ui.utils.GlideUtils;
import com.telvefen.worker.ui.utils.PictureSelectUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片adapter
 */
public abstract class UploadImageAdapter extends BaseMultiItemQuickAdapter<ImageItemBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, ImageItemBean item) {
        // Item types: 1 is a picked image, 2 is the add tile.
        switch (item.getItemType()) {
            case 1:
                GlideUtils.loadImage(getContext(), item.getPath(), (ImageView) helper.getView(getImageRes()));
                helper.getView(getCloseRes()).setOnClickListener(v -> {
                    remove(item);
                    // At the maximum the tile has been dropped, so after a removal the last item
                    // is an image and a tile is appended. With a maximum of 3, three images go to
                    // two images plus a tile.
                    if (getItem(getItemCount() - 1).getItemType() == 1) {
                        addData(new ImageItemBean(true));
                    }
                });
                // The position is read at click time, so it reflects any removals. Because the
                // tile is always last, an image's position equals its index in previewImage's
                // list.
                helper.itemView.setOnClickListener(v -> previewImage(helper.getAdapterPosition()));
                break;
            case 2:
                // getContext() must be an Activity, since openImagePhoto casts it.
                helper.itemView.setOnClickListener(v -> openImagePhoto());
                break;
        }
    }

    /**
     * 获取可上传到服务器的图片数据(主要是去除showAdd)
     *
     * @return List<ImageItemBean>
     */
    public List<ImageItemBean> getCanUploadData() {
        List<ImageItemBean> uploadData = new ArrayList<>();
        for (ImageItemBean item : getData()) {
            // The add tile carries no path, so it is the item this filter drops.
            if (!TextUtils.isEmpty(item.getPath())) {
                uploadData.add(item);
            }
        }

        return uploadData;
    }

    /**
     * 添加图片数据
     */
    public void addImage(List<LocalMedia> result) {
        // This targets the last item, which is the add tile, so new images are inserted before it;
        // the list must not be empty.
        int position = getItemCount() - 1;
        List<ImageItemBean> newItems = new ArrayList<>();
        for (LocalMedia media : result) {
            ImageItemBean item = new ImageItemBean(false);
            String path;
            // Uses the compressed path first, then the cropped path, then the original.
            if (media.isCompressed()) {
                path = media.getCompressPath();
            } else if (media.isCut()) {
                path = media.getCutPath();
            } else {
                path = media.getPath();
            }
            item.setPath(path);
            newItems.add(item);
        }
        addData(position, newItems);
        // With a maximum of 3, one image plus the tile gets two more images, making 4 items; 4
        // exceeds 3, so the trailing tile is removed and three images remain.
        if (getItemCount() > getMaxCount()) {
            remove(getItem(getItemCount() - 1));
        }
    }

    /**
     * 预览图片
     */
    private void previewImage(int position) {

        List<String> urlList = new ArrayList<>();
        for (ImageItemBean imageItemBean : getData()) {
            if (imageItemBean.getItemType() == 1) {
                urlList.add(imageItemBean.toString());
            }
        }

        ImagePreview.getInstance()
                .setContext(getContext())
                .setImageList(urlList)
                .setIndex(position)
                .setShowDownButton(false)
                .start();
    }

    /**
     * 选择图片
     */
    private void openImagePhoto() {
        // The selectable count is getMaxCount() - getItemCount() + 1, where the +1 offsets the
        // tile. A maximum of 9 with three images and the tile (4 items) allows 6 more.
        PictureSelectUtils.selectMultiPicture((Activity) getContext(), PictureMimeType.ofImage(), 1, getMaxCount() - getItemCount() + 1, getRequestCode());
    }

    /**
     * Upper bound on images, counted against the list size, which includes the add tile while it
     * is present.
     */
    protected abstract int getMaxCount();

    protected abstract int getRequestCode();

    protected abstract int getImageRes();

    protected abstract int getCloseRes();
}
