package com.telvefen.worker.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.telvefen.worker.R;

/**
 * Base of the app's bottom dialogs: full width at the bottom of the screen. The layout of
 * getContentView() is set and bound (ButterKnife) in the constructor, so subclasses can use their
 * views right after super(context). The context must be an AppCompatActivity (loading dialog).
 */
public abstract class BaseCustomDialog extends Dialog {
    protected Context mContext;
    private TipDialog mWaitDialog;

    public BaseCustomDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getContentView());
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            // A plain white window, flush with the screen edges (no dialog inset).
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    protected abstract int getContentView();

    public void showLoading(String msg) {
        hideLoading();
        mWaitDialog = WaitDialog.show((AppCompatActivity) mContext, msg);
    }

    public void hideLoading() {
        if (mWaitDialog != null && mWaitDialog.isShow) {
            mWaitDialog.doDismiss();
        }
    }
}
