// Stand-in for DialogV3's WaitDialog (com.kongzue.dialog.v3), written from this app's calls.
package com.kongzue.dialog.v3;

import androidx.appcompat.app.AppCompatActivity;

/** Shows one loading dialog at a time; a new one replaces the current one. */
public class WaitDialog {

    private static TipDialog current;

    private WaitDialog() {
    }

    public static TipDialog show(AppCompatActivity context, String message) {
        dismiss();
        current = new TipDialog(context, message);
        current.show();
        return current;
    }

    /** Closes the loading dialog shown last, if any. */
    public static void dismiss() {
        if (current != null) {
            current.doDismiss();
            current = null;
        }
    }
}
