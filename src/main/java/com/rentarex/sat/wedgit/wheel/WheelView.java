/*
 * A vertical picker that draws visibleItems labels in rows of 40dp around currentIndex and colours
 * the middle row as selected. While a finger drags, every row moves with it; on release the
 * selection moves by the number of whole rows dragged. In cyclic mode positions wrap around the
 * list; otherwise they stop at its ends.
 */
package com.rentarex.sat.wedgit.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.rentarex.sat.R;
import com.rentarex.sat.util.SizeUtils;

/**
 * 滚轮选择:上下拖动,松手后停在最近的一项,中间一项为选中项
 **/

public class WheelView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight = SizeUtils.dp2px(40);
    private String[] entries = new String[0];
    // 是否循环
    private boolean cyclic;
    private int visibleItems = 3;
    private int currentIndex;
    private float downY;
    // 拖动的距离
    private float offset;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(SizeUtils.dp2px(16));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setEntries(String[] entries) {
        this.entries = entries;
        // Resets the selection to the first entry, so currentIndex is not left past the end of a
        // shorter array.
        currentIndex = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems;
        requestLayout();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * With an empty entries array this throws ArrayIndexOutOfBoundsException.
     */
    public Object getCurrentItem() {
        return entries[currentIndex];
    }

    // 第index项,循环时首尾相接,否则超出范围为-1
    private int index(int index) {
        if (cyclic && entries.length > 0) {
            // Wraps negative positions as well: with 5 entries, -1 gives (-1 % 5 + 5) % 5 = 4.
            return (index % entries.length + entries.length) % entries.length;
        }
        // Out-of-range positions give -1, which onDraw skips, leaving blank rows at the list ends.
        return index < 0 || index >= entries.length ? -1 : index;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always one row per visible item; only the width follows the parent's spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), itemHeight * visibleItems);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With 3 visible items, i runs from -1 to 1. An even count such as 4 runs from -2 to 2 and
        // draws five rows.
        for (int i = -visibleItems / 2; i <= visibleItems / 2; i++) {
            int index = index(currentIndex + i);
            if (index != -1) {
                paint.setColor(ContextCompat.getColor(getContext(), i == 0 ? R.color.color_blue : R.color.tv_v3));
                // The offset shifts every row with the finger. Subtracting half of descent plus
                // ascent centres the text vertically on its row.
                float y = getHeight() / 2f + i * itemHeight + offset - (paint.descent() + paint.ascent()) / 2;
                canvas.drawText(entries[index], getWidth() / 2f, y, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offset = event.getY() - downY;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 停在最近的一项
                int index = currentIndex - Math.round((event.getY() - downY) / itemHeight);
                // Outside cyclic mode the index is clamped to 0..length-1.
                currentIndex = cyclic ? index(index) : Math.max(0, Math.min(entries.length - 1, index));
                offset = 0;
                invalidate();
                break;
            default:
                break;
        }
        // Returning true for every action keeps the MOVE and UP events coming to this view after
        // DOWN.
        return true;
    }
}
