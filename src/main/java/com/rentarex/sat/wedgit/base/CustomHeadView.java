/*
 * A plain FrameLayout, with only a context constructor, used as a header container for lists.
 */
package com.rentarex.sat.wedgit.base;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 列表的头部
 */
public class CustomHeadView extends FrameLayout {

    public CustomHeadView(Context context) {
        super(context);
    }
}
