// Stand-in for the JPush push service entry point (cn.jpush.android.api.JPushInterface), written
// from this app's calls. There is no push channel here; it records that the app started it.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean debugMode;
    private static boolean initialized;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
