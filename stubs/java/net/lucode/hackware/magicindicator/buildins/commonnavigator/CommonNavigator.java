/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by any registry: only the members this app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of title views, one per page, from its adapter, with the adapter's indicator drawn over them.
 * Adjust mode shares the width equally between the titles; otherwise they keep their width and scroll.
 * The page callbacks come from the pager through MagicIndicator (ViewPagerHelper.bind).
 */
public class CommonNavigator extends FrameLayout implements ViewPager.OnPageChangeListener {

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private int leftPadding;
    private int rightPadding;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private IPagerIndicator indicator;
    private int currentIndex;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        build();
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
        build();
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
        build();
    }

    /**
     * This stub's adapter has no data-set observer, so the titles are read only when a setter
     * rebuilds them, unlike MagicIndicator, where the adapter's notifyDataSetChanged rebuilds
     * them.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        build();
    }

    private void build() {
        removeAllViews();
        titles.clear();
        indicator = null;
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        titleRow.setPadding(leftPadding, 0, rightPadding, 0);
        List<View> titleViews = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            View view = (View) title;
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleRow.addView(view, lp);
            titles.add(title);
            titleViews.add(view);
        }
        int width = adjustMode ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        content.addView(titleRow, new LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = adapter.getIndicator(context);
        if (indicator != null) {
            indicator.setTitleViews(titleViews);
            content.addView((View) indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (adjustMode) {
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            HorizontalScrollView scroller = new HorizontalScrollView(context);
            scroller.setHorizontalScrollBarEnabled(false);
            scroller.addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(scroller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showSelected(currentIndex < titles.size() ? currentIndex : 0, true);
    }

    /** The settled state: the title at index selected (fully entered), the others deselected (fully left). */
    private void showSelected(int index, boolean leftToRight) {
        currentIndex = index;
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            if (i == index) {
                titles.get(i).onSelected(i, count);
                titles.get(i).onEnter(i, count, 1f, leftToRight);
            } else {
                titles.get(i).onDeselected(i, count);
                titles.get(i).onLeave(i, count, 1f, leftToRight);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(index, 0f, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (scrollState == ViewPager.SCROLL_STATE_IDLE || titles.isEmpty()) {
            return;
        }
        // while dragging or settling: the title at position leaves and the next one enters
        int count = titles.size();
        boolean leftToRight = position >= currentIndex;
        for (int i = 0; i < count; i++) {
            if (i == position) {
                titles.get(i).onLeave(i, count, positionOffset, leftToRight);
            } else if (i == position + 1) {
                titles.get(i).onEnter(i, count, positionOffset, leftToRight);
            } else {
                titles.get(i).onLeave(i, count, 1f, leftToRight);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (position < 0 || position >= titles.size()) {
            return;
        }
        boolean leftToRight = position >= currentIndex;
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            showSelected(position, leftToRight);
        } else {
            // the scroll callbacks draw the way there; the state change to idle settles it
            currentIndex = position;
            int count = titles.size();
            for (int i = 0; i < count; i++) {
                if (i == position) {
                    titles.get(i).onSelected(i, count);
                } else {
                    titles.get(i).onDeselected(i, count);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (state == ViewPager.SCROLL_STATE_IDLE && !titles.isEmpty()) {
            showSelected(currentIndex, true);
        }
    }
}
