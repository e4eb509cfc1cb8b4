/*
 * Shows toasts through one shared Toast, created on first use with the application context and
 * then reused, so each call updates its text and duration.
 */
package com.rentarex.sat.wedgit.load;

import android.widget.Toast;

import com.rentarex.sat.base.BaseApplication;
import com.rentarex.sat.util.StringUtils;

public class XToast {

    public static Toast mToast;

    public static void show(CharSequence str) {
        show(str, Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence str, int duration) {
        // Empty text returns before the Toast is touched.
        if (StringUtils.isEmpty(str)) return;
        if (mToast == null) mToast = Toast.makeText(BaseApplication.getContext(), str, duration);
        mToast.setText(str);
        mToast.setDuration(duration);
        mToast.show();
    }

}
