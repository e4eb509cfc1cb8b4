/*
 * Drives the practice tab through TabHost after a login. It reads the done-count text and the
 * seven-day line chart, expands groups in the single-practice and real-exam lists, and checks each
 * row's title, progress, state icon and lock text. It also checks how the start and review buttons
 * react to picking a set row. A second test removes the tab fragment before logging in and checks
 * that the done count keeps its guest value. Data arrives asynchronously, so each read is preceded
 * by a TestSupport.waitFor on the condition it needs.
 */
package com.rentarex.sat.ui.practice;

import static com.rentarex.sat.TabHost.findText;
import static com.rentarex.sat.TestSupport.click;
import static com.rentarex.sat.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rentarex.sat.R;
import com.rentarex.sat.TabHost;
import com.rentarex.sat.TestSupport;
import com.rentarex.sat.util.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class PracticeFragmentTest {

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // first wait until the row exists, as tapGroup does.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    /** Taps the group at position and waits until the list has count rows, laid out. */
    private static void tapGroup(RecyclerView list, int position, int count) {
        click(row(list, position));
        // Waiting on both the item count and the last holder ensures every row up to count - 1 is
        // bound before row() dereferences it.
        waitFor(() -> list.getAdapter().getItemCount() == count && list.findViewHolderForAdapterPosition(count - 1) != null);
    }

    @Test
    public void chartDoneCountSetsAndTheirStates() {
        TabHost.login("13800000000");
        TabHost host = TabHost.show(PracticeFragment.class);
        TextView doneNum = (TextView) host.findViewById(R.id.tv_done_num);
        // Empty text means the done count has not arrived yet.
        waitFor(() -> doneNum.getText().length() > 0);
        assertEquals("8题", doneNum.getText().toString());

        View chart = host.findViewById(R.id.chart_line);
        // Same capture as the wheel test: draw the chart onto a canvas of its size and read the
        // recorded texts in draw order.
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            texts.add(drawn.getDrawnTextEvent(i).text);
        }
        // 从六天前到今天:日期和当天的做题数
        String[] perDay = {"1", "0", "0", "1", "2", "1", "3"};
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Entry i is the day (6 - i) days back, so i = 0 is six days ago at 6 * 86,400,000 ms.
            // The last entry is labelled "今天" instead of a date, and each label is followed by
            // that day's count.
            expected.add(i == 6 ? "今天" : DateUtil.formatDate(System.currentTimeMillis() - (6 - i) * 24 * 3600 * 1000L, DateUtil.MM_dd));
            expected.add(perDay[i]);
        }
        assertEquals(expected, texts);

        ViewPager pages = (ViewPager) host.findViewById(R.id.view_pager);
        // The ViewPager's first child is taken as the first tab's page, and the second child as
        // the second tab's page.
        RecyclerView single = pages.getChildAt(0).findViewById(R.id.rv_list);
        Button start = pages.getChildAt(0).findViewById(R.id.tv_start);
        Button review = pages.getChildAt(0).findViewById(R.id.tv_review);
        // Expanding the first group gives seven rows. Rows 1 to 4 are its sets, and row 5 is the
        // next group tapped below.
        tapGroup(single, 0, 7);
        View done = row(single, 1);
        assertEquals("文法练习 第1套", text(done, R.id.tv_title));
        // A finished set hides its progress and shows the state icon.
        assertEquals(View.GONE, visibility(done, R.id.tv_process));
        assertEquals(View.VISIBLE, visibility(done, R.id.iv_state));
        // A set in progress shows its percentage.
        assertEquals("(30%)", text(row(single, 2), R.id.tv_process));
        // A set not yet started hides progress and icon but keeps their space, since the views are
        // INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, visibility(row(single, 3), R.id.tv_process));
        assertEquals(View.INVISIBLE, visibility(row(single, 3), R.id.iv_state));
        // The fourth set is locked behind sharing.
        assertEquals("(点击分享即可解锁)", text(row(single, 4), R.id.tv_dec));

        // No set is picked yet, so start is disabled.
        assertFalse(start.isEnabled());
        click(row(single, 1));
        // Each pick changes the start label to match the set's state; review appears for the
        // finished set.
        assertEquals("重新做题", start.getText().toString());
        assertEquals(View.VISIBLE, review.getVisibility());
        click(row(single, 2));
        assertEquals("继续练习", start.getText().toString());
        click(row(single, 3));
        assertEquals("开始练习", start.getText().toString());
        assertTrue(start.isEnabled());

        // 展开下面的分组,上面的收起
        tapGroup(single, 5, 5);
        assertEquals("阅读练习 第1套", text(row(single, 2), R.id.tv_title));
        assertEquals("(点击分享即可解锁)", text(row(single, 3), R.id.tv_dec));
        assertEquals("数学练习", text(row(single, 4), R.id.tv_title));

        // Switches to the second tab by clicking its label in the tab layout.
        click(findText(host.findViewById(R.id.tab_layout), "真题练习"));
        RecyclerView real = pages.getChildAt(1).findViewById(R.id.rv_list);
        // The group descriptions show the number of sets updated; waiting for one of them confirms
        // the second list has loaded.
        waitFor(() -> findText(real, "(已更新2套题)") != null);
        assertEquals("(已更新1套题)", text(row(real, 1), R.id.tv_dec));
        tapGroup(real, 0, 5);
        // An unlocked real exam shows its question count and minutes; the next one is locked.
        assertEquals("(154题，180分钟)", text(row(real, 1), R.id.tv_dec));
        assertEquals("(点击分享即可解锁)", text(row(real, 2), R.id.tv_dec));
    }

    @Test
    public void aClosedTabNoLongerRefreshesOnLogin() {
        TabHost host = TabHost.show(PracticeFragment.class);
        TextView doneNum = (TextView) host.findViewById(R.id.tv_done_num);
        waitFor(() -> doneNum.getText().length() > 0);
        String guest = doneNum.getText().toString();
        // commitNow removes the fragment synchronously, so it is already gone when login fires its
        // refresh event.
        host.main.getSupportFragmentManager().beginTransaction().remove(host.tab).commitNow();
        TabHost.login("13800000000");   // 登录后发出刷新事件
        // Lets pending asynchronous work finish before the check.
        TestSupport.settle();
        // The guest text is unchanged, which shows the removed fragment did not handle the
        // refresh.
        assertEquals(guest, doneNum.getText().toString());
    }
}
