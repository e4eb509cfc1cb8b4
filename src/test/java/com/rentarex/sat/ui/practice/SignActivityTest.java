/*
 * Checks the sign-in screen's day count, tip dialog and calendar marks for a user with no sign-ins
 * and for a user seeded with earlier ones. open launches the screen and waits for the day text.
 * marked collects the texts of selected calendar cells. daysOfThisMonth turns days-ago offsets
 * into the day numbers that fall in the current month. Because the expectation is computed from
 * the clock, the tests hold on any run date, even near a month's start, when earlier days drop off
 * the calendar.
 */
package com.rentarex.sat.ui.practice;

import static com.rentarex.sat.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentarex.sat.R;
import com.rentarex.sat.TabHost;
import com.rentarex.sat.TestSupport;
import com.rentarex.sat.ui.practice.sign.SignActivity;
import com.rentarex.sat.util.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {

    /** Opens the sign-in screen and waits until it shows the day count. */
    private static SignActivity open(String days) {
        SignActivity activity = TestSupport.launch(SignActivity.class, new Intent());
        // The day count arrives asynchronously, so waiting for the expected text also shows the
        // sign-in request has finished.
        waitFor(() -> days.equals(((TextView) activity.findViewById(R.id.tv_days)).getText().toString()));
        return activity;
    }

    /** The days of this month the calendar marks. */
    private static Set<String> marked(SignActivity activity) {
        ViewGroup calendar = (ViewGroup) activity.findViewById(R.id.calendar);
        Set<String> days = new TreeSet<>();
        // Each selected child counts as a marked day; the TreeSet sorts them and drops repeats, so
        // the comparison with daysOfThisMonth ignores order.
        for (int i = 0; i < calendar.getChildCount(); i++) {
            if (calendar.getChildAt(i).isSelected()) {
                days.add(((TextView) calendar.getChildAt(i)).getText().toString());
            }
        }
        return days;
    }

    /** The days of this month among the given days ago, as the calendar shows them. */
    private static Set<String> daysOfThisMonth(int... daysAgo) {
        Set<String> days = new TreeSet<>();
        String month = DateUtil.formatDate(System.currentTimeMillis(), DateUtil.YYYY_MM);
        for (int ago : daysAgo) {
            // The days are converted to milliseconds as a long; for example, 5 days ago is 5 ×
            // 86,400,000 = 432,000,000 ms before now.
            long time = System.currentTimeMillis() - ago * 24 * 3600 * 1000L;
            // Days falling in an earlier month are skipped; on the 3rd, "5 days ago" belongs to
            // last month and is not expected on this calendar.
            if (DateUtil.formatDate(time, DateUtil.YYYY_MM).equals(month)) {
                // Parsing drops the leading zero ("05" becomes "5"), so the text matches the
                // calendar cells.
                days.add(String.valueOf(Integer.parseInt(DateUtil.formatDate(time, "dd"))));
            }
        }
        return days;
    }

    @Test
    public void firstSignInCountsOneDayAndASecondOpeningAddsNothing() {
        TabHost.login("13900000000");   // 新同学:还没打过卡
        SignActivity activity = open("1天");
        // The first sign-in of the day shows a tip dialog after the count arrives, so the test
        // polls for it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("打卡成功", ((TextView) tip.findViewById(R.id.tv_tip)).getText().toString());
        assertEquals(daysOfThisMonth(0), marked(activity));

        // 今天再来:已打过卡,天数不变,没有新的提示
        SignActivity again = open("1天");
        // Lets any request made by the second opening finish before checking that nothing changed.
        TestSupport.settle();
        assertEquals("1天", ((TextView) again.findViewById(R.id.tv_days)).getText().toString());
        // The latest dialog is still the first tip, which shows the second opening shows no new
        // one.
        assertSame(tip, ShadowDialog.getLatestDialog());
        assertEquals(daysOfThisMonth(0), marked(again));
    }

    @Test
    public void theDaysBeforeAreMarkedAndCounted() {
        TabHost.login("13800000000");   // 种子数据:1、2、5天前打过卡
        // Four days: today's sign-in plus the three seeded days.
        assertEquals(daysOfThisMonth(0, 1, 2, 5), marked(open("4天")));
    }
}
