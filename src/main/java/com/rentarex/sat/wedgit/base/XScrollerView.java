/*
 * A ScrollView that reports its scroll position and direction and detects single and double taps.
 * Every touch goes to a gesture detector before normal dispatch, so taps are seen even when a
 * child consumes the event. Both listeners are optional and are set through two setters.
 */
package com.rentarex.sat.wedgit.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 可以监听滚动和单击、双击的ScrollView
 */
public class XScrollerView extends ScrollView {

    private OnScrollListener onScrollListener;
    private MyClickCallBack myClickCallBack;
    private GestureDetector gestureDetector;

    public XScrollerView(Context context) {
        this(context, null);
    }

    public XScrollerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XScrollerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (myClickCallBack != null) {
                    myClickCallBack.oneClick();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (myClickCallBack != null) {
                    myClickCallBack.doubleClick();
                }
                return true;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector's result is ignored and every event continues to normal dispatch, so
        // scrolling and child clicks still work.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // Down is true when the new offset exceeds the old one: 120 after 100 gives oldt - t =
            // -20, so the flag is true.
            onScrollListener.onScroll(t, oldt - t < 0);
        }
    }

    public interface OnScrollListener {
        void onScroll(int scrollY, boolean isScrollDown);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setBaseClickListener(MyClickCallBack myClickCallBack) {
        this.myClickCallBack = myClickCallBack;
    }
}
