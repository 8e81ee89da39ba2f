package com.ixvafen.openpage.utils;

import android.app.Activity;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the screens the app has opened, without holding them past their end.
 */
public class ActivityUtil {

    /**
     * Weak keys let a screen drop out once it is collected. Adding the same screen twice keeps one
     * entry.
     */
    private static final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }
}
