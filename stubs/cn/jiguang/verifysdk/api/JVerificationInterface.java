// Stand-in for the JVerification one-click sign-in service (cn.jiguang.verifysdk.api), written
// from this app's calls. It records that the app started it.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    private static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
