package com.telvefen.worker.ui;

import static com.telvefen.worker.ui.LoginTest.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telvefen.worker.AppTestCase;
import com.telvefen.worker.R;
import com.telvefen.worker.data.model.CommonModel;
import com.telvefen.worker.data.model.LawyerModel;
import com.telvefen.worker.http.ErrorInfo;
import com.telvefen.worker.http.OnHttpParseProgress;
import com.telvefen.worker.http.OnHttpParseResponse;
import com.telvefen.worker.ui.activity.AuthenticationActivity;
import com.telvefen.worker.ui.activity.ImproveInformationActivity;
import com.telvefen.worker.ui.activity.LoginActivity;
import com.telvefen.worker.ui.activity.MainActivity;
import com.telvefen.worker.ui.utils.AppUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class AccountSetupTest extends AppTestCase {

    @After
    public void dropPrefs() throws Exception {
        LoginTest.forgetPrefs();
    }

    @Test
    public void newLawyerGetsVerified() throws Exception {
        acceptAgreement();
        login("13900001010");
        AuthenticationActivity auth = open(AuthenticationActivity.class);
        assertEquals("律师1010", text(auth, R.id.tvUserName));
        click(auth.findViewById(R.id.btnSubmit));
        assertEquals("请上传头像", lastToast());

        click(auth.findViewById(R.id.btnUpload));
        pickPicture(auth, R.id.ivPerson);
        for (int side : new int[]{R.id.ivFront, R.id.ivBack}) {
            click(auth.findViewById(side));
            ShadowActivity.IntentForResult camera = shadowOf(auth).getNextStartedActivityForResult();
            Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(86, 54, Bitmap.Config.ARGB_8888));
            shadowOf(auth).receiveResult(camera.intent, Activity.RESULT_OK, photo);
            waitFor("id card upload", () -> auth.findViewById(side).getTag() != null);
        }
        assertEquals(View.GONE, auth.findViewById(R.id.ivAddFront).getVisibility());

        waitFor("areas", () -> !SPUtils.getInstance().getString("city").isEmpty());
        click(auth.findViewById(R.id.tvChoiceArea));
        Dialog areas = ShadowDialog.getLatestDialog();
        clickRow(areas, "广东");
        clickRow(areas, "广州");
        clickRow(areas, "天河");
        assertFalse(areas.isShowing());
        assertEquals("广东广州天河", text(auth, R.id.tvChoiceArea));

        type(auth, R.id.etPhone, "13900001010");
        type(auth, R.id.etAddress, "天河路1号");
        type(auth, R.id.etEducation, "法学硕士");
        click(auth.findViewById(R.id.btnSubmit));
        waitFor("verified", () -> "认证成功".equals(lastToast()));
        assertTrue(AppUtils.hasVerified());
        assertEquals(ImproveInformationActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(auth.isFinishing());
    }

    @Test
    public void specialtiesAreLimitedToThree() {
        acceptAgreement();
        ImproveInformationActivity improve = open(ImproveInformationActivity.class);
        click(improve.findViewById(R.id.tvGoodAt));
        Dialog sheet = ShadowDialog.getLatestDialog();
        waitFor("specialties", () -> rows(sheet).getChildCount() > 0);
        click(sheet.findViewById(R.id.ivTrue));
        assertEquals("请选择擅长类型", lastToast());
        clickRow(sheet, "婚姻家庭");
        clickRow(sheet, "劳动纠纷");
        clickRow(sheet, "合同纠纷");
        clickRow(sheet, "交通事故");
        assertEquals("最多只能选择3项", lastToast());
        clickRow(sheet, "合同纠纷");
        clickRow(sheet, "交通事故");
        click(sheet.findViewById(R.id.ivTrue));
        assertFalse(sheet.isShowing());
        assertEquals(View.GONE, improve.findViewById(R.id.tvGoodAt).getVisibility());
        ViewGroup labels = improve.findViewById(R.id.labelGoodAt);
        assertEquals(3, labels.getChildCount());
        assertEquals("交通事故", ((TextView) labels.getChildAt(2)).getText().toString());
    }

    @Test
    public void verifiedLawyerCompletesProfile() throws Exception {
        acceptAgreement();
        verify("13900001011");
        ImproveInformationActivity improve = open(ImproveInformationActivity.class);
        type(improve, R.id.etCertificateNumber, "14401201910000001");
        type(improve, R.id.etOrganization, "广州某某律师事务所");
        type(improve, R.id.etChoiceField, "民商事");
        click(improve.findViewById(R.id.tvGoodAt));
        Dialog sheet = ShadowDialog.getLatestDialog();
        waitFor("specialties", () -> rows(sheet).getChildCount() > 0);
        clickRow(sheet, "劳动纠纷");
        click(sheet.findViewById(R.id.ivTrue));

        click(improve.findViewById(R.id.tvChoiceTime));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2015, 5, 1);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2015-06-01", text(improve, R.id.tvChoiceTime));

        click(improve.findViewById(R.id.ivHandHold));
        pickPicture(improve, R.id.ivHandHold);
        click(improve.findViewById(R.id.btnSubmit));
        waitFor("profile", () -> "提交成功".equals(lastToast()));
        assertTrue(AppUtils.hasProfileData());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(improve.isFinishing());
    }

    @Test
    public void staleSessionSendsBackToLogin() {
        acceptAgreement();
        AppUtils.getSP().put("token", "stale-token");
        AppUtils.setVerified(true);
        AppUtils.setHasProfileData(true);
        open(MainActivity.class);
        waitFor("expiry toast", () -> toasted("您尚未登录或登录已过期"));
        boolean login = false;
        for (Intent started; (started = nextStarted()) != null; ) {
            login |= LoginActivity.class.getName().equals(started.getComponent().getClassName());
        }
        assertTrue(login);
    }

    /** Answers the PictureSelector request 188 the way the library does, with one compressed image. */
    private static void pickPicture(Activity activity, int imageView) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(188, request.requestCode);
        LocalMedia media = new LocalMedia();
        media.setCompressed(true);
        media.setCompressPath(tempImage());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        waitFor("upload", () -> activity.findViewById(imageView).getTag() != null);
        assertEquals("上传完毕", lastToast());
    }

    /** Logs in and passes identity verification through the app's models. */
    private static void verify(String mobile) throws Exception {
        login(mobile);
        AtomicReference<Object> result = new AtomicReference<>();
        OnHttpParseResponse<List<String>> done = callback(result);
        CommonModel.uploadImg(Collections.singletonList(tempImage()), new OnHttpParseProgress<List<String>>() {
            @Override
            public void progress(int progress, long total, long currentSize) {
            }

            @Override
            public void onSuccessResponse(List<String> urls) {
                done.onSuccessResponse(urls);
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                done.onErrorResponse(error);
            }
        });
        waitFor("upload", () -> result.get() != null);
        String url = ((List<?>) result.get()).get(0).toString();
        result.set(null);
        LawyerModel.applyCertification(url, "1", "王律师", mobile, 440106, "天河路1号", "法学硕士", url, url,
                callback(result));
        waitFor("apply1", () -> result.get() != null);
        assertEquals("认证成功", result.get());
        AppUtils.setVerified(true);
    }

    private static String tempImage() throws Exception {
        File file = File.createTempFile("pick", ".jpg");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    private static <A extends Activity> A open(Class<A> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static RecyclerView rows(Dialog dialog) {
        return find(dialog.getWindow().getDecorView(), RecyclerView.class);
    }

    /** Taps the list row of the dialog that shows this text. */
    private static void clickRow(Dialog dialog, String label) {
        RecyclerView list = rows(dialog);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (find(row, TextView.class, label) != null) {
                click(row);
                return;
            }
        }
        fail("no row " + label);
    }

    private static <V extends View> V find(View view, Class<V> type) {
        return find(view, type, null);
    }

    private static <V extends View> V find(View view, Class<V> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
