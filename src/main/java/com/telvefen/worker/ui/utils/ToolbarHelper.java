package com.telvefen.worker.ui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * Puts one centred title into a Toolbar.
 */
public class ToolbarHelper {
    private static final String TAG_MIDDLE_TITLE = "toolbar_middle_title";

    /**
     * Adds the centred title, or updates it when the toolbar already has one, so a second call
     * replaces the text instead of stacking another view.
     */
    public static void addMiddleTitle(Context context, CharSequence title, int color, Toolbar toolbar) {
        TextView tvTitle = toolbar.findViewWithTag(TAG_MIDDLE_TITLE);
        if (tvTitle == null) {
            tvTitle = new TextView(context);
            tvTitle.setTag(TAG_MIDDLE_TITLE);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvTitle.setSingleLine(true);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            tvTitle.setGravity(Gravity.CENTER);
            Toolbar.LayoutParams params = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            toolbar.addView(tvTitle, params);
        }
        tvTitle.setText(title);
        tvTitle.setTextColor(color);
    }
}
