/*
 * A text view that tells a single tap from a double tap by counting presses within 400 ms.
 * Counting starts only after setBaseClickListener creates the Handler; until then touches pass
 * straight to the normal handling.
 */
package com.rentarex.sat.wedgit.base;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class DoubleClickTextView extends AppCompatTextView {

    private static int timeout = 400;
    private Handler handler;
    private int clickCount = 0;
    private MyClickCallBack myClickCallBack;

    public DoubleClickTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DoubleClickTextView(Context context) {
        this(context, null);
    }

    public DoubleClickTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 每次点击只在按下时计一次,未设置监听时不计
        if (event.getAction() != MotionEvent.ACTION_DOWN || handler == null) {
            return super.onTouchEvent(event);
        }
        clickCount++;
        // Every press posts its own delayed task. The first task fires 400 ms after the first
        // press and reads the count. A second press within that time gives 2 and a double click,
        // and three or more presses trigger nothing.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                if (clickCount == 1) {
                    myClickCallBack.oneClick();
                } else if (clickCount == 2) {
                    myClickCallBack.doubleClick();
                }
                // Removes the tasks posted by later presses so they do not fire, then resets the
                // count so the next press starts a new group.
                handler.removeCallbacksAndMessages(null);
                clickCount = 0;
            }
        }, timeout);
        return super.onTouchEvent(event);
    }

    public void setBaseClickListener(MyClickCallBack myClickCallBack) {
        this.myClickCallBack = myClickCallBack;
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one, such as the main thread.
        handler = new Handler();
    }


}
