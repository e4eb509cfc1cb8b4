/*
 * Opens the dialer with a number filled in, without placing the call.
 */
package com.rentarex.sat.util;

import android.content.Intent;
import android.net.Uri;

/**
 * 打电话
 */
public class PhoneUtils {

    /**
     * 打开拨号界面
     */
    public static void dial(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // NEW_TASK is required because the activity is started from the global application
        // context, not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getContext().startActivity(intent);
    }
}
