/*
 * Draws a line chart with one evenly spaced slot per label. Each label sits at the bottom of its
 * slot. Where a value exists, the slot also gets a dot, the value as an integer, and a segment to
 * the previous dot. setData swaps both lists and redraws, and values are scaled against the
 * largest one.
 */
package com.rentarex.sat.wedgit.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.rentarex.sat.R;
import com.rentarex.sat.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图:底部是日期,每个点上标出数值
 */
public class ChartLineView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> labels = new ArrayList<>();
    private List<Float> points = new ArrayList<>();

    public ChartLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(ContextCompat.getColor(context, R.color.color_blue));
        linePaint.setStrokeWidth(SizeUtils.dp2px(2));
        textPaint.setColor(ContextCompat.getColor(context, R.color.tv_v3));
        textPaint.setTextSize(SizeUtils.dp2px(10));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param labels 横轴的文字
     * @param points 每个横轴位置的数值
     */
    public void setData(List<String> labels, List<Float> points) {
        this.labels = labels;
        this.points = points;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Starting at 1 keeps the divisor positive when every value is zero or the list is empty.
        // It also means values below 1 are scaled as if the maximum were 1.
        float max = 1;
        for (Float point : points) {
            max = Math.max(max, point);
        }
        float textSize = textPaint.getTextSize();
        // Two text heights are reserved at the top for value labels and two at the bottom for axis
        // labels.
        float top = textSize * 2;
        float bottom = getHeight() - textSize * 2;
        float stepX = getWidth() / (float) Math.max(1, labels.size());
        float lastX = 0;
        float lastY = 0;
        for (int i = 0; i < labels.size(); i++) {
            // Each point sits in the middle of its slot: with 4 labels on a 400-pixel view, stepX
            // is 100 and x runs 50, 150, 250, 350.
            float x = stepX * (i + 0.5f);
            canvas.drawText(labels.get(i), x, getHeight() - textSize / 2, textPaint);
            // Labels past the end of the values still draw, but get no point.
            if (i >= points.size()) {
                continue;
            }
            // Value 0 maps to bottom and the maximum maps to top: with top 40, bottom 260, max 10
            // and value 5, y is 260 - 220 * 0.5 = 150.
            float y = bottom - (bottom - top) * points.get(i) / max;
            // lastX and lastY hold the previous drawn point. Skipping only happens once the values
            // run out, so a segment never spans a gap.
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, linePaint);
            }
            canvas.drawCircle(x, y, SizeUtils.dp2px(3), linePaint);
            // intValue drops the fraction, so 7.9 shows as 7.
            canvas.drawText(String.valueOf(points.get(i).intValue()), x, y - textSize / 2, textPaint);
            lastX = x;
            lastY = y;
        }
    }
}
