// Stand-in for DialogV3's CustomDialog (com.kongzue.dialog.v3), written from this app's calls.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows an app layout centred in a dialog over the activity. The layout brings its own
 * background; the bind callback wires its views.
 */
public class CustomDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private final Dialog dialog;

    private CustomDialog(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated into a container so the layout keeps its layout_* params (margins, width).
        FrameLayout container = new FrameLayout(context);
        View view = LayoutInflater.from(context).inflate(layoutResId, container, false);
        container.addView(view);
        dialog.setContentView(container);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (onBindView != null) {
            onBindView.onBind(this, view);
        }
    }

    public static CustomDialog show(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog(context, layoutResId, onBindView);
        customDialog.dialog.show();
        return customDialog;
    }

    /** false: neither back nor a touch outside closes the dialog. */
    public CustomDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void doDismiss() {
        dialog.dismiss();
    }
}
