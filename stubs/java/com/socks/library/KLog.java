/* Stand-in for KLog (com.socks.library), not served by any registry: only the members this app calls, written to android.util.Log. */
package com.socks.library;

import android.util.Log;

public final class KLog {

    private static final String DEFAULT_TAG = "KLog";
    private static boolean showLog = true;

    private KLog() {
    }

    /** Turns logging on or off (the app passes its debug flag). */
    public static void init(boolean isShowLog) {
        showLog = isShowLog;
    }

    public static void d(Object msg) {
        if (showLog) {
            Log.d(DEFAULT_TAG, String.valueOf(msg));
        }
    }

    public static void d(String tag, Object... objects) {
        if (showLog) {
            Log.d(tag, join(objects));
        }
    }

    public static void i(String msg) {
        if (showLog) {
            Log.i(DEFAULT_TAG, msg);
        }
    }

    public static void i(String tag, Object... objects) {
        if (showLog) {
            Log.i(tag, join(objects));
        }
    }

    private static String join(Object... objects) {
        if (objects == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (Object o : objects) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(o);
        }
        return sb.toString();
    }
}
