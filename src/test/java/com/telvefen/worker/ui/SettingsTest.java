/*
 * Drives the settings screen through Robolectric as a logged-in user, each test after accepting
 * the agreement and logging in with its own phone number. One test toggles a single notification
 * switch, then checks that only that switch changed in the user's data and that a reopened screen
 * shows the stored state. Another follows the version check from the update dialog to a downloaded
 * package and the install intent. The last checks that logging out is confirmed first, and that
 * only the positive button ends the session and opens the login screen.
 */
package com.telvefen.worker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.telvefen.worker.AppTestCase;
import com.telvefen.worker.R;
import com.telvefen.worker.model.MineBean;
import com.telvefen.worker.ui.activity.LoginActivity;
import com.telvefen.worker.ui.activity.SettingActivity;
import com.telvefen.worker.ui.utils.AppUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Settings: switches, update check, log out. */
public class SettingsTest extends AppTestCase {

    @Test
    public void aSwitchTapSendsOnlyThatSwitch() {
        acceptAgreement();
        login("13900004401");
        SettingActivity settings = launch(SettingActivity.class);
        View voice = settings.findViewById(R.id.mevVoicePrompt);
        // Waits until the loaded settings show voice on, so the tap below is known to turn it off.
        waitFor("switches", voice::isSelected);
        click(voice);
        assertFalse(voice.isSelected());
        // The change reaches the user's data later than the view flips, hence the wait; "0" is
        // off.
        waitFor("sound off", () -> "0".equals(mineData().getSwitch_sound()));
        MineBean now = mineData();
        // The other two switches keep "1", which shows the tap changed the voice value alone.
        assertEquals("1", now.getSwitch_notice());
        assertEquals("1", now.getSwitch_shock());

        // A new activity has to read the state back, so the voice switch showing off proves it was
        // stored.
        SettingActivity again = launch(SettingActivity.class);
        // Receive-message is expected on, so its becoming selected signals that the switches have
        // loaded.
        waitFor("switches again", () -> again.findViewById(R.id.mevReceiveMessage).isSelected());
        assertTrue(again.findViewById(R.id.mevShakePrompt).isSelected());
        assertFalse(again.findViewById(R.id.mevVoicePrompt).isSelected());
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        acceptAgreement();
        login("13900004402");
        SettingActivity settings = launch(SettingActivity.class);
        click(settings.findViewById(R.id.mevCheckVersion));
        // The dialog follows a version request, so it is polled; instanceof also covers the null
        // that ShadowDialog gives before any dialog exists.
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        View root = offer.getWindow().getDecorView();
        // The title carries the version the check returned, 1.0.1, which also names the file
        // checked below.
        assertNotNull(find(root, "发现新版本 V1.0.1"));
        assertNotNull(find(root, "1. 优化接单流程\n2. 修复已知问题"));
        // The positive button starts the download; the install intent comes only after it
        // finishes.
        click(offer.getButton(DialogInterface.BUTTON_POSITIVE));

        Intent install = awaitStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data URI ends in the file name built from the offered version.
        assertTrue(install.getDataString().endsWith("/update_1.0.1.apk"));
        byte[] apk = Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "update_1.0.1.apk").toPath());
        // APK files are zip archives, so a full download starts with the zip signature "PK";
        // ISO-8859-1 turns each byte into one char.
        assertEquals("PK", new String(apk, 0, 2, "ISO-8859-1"));
    }

    @Test
    public void logOutAsksFirstThenEndsTheSession() {
        acceptAgreement();
        login("13900004403");
        SettingActivity settings = launch(SettingActivity.class);
        click(settings.findViewById(R.id.tvLogout));
        // Read with no wait, because the confirm dialog is expected at once on the tap.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(find(confirm.getWindow().getDecorView(), "确定要退出登录吗?"));
        // The negative button only closes the dialog: the session stays and no activity is
        // started.
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(confirm.isShowing());
        assertTrue(AppUtils.isLogin());
        assertNull(nextStarted());

        // Second round: confirming with the positive button ends the session.
        click(settings.findViewById(R.id.tvLogout));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertFalse(AppUtils.isLogin());
        // Logging out must also remove the stored user id, not just clear the login flag.
        assertFalse(AppUtils.getSP().contains("user_id"));
    }
}
