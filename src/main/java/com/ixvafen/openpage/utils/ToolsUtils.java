package com.ixvafen.openpage.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

public class ToolsUtils {

    public static int M_SCREEN_WIDTH;
    public static int M_SCREEN_HEIGHT;

    /**
     * The device id, or ANDROID_ID where the platform refuses it.
     */
    public static String getIMEI(Context context) {
        String id = null;
        try {
            // Throws SecurityException without the phone-state permission. It can also return
            // null, for example on devices without telephony.
            id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            // the platform keeps the device id from apps
        }
        // On newer platforms ANDROID_ID differs per app signing key.
        return id != null ? id : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shares a page through the system's share sheet: its title, its intro and its link.
     */
    public static void showPopwindowShare(Context context, View view, String title, String imgpath, String intro, String h5) {
        // imgpath is not sent; only text goes through the share sheet. A null title or intro
        // appears as "null".
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, title + "\n" + intro + "\n" + h5);
        context.startActivity(Intent.createChooser(send, title));
    }
}
