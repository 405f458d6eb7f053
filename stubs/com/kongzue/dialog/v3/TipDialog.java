// Stand-in for DialogV3's TipDialog (com.kongzue.dialog.v3), written from this app's calls.
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kongzue.dialog.util.DialogSettings;

/**
 * The loading box that {@link WaitDialog#show} puts up: a spinner above a message, centred over
 * the activity. Back closes it, a touch outside does not.
 */
public class TipDialog {

    /** true from show until the dialog is closed (doDismiss, WaitDialog.dismiss or back). */
    public boolean isShow;

    private final Dialog dialog;

    TipDialog(Activity activity, String message) {
        boolean light = DialogSettings.theme != DialogSettings.THEME.DARK;
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = Math.round(20 * density);

        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setMinimumWidth(Math.round(120 * density));
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(light ? 0xF2FFFFFF : 0xE6202020);
        bg.setCornerRadius(12 * density);
        box.setBackground(bg);

        box.addView(new ProgressBar(activity));
        TextView tvMessage = new TextView(activity);
        tvMessage.setText(message);
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMessage.setTextColor(light ? 0xFF333333 : Color.WHITE);
        tvMessage.setPadding(0, Math.round(10 * density), 0, 0);
        box.addView(tvMessage);

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(d -> isShow = false);
    }

    void show() {
        dialog.show();
        isShow = true;
    }

    public void doDismiss() {
        // The dismiss listener runs later through the main looper, so the flag is cleared here too.
        isShow = false;
        dialog.dismiss();
    }
}
