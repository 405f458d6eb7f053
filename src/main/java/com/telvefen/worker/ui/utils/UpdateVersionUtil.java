/*
 * Runs an in-app update from an Activity. updateVersion() shows the prompt, and its positive
 * button calls download(). download() streams the apk on a worker thread into the cache directory
 * and posts percent changes to setProgress() on the UI thread. When the stream ends, the UI thread
 * dismisses the progress dialog, installs or deletes the file, and calls updateVersion() again for
 * a forced update. mDownloading blocks a second prompt while a download runs. One OkHttpClient is
 * shared by all instances through getClient().
 */
package com.telvefen.worker.ui.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本更新: shows the new version and its notes; 立即更新 downloads the apk (progress in a dialog)
 * and hands it to the system installer. A forced update cannot be cancelled and has no 以后再说;
 * its dialog comes back after a failed download and after the installer was opened, so the old
 * version stays blocked.
 */
public class UpdateVersionUtil {
    /**
     * Created lazily under the class lock in getClient() and reused by later downloads.
     */
    private static OkHttpClient client;

    private final Activity mActivity;
    private AlertDialog mProgressDialog;
    private ProgressBar mProgressBar;
    private TextView mTvProgress;
    private boolean mDownloading;

    public UpdateVersionUtil(Activity activity) {
        mActivity = activity;
    }

    public void updateVersion(String versionName, String apkUrl, String versionInfo, boolean force) {
        // Because the re-prompt after a forced download also passes through here, no prompt
        // appears once the activity is finishing.
        if (mDownloading || mActivity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle("发现新版本 V" + versionName)
                .setMessage(TextUtils.isEmpty(versionInfo) ? "" : versionInfo)
                .setCancelable(!force)
                .setPositiveButton("立即更新", (dialog, which) -> download(versionName, apkUrl, versionInfo, force));
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        AlertDialog dialog = builder.create();
        // setCancelable only covers the back key; this covers taps outside, so a forced prompt can
        // be left only through 立即更新.
        dialog.setCanceledOnTouchOutside(!force);
        dialog.show();
    }

    private void download(String versionName, String apkUrl, String versionInfo, boolean force) {
        // Set on the UI thread before the worker starts and cleared only in the final UI-thread
        // block, so updateVersion() ignores calls for the whole download.
        mDownloading = true;
        showProgress();
        // Falls back to internal cache when external storage is unavailable. The name includes the
        // version, e.g. update_1.2.0.apk, so a retry of the same version overwrites the earlier
        // file.
        File dir = mActivity.getExternalCacheDir() != null ? mActivity.getExternalCacheDir() : mActivity.getCacheDir();
        File apk = new File(dir, "update_" + versionName + ".apk");
        new Thread(() -> {
            boolean ok = false;
            try {
                Request request = new Request.Builder().url(apkUrl).build();
                try (Response response = getClient().newCall(request).execute()) {
                    ResponseBody body = response.body();
                    if (response.isSuccessful() && body != null) {
                        // contentLength() is -1 when the server sends no length, which makes every
                        // percent below -1.
                        long total = body.contentLength();
                        long done = 0;
                        int lastPercent = -1;
                        byte[] buffer = new byte[8192];
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                            int len;
                            while ((len = in.read(buffer)) != -1) {
                                out.write(buffer, 0, len);
                                done += len;
                                // Long arithmetic avoids overflow for large files; e.g. 5,000,000
                                // of 20,000,000 bytes gives 25. Posting only when the whole
                                // percent changes limits the UI work to about one post per
                                // percent.
                                int percent = total > 0 ? (int) (done * 100 / total) : -1;
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    long current = done;
                                    mActivity.runOnUiThread(() -> setProgress(percent, current));
                                }
                            }
                        }
                        // Reached only after the stream ended without an exception; a non-2xx
                        // response or a null body leaves ok false.
                        ok = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean success = ok;
            // All result handling runs on the UI thread because it touches the dialogs and
            // mDownloading.
            mActivity.runOnUiThread(() -> {
                mDownloading = false;
                // mDownloading is already cleared, so a later prompt can still start. A finished
                // activity gets no install, no delete and no re-prompt.
                if (mActivity.isFinishing()) {
                    return;
                }
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                if (success) {
                    AppUtils.installApp(apk);
                } else {
                    // Removes a partial or empty file; the boolean result is ignored.
                    apk.delete();
                    ToastUtils.showShort("下载失败，请稍后重试");
                }
                if (force) {
                    // The prompt comes back even after the installer was opened, so a forced
                    // update still blocks if the user backs out of it.
                    updateVersion(versionName, apkUrl, versionInfo, true);
                }
            });
        }, "UpdateVersionUtil-download").start();
    }

    private void showProgress() {
        // 24dp in pixels; e.g. density 2.0 gives 48 px padding on the sides and 24 px on top.
        int padding = (int) (24 * mActivity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding / 2, padding, 0);
        mProgressBar = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        // Stays indeterminate until setProgress() receives a percent of 0 or more.
        mProgressBar.setIndeterminate(true);
        mTvProgress = new TextView(mActivity);
        mTvProgress.setGravity(Gravity.END);
        layout.addView(mProgressBar);
        layout.addView(mTvProgress);
        mProgressDialog = new AlertDialog.Builder(mActivity)
                .setTitle("正在下载")
                .setView(layout)
                .setCancelable(false)
                .create();
        mProgressDialog.show();
    }

    /**
     * percent is -1 when the server sent no length; then the downloaded size is shown instead.
     */
    private void setProgress(int percent, long downloaded) {
        if (mProgressBar == null) {
            return;
        }
        if (percent >= 0) {
            mProgressBar.setIndeterminate(false);
            mProgressBar.setProgress(percent);
            mTvProgress.setText(percent + "%");
        } else {
            // e.g. 3,145,728 bytes shows "3.0MB"; String.format uses the default locale.
            mTvProgress.setText(String.format("%.1fMB", downloaded / 1024f / 1024f));
        }
    }

    /**
     * synchronized because download threads from different instances can reach this at the same
     * time.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
