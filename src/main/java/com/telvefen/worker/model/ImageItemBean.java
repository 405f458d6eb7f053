package com.telvefen.worker.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 上传图片 item: type 1 is a chosen image, type 2 the add tile.
 */
public class ImageItemBean implements MultiItemEntity {

    private final int itemType;
    private String path;

    public ImageItemBean(boolean showAdd) {
        itemType = showAdd ? 2 : 1;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The preview list is built from this.
     */
    @Override
    public String toString() {
        return path;
    }
}
