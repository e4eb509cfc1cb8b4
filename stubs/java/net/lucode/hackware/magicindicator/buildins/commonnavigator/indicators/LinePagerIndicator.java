/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by any registry: only the members this app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/** A line under the selected title, sliding with the pager. In MODE_WRAP_CONTENT it is as wide as the title's text, else as the title. */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private List<View> titleViews = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    private int mode;
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 2 * context.getResources().getDisplayMetrics().density;
    }

    public void setColors(Integer... colors) {
        this.colors = new ArrayList<>();
        for (Integer color : colors) {
            this.colors.add(color);
        }
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    @Override
    public void setTitleViews(List<View> titleViews) {
        this.titleViews = titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (position < 0 || position >= titleViews.size()) {
            return;
        }
        float[] from = lineBounds(titleViews.get(position));
        float[] to = position + 1 < titleViews.size() ? lineBounds(titleViews.get(position + 1)) : from;
        float left = from[0] + (to[0] - from[0]) * positionOffset;
        float right = from[1] + (to[1] - from[1]) * positionOffset;
        // Each page's colour is used outright here, while MagicIndicator's LinePagerIndicator
        // blends the colours of the two pages by the scroll offset.
        paint.setColor(colors.isEmpty() ? 0xFF000000 : colors.get(position % colors.size()));
        float radius = lineHeight / 2;
        canvas.drawRoundRect(left, getHeight() - lineHeight, right, getHeight(), radius, radius, paint);
    }

    private float[] lineBounds(View title) {
        if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            float width = text.getPaint().measureText(String.valueOf(text.getText()));
            float center = (title.getLeft() + title.getRight()) / 2f;
            return new float[]{center - width / 2, center + width / 2};
        }
        return new float[]{title.getLeft(), title.getRight()};
    }
}
