package com.rentarex.sat.wedgit.text;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 获取验证码的倒计时按钮
 */
public class CodeTextView extends AppCompatTextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String normalText = "";
    private String countDownPrefix = "";
    private String countDownSuffix = "";
    private OnCountDownFinishListener onCountDownFinishListener;
    private long remain;

    public CodeTextView(Context context) {
        this(context, null);
    }

    public CodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeTextView setNormalText(String normalText) {
        this.normalText = normalText;
        setText(normalText);
        return this;
    }

    /**
     * 倒计时显示为 前缀+秒数+后缀
     */
    public CodeTextView setCountDownText(String prefix, String suffix) {
        countDownPrefix = prefix;
        countDownSuffix = suffix;
        return this;
    }

    public CodeTextView setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        onCountDownFinishListener = listener;
        return this;
    }

    /**
     * 开始倒计时,单位秒,期间不可点击
     */
    public void startCountDown(long second) {
        handler.removeCallbacksAndMessages(null);
        remain = second;
        setEnabled(false);
        tick();
    }

    private void tick() {
        if (remain <= 0) {
            setText(normalText);
            setEnabled(true);
            if (onCountDownFinishListener != null) {
                onCountDownFinishListener.onFinish();
            }
            return;
        }
        setText(countDownPrefix + remain + countDownSuffix);
        remain--;
        handler.postDelayed(this::tick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }

    public interface OnCountDownFinishListener {
        void onFinish();
    }
}
