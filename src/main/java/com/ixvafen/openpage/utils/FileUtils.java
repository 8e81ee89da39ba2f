/*
 * createFile and createFilePDF return the download and pdf folders under the app's external files
 * dir, creating them first when needed.
 */
package com.ixvafen.openpage.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's folders in its external files dir.
 */
public class FileUtils {

    public static File createFile(Context context) {
        return mkdirs(context, "download");
    }

    public static File createFilePDF(Context context) {
        return mkdirs(context, "pdf");
    }

    private static File mkdirs(Context context, String name) {
        File dir = new File(context.getExternalFilesDir(null), name);
        // Makes any missing parent folders as well; an existing folder is left as is.
        dir.mkdirs();
        return dir;
    }
}
