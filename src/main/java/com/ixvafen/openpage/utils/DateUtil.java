/*
 * Reads the current year and today's date as yyyy-MM-dd, both from the device clock in its default
 * time zone.
 */
package com.ixvafen.openpage.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static int nowYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static String nowDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
