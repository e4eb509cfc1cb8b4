/*
 * Adjusts an activity's status bar: the icon tint, drawing content behind a transparent bar, and
 * reading the bar's height.
 */
package com.rentarex.sat.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏
 */
public class StatusBarUtils {

    /**
     * 状态栏图标深色或浅色
     */
    public static void setStatusBarDarkIcon(Activity activity, boolean dark) {
        // The light-status-bar flag exists only from API 23, so on older versions this does
        // nothing. The other visibility flags are kept by editing the current value bit by bit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * 内容延伸到状态栏下
     */
    public static void fullScreen(Activity activity) {
        Window window = activity.getWindow();
        // Translucent status is cleared and system bar backgrounds are enabled so that the
        // transparent colour takes effect. The layout flags let content extend under the bar. This
        // overwrites all earlier visibility flags, so call it before setStatusBarDarkIcon.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the framework dimension by name and reports 0 if it is not found.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
