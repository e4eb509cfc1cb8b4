package com.rentarex.sat.wedgit.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.rentarex.sat.data.main.InformData;

import java.util.List;

/**
 * 系统公告,多条时每隔几秒换下一条
 */
public class ToastTextView extends AppCompatTextView {

    private static final long SWITCH_TIME = 3000;
    private List<InformData> data;
    private int index;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            index = (index + 1) % data.size();
            setText(data.get(index).getTitle());
            postDelayed(this, SWITCH_TIME);
        }
    };

    public ToastTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<InformData> data) {
        removeCallbacks(next);
        this.data = data;
        index = 0;
        if (data == null || data.isEmpty()) {
            setText("");
            return;
        }
        setText(data.get(0).getTitle());
        if (data.size() > 1) {
            postDelayed(next, SWITCH_TIME);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 重新显示时继续轮换
        removeCallbacks(next);
        if (data != null && data.size() > 1) {
            postDelayed(next, SWITCH_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
