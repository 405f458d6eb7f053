package com.telvefen.worker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (`mvn -B -ntp test -Dtest=StartApp`): starts the stand-in server,
 * launches the app from its launcher intent under Robolectric and prints the first screen. Not a
 * test of its own; its name keeps it out of the plain `mvn test` run.
 */
public class StartApp extends AppTestCase {

    @Test
    public void start() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Activity activity = Robolectric.buildActivity(activityClass(launcher), launcher).setup().get();
        System.out.println("Server: " + server.baseUrl());
        System.out.println("Started: " + activity.getClass().getSimpleName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        print(dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
