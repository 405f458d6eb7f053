package com.telvefen.worker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.telvefen.worker.AppTestCase;
import com.telvefen.worker.R;
import com.telvefen.worker.ui.activity.GuidePageActivity;
import com.telvefen.worker.ui.activity.SplashActivity;
import com.telvefen.worker.ui.utils.AppUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class EntryTest extends AppTestCase {

    @Test
    public void firstStartAsksForTheAgreementThenShowsTheGuide() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.telvefen.worker");
        assertNotNull(launcher);
        SplashActivity splash = launch(SplashActivity.class, launcher);
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tvAccept);
        click(dialog);
        assertEquals(true, AppUtils.hasAcceptAgreement());
        assertEquals(GuidePageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
