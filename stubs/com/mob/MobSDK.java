package com.mob;

import android.content.Context;

/**
 * Plain stand-in for the MobSDK services (not served by any registry): records the privacy grant
 * and the start, and starts nothing.
 */
public class MobSDK {

    private static boolean policyGranted;
    private static Context context;

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }
}
