/*
 * A ScrollView that passes each scroll change to one optional listener, as the new vertical
 * position and whether it moved down.
 */
package com.rentarex.sat.wedgit.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomerScrollerView extends ScrollView {

    private OnScrollListener onScrollListener;

    public CustomerScrollerView(Context context) {
        this(context,null);
    }

    public CustomerScrollerView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomerScrollerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // oldt - t < 0 holds when t > oldt, e.g. 100 to 150 gives -50 and counts as scrolling
            // down. An unchanged position or an upward move passes false.
            onScrollListener.onScroll(t, oldt - t < 0);
        }
    }

    public interface OnScrollListener {
        public void onScroll(int scrollY, boolean isScrollDown);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }
}
