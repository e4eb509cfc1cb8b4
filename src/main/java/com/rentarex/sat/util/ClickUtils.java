/*
 * Keeps two timestamps shared across the whole process: one throttles taps, and the other requires
 * a second back press within two seconds before exit.
 */
package com.rentarex.sat.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 防止重复点击
 */
public class ClickUtils {

    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static final int EXIT_DELAY_TIME = 2000;
    private static long lastClickTime;
    private static long lastBackTime;

    /**
     * 两次点击间隔足够才允许
     */
    public static boolean allowClick() {
        long now = System.currentTimeMillis();
        // Only an allowed click moves the timestamp, so the 500 ms window counts from the last
        // accepted click. Clicks at 0, 300 and 600 ms give true, false, true.
        boolean allow = now - lastClickTime >= MIN_CLICK_DELAY_TIME;
        if (allow) {
            lastClickTime = now;
        }
        return allow;
    }

    /**
     * 两秒内第二次按返回键
     */
    public static boolean isDoubleClick(Context context) {
        long now = System.currentTimeMillis();
        // The first press records the time and shows the toast; a press within 2000 ms of it
        // returns true without resetting the time.
        if (now - lastBackTime < EXIT_DELAY_TIME) {
            return true;
        }
        lastBackTime = now;
        Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        return false;
    }
}
