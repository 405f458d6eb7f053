/*
 * Glide-backed ImageEngine that PictureSelector receives as one shared instance from
 * getInstance(). Folder and grid thumbnails are centre-cropped and decoded at fixed pixel sizes.
 * The preview overload sends every image to the ordinary ImageView and wraps the load in the
 * callback's loading indicator.
 */
package com.telvefen.worker.ui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image engine, backed by Glide.
 */
public class GlideEngine implements ImageEngine {
    /**
     * Created eagerly when the class loads, so getInstance() needs no locking; the private
     * constructor prevents any second instance.
     */
    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine getInstance() {
        return INSTANCE;
    }

    private GlideEngine() {
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview: every image, long ones included, goes into the plain ImageView.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        if (longImageView != null) {
            // Hiding the subsampling view keeps it from covering the plain ImageView that receives
            // the image.
            longImageView.setVisibility(View.GONE);
        }
        imageView.setVisibility(View.VISIBLE);
        if (callback != null) {
            // Each onShowLoading is matched by an onHideLoading in both listener branches below,
            // whether the load fails or succeeds.
            callback.onShowLoading();
        }
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // Returning false still lets Glide update the target itself (error drawable, if
                // any); the listener only hides the indicator.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // Returning false lets Glide put the drawable into imageView as usual.
                return false;
            }
        }).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers decode at 180x180 pixels; grid cells below use 200x200.
        Glide.with(context).load(url).centerCrop().override(180, 180).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().override(200, 200).into(imageView);
    }
}
