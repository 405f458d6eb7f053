/*
 * Drives the lawyer onboarding screens under Robolectric: identity verification in
 * AuthenticationActivity, the profile in ImproveInformationActivity, and a stale token that sends
 * the user back to login. Each test accepts the agreement first and then fills fields through the
 * private helpers. The helpers answer the picture picker and camera requests themselves and wait
 * for each upload to set the image view's tag. The validation tests tap submit after every field
 * and expect the message for the next missing one, so they fix the order in which each screen
 * checks its input.
 */
package com.telvefen.worker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import com.telvefen.worker.ui.activity.AuthenticationActivity;
import com.telvefen.worker.ui.activity.ImproveInformationActivity;
import com.telvefen.worker.ui.activity.LoginActivity;
import com.telvefen.worker.ui.activity.MainActivity;
import com.telvefen.worker.ui.utils.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

public class AccountSetupTest extends AppTestCase {

    @Test
    public void newLawyerGetsVerified() {
        acceptAgreement();
        login("13900001010");
        // Going offline before the screen opens makes its first load fail, which the offline toast
        // confirms. The tap on the area field after going back online starts a new load.
        offline();
        AuthenticationActivity auth = launch(AuthenticationActivity.class);
        awaitOfflineToast();
        online();
        click(auth.findViewById(R.id.tvChoiceArea));  // asks for the area list again
        assertEquals("数据加载中", lastToast());
        assertEquals("律师1010", text(auth, R.id.tvUserName));
        // Nothing has been picked yet, so the avatar is the first check and submit is refused with
        // "请上传头像".
        click(auth.findViewById(R.id.btnSubmit));
        assertEquals("请上传头像", lastToast());

        // btnUpload starts the picture picker. pickPicture answers that request, and the avatar is
        // shown in ivPerson.
        click(auth.findViewById(R.id.btnUpload));
        pickPicture(auth, R.id.ivPerson);
        photographCard(auth, R.id.ivFront);
        photographCard(auth, R.id.ivBack);
        // Once the front side is photographed, its placeholder ivAddFront is hidden.
        assertEquals(View.GONE, auth.findViewById(R.id.ivAddFront).getVisibility());
        pickArea(auth);
        assertEquals("广东广州天河", text(auth, R.id.tvChoiceArea));

        type(auth, R.id.etPhone, "13800001010");
        type(auth, R.id.etAddress, "天河路1号");
        type(auth, R.id.etEducation, "法学硕士");
        click(auth.findViewById(R.id.btnSubmit));
        // The submit goes to the server, so the test waits for the success toast. Afterwards the
        // verified flag is set, the profile screen has been started, this screen is finishing and
        // mineData() reports the phone typed here.
        waitFor("verified", () -> "认证成功".equals(lastToast()));
        assertTrue(AppUtils.hasVerified());
        started(ImproveInformationActivity.class);
        assertTrue(auth.isFinishing());
        assertEquals("13800001010", mineData().getTel());
    }

    @Test
    public void specialtiesAreLimitedToThree() {
        acceptAgreement();
        ImproveInformationActivity improve = launch(ImproveInformationActivity.class);
        click(improve.findViewById(R.id.tvGoodAt));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet fills its list after it opens, so the test waits for rows before tapping.
        // Confirming with nothing chosen is refused.
        waitFor("specialties", () -> rows(sheet).getChildCount() > 0);
        click(sheet.findViewById(R.id.ivTrue));
        assertEquals("请选择擅长类型", lastToast());
        clickRow(sheet, "婚姻家庭");
        clickRow(sheet, "劳动纠纷");
        clickRow(sheet, "合同纠纷");
        clickRow(sheet, "交通事故");
        // Three rows are already chosen, so the fourth tap is refused and the choice stays at
        // three.
        assertEquals("最多只能选择3项", lastToast());
        // Tapping a chosen row unchooses it. These two taps leave 婚姻家庭 and 劳动纠纷 and then let 交通事故
        // in as the third, which is why it is the last label.
        clickRow(sheet, "合同纠纷");
        clickRow(sheet, "交通事故");
        click(sheet.findViewById(R.id.ivTrue));
        assertFalse(sheet.isShowing());
        // After confirming, the prompt tvGoodAt is hidden and labelGoodAt holds one label per
        // choice, in the order chosen.
        assertEquals(View.GONE, improve.findViewById(R.id.tvGoodAt).getVisibility());
        ViewGroup labels = improve.findViewById(R.id.labelGoodAt);
        assertEquals(3, labels.getChildCount());
        assertEquals("交通事故", ((TextView) labels.getChildAt(2)).getText().toString());
    }

    @Test
    public void verifiedLawyerCompletesProfile() {
        acceptAgreement();
        verifiedLawyer("13900001011", "王律师");
        AppUtils.setVerified(true);
        ImproveInformationActivity improve = launch(ImproveInformationActivity.class);
        type(improve, R.id.etCertificateNumber, "14401201910000001");
        type(improve, R.id.etOrganization, "广州某某律师事务所");
        type(improve, R.id.etChoiceField, "民商事");
        pickSpecialty(improve, "劳动纠纷");
        pickDate(improve);
        assertEquals("2015-06-01", text(improve, R.id.tvChoiceTime));

        // Tapping the hand-held photo starts the picture picker with request 188, which
        // pickPicture answers.
        click(improve.findViewById(R.id.ivHandHold));
        pickPicture(improve, R.id.ivHandHold);
        click(improve.findViewById(R.id.btnSubmit));
        // The profile is sent to the server. After the success toast, the profile flag is set,
        // MainActivity has been started and mineData() reports the organization typed here.
        waitFor("profile", () -> "提交成功".equals(lastToast()));
        assertTrue(AppUtils.hasProfileData());
        started(MainActivity.class);
        assertTrue(improve.isFinishing());
        assertEquals("广州某某律师事务所", mineData().getAgency());
    }

    @Test
    public void verificationChecksEachFieldInOrderBeforeSending() {
        acceptAgreement();
        login("13900001012");
        AuthenticationActivity auth = launch(AuthenticationActivity.class);
        click(auth.findViewById(R.id.btnUpload));
        pickPicture(auth, R.id.ivPerson);
        // The avatar is already picked, so clearing the prefilled nickname makes the name the
        // first failing check. The refusals that follow show the order in which the screen checks
        // its fields.
        type(auth, R.id.tvUserName, "");
        assertRefused(auth, "请输入昵称");
        type(auth, R.id.tvUserName, "新名字");
        assertRefused(auth, "请输入联系电话");
        // This phone number has ten digits and is refused as malformed. The eleven-digit number on
        // the next attempt passes.
        type(auth, R.id.etPhone, "1390000101");
        assertRefused(auth, "请输入正确的联系电话");
        type(auth, R.id.etPhone, "13900001012");
        assertRefused(auth, "请选择地区");
        pickArea(auth);
        assertRefused(auth, "请输入联系地址");
        type(auth, R.id.etAddress, "天河路1号");
        assertRefused(auth, "请输入教育背景");
        type(auth, R.id.etEducation, "法学硕士");
        assertRefused(auth, "请上传身份证正面");
        photographCard(auth, R.id.ivFront);
        assertRefused(auth, "请上传身份证反面");
        // Nothing was sent: the verified flag is still off and mineData() still reports the
        // registered nickname, not 新名字.
        assertFalse(AppUtils.hasVerified());
        assertEquals("律师1012", mineData().getNickname());
    }

    @Test
    public void profileChecksEachFieldInOrderBeforeSending() {
        acceptAgreement();
        verifiedLawyer("13900001013", "赵律师");
        ImproveInformationActivity improve = launch(ImproveInformationActivity.class);
        assertRefused(improve, "请输入执业证号");
        type(improve, R.id.etCertificateNumber, "14401201910000002");
        assertRefused(improve, "请输入所在机构");
        type(improve, R.id.etOrganization, "广州某某律师事务所");
        assertRefused(improve, "请输入专业领域");
        type(improve, R.id.etChoiceField, "民商事");
        assertRefused(improve, "请选择特别擅长");
        pickSpecialty(improve, "合同纠纷");
        assertRefused(improve, "请选择持证日期");
        pickDate(improve);
        assertRefused(improve, "请上传手持律所证件照");
        assertFalse(AppUtils.hasProfileData());
    }

    @Test
    public void staleSessionSendsBackToLogin() {
        acceptAgreement();
        // The token is one the server does not recognise. With both onboarding flags set,
        // MainActivity opens directly. The expiry toast appears and LoginActivity is among the
        // activities started.
        AppUtils.getSP().put("token", "stale-token");
        AppUtils.setVerified(true);
        AppUtils.setHasProfileData(true);
        launch(MainActivity.class);
        waitFor("expiry toast", () -> toastShown("您尚未登录或登录已过期"));
        assertNotNull(startedAmong(LoginActivity.class));
    }

    /**
     * Both screens submit through btnSubmit, so this overload passes that button to the
     * three-argument assertRefused.
     */
    private static void assertRefused(Activity activity, String message) {
        assertRefused(activity, activity.findViewById(R.id.btnSubmit), message);
    }

    /** Photographs one side of the ID card with the card camera and waits for its upload. */
    private static void photographCard(Activity auth, int side) {
        click(auth.findViewById(side));
        // The tap starts the camera for a result. Answering with a bitmap in the "data" extra, the
        // thumbnail form of an image-capture result, starts the upload, and the view's tag marks
        // it done.
        ShadowActivity.IntentForResult camera = shadowOf(auth).getNextStartedActivityForResult();
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(86, 54, Bitmap.Config.ARGB_8888));
        shadowOf(auth).receiveResult(camera.intent, Activity.RESULT_OK, photo);
        waitFor("id card upload", () -> auth.findViewById(side).getTag() != null);
    }

    /** Picks 广东 / 广州 / 天河 in the area picker once the areas have loaded. */
    private static void pickArea(Activity auth) {
        // Waits until the areas are stored under "city" in SPUtils before opening the picker.
        waitFor("areas", () -> !SPUtils.getInstance().getString("city").isEmpty());
        click(auth.findViewById(R.id.tvChoiceArea));
        Dialog areas = ShadowDialog.getLatestDialog();
        clickRow(areas, "广东");
        clickRow(areas, "广州");
        clickRow(areas, "天河");
        // Picking the third level closes the picker.
        assertFalse(areas.isShowing());
    }

    private static void pickSpecialty(Activity improve, String label) {
        click(improve.findViewById(R.id.tvGoodAt));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The rows arrive after the sheet opens, so the test waits for them.
        waitFor("specialties", () -> rows(sheet).getChildCount() > 0);
        clickRow(sheet, label);
        click(sheet.findViewById(R.id.ivTrue));
    }

    /** Picks 2015-06-01 as the licence date. */
    private static void pickDate(Activity improve) {
        click(improve.findViewById(R.id.tvChoiceTime));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so 5 is June and the field shows 2015-06-01.
        date.updateDate(2015, 5, 1);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Answers the PictureSelector request 188 the way the library does, with one compressed image. */
    private static void pickPicture(Activity activity, int imageView) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // 188 is the request code these screens use for PictureSelector. Any other code means the
        // tap started something else.
        assertEquals(188, request.requestCode);
        LocalMedia media = new LocalMedia();
        // The media is marked as compressed and carries only a compressPath pointing at a
        // temporary image.
        media.setCompressed(true);
        media.setCompressPath(tempImage());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        waitFor("upload", () -> activity.findViewById(imageView).getTag() != null);
        // The upload ends with the "上传完毕" toast.
        assertEquals("上传完毕", lastToast());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static RecyclerView rows(Dialog dialog) {
        // The dialog's list of rows, found inside its window's view tree.
        return find(dialog.getWindow().getDecorView(), RecyclerView.class);
    }

    /** Taps the list row of the dialog that shows this text. */
    private static void clickRow(Dialog dialog, String label) {
        RecyclerView list = rows(dialog);
        // Only rows that are currently child views are searched. A label that is not shown fails
        // the test.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (find(row, label) != null) {
                click(row);
                return;
            }
        }
        fail("no row " + label);
    }
}
