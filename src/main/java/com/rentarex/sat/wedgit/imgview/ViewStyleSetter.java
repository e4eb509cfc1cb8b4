/*
 * Rounds a view's corners by giving it a rounded-rectangle outline and clipping to it.
 */
package com.rentarex.sat.wedgit.imgview;

import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.RequiresApi;

/**
 * 给View设置圆角
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ViewStyleSetter {

    private final View view;

    public ViewStyleSetter(View view) {
        this.view = view;
    }

    public void setRound(final int radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Uses the view's size at the time the outline is taken, so the rounding follows
                // resizes. The radius is in pixels.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
