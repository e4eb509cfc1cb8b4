/*
 * Pager tab title that keeps the parent's colour transition and also scales the text. Entering
 * interpolates from mMinScale up to 1.25, and leaving goes from 1.25 back down to mMinScale.
 */
package com.rentarex.sat.wedgit.tablayout;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class TabIPagerTitleView extends ColorTransitionPagerTitleView {
    private float mMinScale = 1.0f;

    public TabIPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);   // 实现颜色渐变
        // With the default mMinScale of 1.0 and an enterPercent of 0.5, the scale is 1.0 + 0.25 *
        // 0.5 = 1.125.
        setScaleX(mMinScale + (1.25f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.25f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);   // 实现颜色渐变
        setScaleX((mMinScale - 1.25f) * leavePercent + 1.25f);
        setScaleY((mMinScale - 1.25f) * leavePercent + 1.25f);
    }

    public float getMinScale() {
        return mMinScale;
    }

    /**
     * Takes effect on the next onEnter or onLeave; the current scale is not changed here.
     */
    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
