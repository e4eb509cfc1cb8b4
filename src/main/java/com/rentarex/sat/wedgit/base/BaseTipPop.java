/*
 * A dialog that shows a tip text with an optional icon and an optional points line, configured by
 * chained setters before show. When auto dismiss is on, show schedules the dialog to close after
 * two seconds on the main thread.
 */
package com.rentarex.sat.wedgit.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentarex.sat.R;

/**
 * 居中的提示框,可以自动消失
 */
public class BaseTipPop extends Dialog {

    /**
     * Delay in milliseconds before an auto-dismissed tip closes.
     */
    private static final long AUTO_DISMISS_TIME = 2000;
    private final TextView tvTip;
    private final TextView tvShare;
    private final ImageView ivTip;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean autoDismiss;

    public BaseTipPop(Context context) {
        super(context);
        setContentView(R.layout.layout_base_tip_pop);
        tvTip = findViewById(R.id.tv_tip);
        tvShare = findViewById(R.id.tv_share);
        ivTip = findViewById(R.id.iv_tip);
    }

    public BaseTipPop setTipText(String text) {
        tvTip.setText(text);
        return this;
    }

    public BaseTipPop setTipText(int resId) {
        tvTip.setText(resId);
        return this;
    }

    public BaseTipPop setTipDrawable(int resId) {
        ivTip.setImageResource(resId);
        ivTip.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 显示获得的雷豆
     */
    public BaseTipPop setShare(String integral) {
        // Places the amount after a plus sign and before the unit text, e.g. 5 gives +5 followed
        // by the unit.
        tvShare.setText(String.format("+%s雷豆", integral));
        tvShare.setVisibility(View.VISIBLE);
        return this;
    }

    public BaseTipPop setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Clears any close left over from an earlier show, so showing again restarts the
        // two-second wait instead of closing early.
        handler.removeCallbacksAndMessages(null);
        if (autoDismiss) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // isShowing is checked because the dialog may already have been dismissed
                    // during the wait.
                    if (isShowing()) {
                        dismiss();
                    }
                }
            }, AUTO_DISMISS_TIME);
        }
    }
}
