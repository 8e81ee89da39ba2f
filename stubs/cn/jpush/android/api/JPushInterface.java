package cn.jpush.android.api;

import android.content.Context;

/**
 * Plain stand-in for the JPush push service (not served by any registry): pushes nothing.
 */
public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    /**
     * Empty stub; the real init starts push.
     */
    public static void init(Context context) {
    }
}
