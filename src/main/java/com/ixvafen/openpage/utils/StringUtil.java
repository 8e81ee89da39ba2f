package com.ixvafen.openpage.utils;

import com.google.gson.Gson;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * Drops spaces, tabs and line breaks, such as those Base64 wraps its lines with.
     */
    public static String replaceBlank(String str) {
        // Null gives "" rather than null. Only these four characters are dropped; other whitespace
        // stays.
        return str == null ? "" : str.replaceAll("[ \t\r\n]", "");
    }
}
