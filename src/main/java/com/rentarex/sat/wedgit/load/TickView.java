/*
 * Draws three horizontal lines stacked 8dp apart, whose length follows a percent value set from
 * outside, and redraws on each update. onMeasure fixes the start point and full line length from
 * the measured size and padding, and onDraw scales the end x by percent.
 */
package com.rentarex.sat.wedgit.load;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.rentarex.sat.R;
import com.rentarex.sat.util.SizeUtils;

public class TickView extends View {

    private Paint paint;
    private int paintColor;
    private int paintWidth;
    private int startX;
    private int startY;
    /**
     * Gap between the lines (8dp), not the view's top padding.
     */
    private int paddingTop;
    private int lineWidth;
    /**
     * Fraction of the line to draw; 0 until setPercent is called.
     */
    private float percent;
    private int duramation;
    private int maxLineNum;

    public TickView(Context context) {
        super(context);
        init(context);
    }

    public TickView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TickView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.ripple));
        paint.setStrokeWidth(SizeUtils.dp2px(2f));
        maxLineNum = 3;
        paddingTop = SizeUtils.dp2px(8f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        startX = getPaddingLeft();
        // Example: a measured height of 120 with maxLineNum 3 and no top padding puts the first
        // line at y 30.
        startY = getMeasuredHeight() / (maxLineNum + 1) + getPaddingTop();
        // Left padding is subtracted twice so the line is inset on both sides: width 200 with left
        // padding 10 gives 180.
        lineWidth = getMeasuredWidth() - getPaddingLeft() * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < maxLineNum; i++) {
            // The end x is (startX + lineWidth) * percent: with startX 10 and lineWidth 180,
            // percent 0.5 ends at 95.
            canvas.drawLine(startX, startY + i * paddingTop, (startX + lineWidth) * percent, startY + paddingTop * i, paint);
        }
    }

    /**
     * invalidate makes onDraw run again with the new length.
     */
    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }
}
