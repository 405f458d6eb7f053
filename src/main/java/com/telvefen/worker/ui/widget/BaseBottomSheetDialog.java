package com.telvefen.worker.ui.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Base of the app's bottom sheets. The layout of getContentView() is set and bound (ButterKnife)
 * inside the constructor, so subclasses can use their views right after super(context).
 */
public abstract class BaseBottomSheetDialog extends BottomSheetDialog {

    public BaseBottomSheetDialog(@NonNull Context context) {
        super(context);
        setContentView(getContentView());
        ButterKnife.bind(this);
        int peekHeightRes = getPeekHeight();
        if (peekHeightRes != 0) {
            getBehavior().setPeekHeight(context.getResources().getDimensionPixelSize(peekHeightRes));
        }
    }

    protected abstract int getContentView();

    /**
     * A dimen resource id for the collapsed height; 0 keeps the default peek height.
     */
    protected int getPeekHeight() {
        return 0;
    }

    public void onFailed(String msg) {
        // While offline, the given message is replaced by a generic network hint.
        if (!NetworkUtils.isConnected()) {
            msg = "请检查网络";
        }
        ToastUtils.showShort(msg);
    }
}
