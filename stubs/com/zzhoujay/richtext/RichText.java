// Stand-in for the RichText library (com.zzhoujay.richtext), written from this app's calls.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Renders HTML into a TextView ({@code RichText.from(html).imageClick(l).into(tv)}). Each
 * {@code <img>} first shows a grey box the width of the text, replaced by the picture once Glide has
 * loaded it (scaled down to the text width). Tapping a picture calls the listener with all image
 * URLs and the tapped one's index.
 */
public class RichText {

    private static File cacheDir;

    private final String html;
    private OnImageClickListener imageClickListener;

    private RichText(String html) {
        this.html = html;
    }

    /** Sets up the cache folder (cacheDir/richText). Pictures themselves are cached by Glide. */
    public static void initCacheDir(Context context) {
        // The folder is only created here and this stub never writes to it, while RichText keeps
        // the pictures it downloads in this cache folder.
        cacheDir = new File(context.getCacheDir(), "richText");
        cacheDir.mkdirs();
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    public RichText imageClick(OnImageClickListener listener) {
        this.imageClickListener = listener;
        return this;
    }

    public RichText into(TextView textView) {
        Html.ImageGetter imageGetter = source -> load(textView, source);
        SpannableStringBuilder text = new SpannableStringBuilder(
                HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null));

        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        Arrays.sort(images, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        List<String> imageUrls = new ArrayList<>();
        for (ImageSpan image : images) {
            imageUrls.add(image.getSource());
        }
        if (imageClickListener != null) {
            final OnImageClickListener listener = imageClickListener;
            for (int i = 0; i < images.length; i++) {
                final int position = i;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        listener.imageClicked(imageUrls, position);
                    }
                }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(text);
        return this;
    }

    private static Drawable load(TextView textView, String url) {
        UrlDrawable drawable = new UrlDrawable();
        int width = textWidth(textView);
        drawable.show(new ColorDrawable(0xFFEEEEEE), width, width / 2);
        Glide.with(textView).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int w = resource.getIntrinsicWidth();
                int h = resource.getIntrinsicHeight();
                int max = textWidth(textView);
                if (w > max) {
                    h = h * max / w;
                    w = max;
                }
                drawable.show(resource, w, h);
                // Setting the text again lays it out with the picture's size.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return drawable;
    }

    private static int textWidth(TextView textView) {
        int width = textView.getWidth();
        if (width <= 0) {
            width = textView.getResources().getDisplayMetrics().widthPixels;
        }
        return Math.max(1, width - textView.getTotalPaddingLeft() - textView.getTotalPaddingRight());
    }

    /** The drawable held by an image span; what it draws changes when the picture arrives. */
    private static class UrlDrawable extends Drawable {
        private Drawable inner;

        void show(Drawable drawable, int width, int height) {
            inner = drawable;
            inner.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
            invalidateSelf();
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (inner != null) {
                inner.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
