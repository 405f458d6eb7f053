package com.telvefen.worker.ui.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

/**
 * Opens PictureSelector's gallery. Compression is always on: callers read
 * LocalMedia.getCompressPath() from PictureSelector.obtainMultipleResult(data) in
 * onActivityResult(requestCode).
 */
public class PictureSelectUtils {

    /**
     * One picture; returns as soon as it is tapped.
     */
    public static void selectSinglePicture(Activity activity, int chooseMode, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(chooseMode)
                .imageEngine(GlideEngine.getInstance())
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isCompress(true)
                .forResult(requestCode);
    }

    /**
     * Between minSelect and maxSelect pictures.
     */
    public static void selectMultiPicture(Activity activity, int chooseMode, int minSelect, int maxSelect, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(chooseMode)
                .imageEngine(GlideEngine.getInstance())
                .selectionMode(PictureConfig.MULTIPLE)
                .minSelectNum(minSelect)
                .maxSelectNum(maxSelect)
                .isCompress(true)
                .forResult(requestCode);
    }
}
