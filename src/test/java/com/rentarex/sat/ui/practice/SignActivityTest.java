package com.rentarex.sat.ui.practice;

import static com.rentarex.sat.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentarex.sat.R;
import com.rentarex.sat.TabHost;
import com.rentarex.sat.TestSupport;
import com.rentarex.sat.ui.practice.sign.SignActivity;
import com.rentarex.sat.util.DateUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;
import java.util.TreeSet;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {

    /** Opens the sign-in screen and waits until it shows the day count. */
    private static SignActivity open(String days) {
        SignActivity activity = TestSupport.launch(SignActivity.class, new Intent());
        waitFor(() -> days.equals(((TextView) activity.findViewById(R.id.tv_days)).getText().toString()));
        return activity;
    }

    /** The days of this month the calendar marks. */
    private static Set<String> marked(SignActivity activity) {
        ViewGroup calendar = (ViewGroup) activity.findViewById(R.id.calendar);
        Set<String> days = new TreeSet<>();
        for (int i = 0; i < calendar.getChildCount(); i++) {
            if (calendar.getChildAt(i).isSelected()) {
                days.add(((TextView) calendar.getChildAt(i)).getText().toString());
            }
        }
        return days;
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void todayMarkedTheCountRaisedTheDaysBeforeMarked() {
        TabHost.login("13800000000");
        // 历史和打卡两个请求同时发出,天数只有在历史先回来时才对:按发出的顺序一个一个请求
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.single());
        SignActivity activity = open("4天");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("打卡成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip)).getText().toString());
        // 种子数据:1、2、5天前打过卡;日历只显示本月
        Set<String> expected = new TreeSet<>();
        String month = DateUtil.formatDate(System.currentTimeMillis(), DateUtil.YYYY_MM);
        for (int daysAgo : new int[]{0, 1, 2, 5}) {
            long time = System.currentTimeMillis() - daysAgo * 24 * 3600 * 1000L;
            if (DateUtil.formatDate(time, DateUtil.YYYY_MM).equals(month)) {
                expected.add(String.valueOf(Integer.parseInt(DateUtil.formatDate(time, "dd"))));
            }
        }
        assertEquals(expected, marked(activity));

        // 今天再来:已打过卡,记录里有今天
        assertEquals(expected, marked(open("4天")));
    }
}
