package com.mob;

import android.content.Context;

/**
 * Plain stand-in for the MobSDK services (not served by any registry): starts nothing.
 */
public class MobSDK {

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }

    public static void init(Context context) {
    }
}
