package cn.jpush.android.api;

import android.content.Context;

/**
 * Plain stand-in for the JPush push service (not served by any registry): records the settings,
 * and pushes nothing.
 */
public class JPushInterface {

    private static boolean debugMode;
    private static Context context;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        JPushInterface.context = context.getApplicationContext();
    }
}
