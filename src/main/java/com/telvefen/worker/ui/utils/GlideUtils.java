package com.telvefen.worker.ui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telvefen.worker.R;

/**
 * Glide image loading. A null or empty url clears the view and shows the placeholder, if any.
 */
public class GlideUtils {

    /**
     * Round avatar; the default avatar shows while loading, for an empty url and on failure.
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        loadCircle(context, TextUtils.isEmpty(url) ? null : url, imageView);
    }

    /**
     * Round image from a drawable or mipmap resource.
     */
    public static void loadCircleImage(Context context, int resId, ImageView imageView) {
        loadCircle(context, resId, imageView);
    }

    private static void loadCircle(Context context, Object model, ImageView imageView) {
        Glide.with(context)
                .load(model)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.default_user_icon)
                        .error(R.drawable.default_user_icon)
                        .fallback(R.drawable.default_user_icon))
                .into(imageView);
    }

    /**
     * Plain image from a url or a local path.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(TextUtils.isEmpty(url) ? null : url)
                .into(imageView);
    }

    /**
     * Centre-cropped image with 8dp rounded corners (home banner).
     */
    public static void glideShowCornerImageWithUrl(Context context, String url, ImageView imageView) {
        int radius = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
        Glide.with(context)
                .load(TextUtils.isEmpty(url) ? null : url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius)))
                .into(imageView);
    }
}
