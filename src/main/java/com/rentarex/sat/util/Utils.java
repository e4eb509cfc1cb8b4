/*
 * Holds the application context after init, for code that has no context at hand, and reads the
 * app's version name.
 */
package com.rentarex.sat.util;

import android.content.Context;

/**
 * 保存全局的context
 */
public class Utils {

    private static Context context;

    public static void init(Context context) {
        // Stores the application context instead of the one passed in, so an activity passed here
        // is not kept alive.
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 当前的版本名
     */
    public static String packageCode(Context context) {
        try {
            // Any failure in the lookup yields an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
