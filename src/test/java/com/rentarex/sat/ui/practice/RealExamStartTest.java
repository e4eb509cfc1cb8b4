/*
 * Drives the practice tab's real-exam list under Robolectric and checks what the start button
 * launches as the user's progress changes. A guest tap opens the login screen. After login, the
 * first start opens the whole-set writing screen with 10800 seconds. Once one answer using 600
 * seconds reaches the server, start opens the question screen on the second question with 10200
 * seconds left. Last, the set is removed from the server's data, and start must launch nothing and
 * raise no RxJava error. The steps must run in this order, because each one relies on the server
 * state the previous one left.
 */
package com.rentarex.sat.ui.practice;

import static com.rentarex.sat.TabHost.findText;
import static com.rentarex.sat.TestSupport.click;
import static com.rentarex.sat.TestSupport.server;
import static com.rentarex.sat.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rentarex.sat.R;
import com.rentarex.sat.TabHost;
import com.rentarex.sat.TestSupport;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.ui.login.LoginPswActivity;
import com.rentarex.sat.ui.practice.write.PracticeWriteActivity;
import com.rentarex.sat.ui.practice.write.PracticeWriteQuestionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class RealExamStartTest {

    @After
    public void tearDown() {
        // RxJavaPlugins holds its error handler in static state, so the handler installed near the
        // end of the test would otherwise stay active for later tests.
        RxJavaPlugins.reset();
    }

    /**
     * Polls until an activity start is recorded, then checks its target class and its id, part and
     * time extras, and returns the intent for further use.
     */
    private static Intent started(Class<?> screen, String id, int time) {
        // A one-slot array lets the polling lambda store the intent it found, since a lambda can
        // only capture effectively final locals.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = TestSupport.nextStarted()) != null);
        Intent intent = started[0];
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
        assertEquals("all", intent.getStringExtra("part"));
        assertEquals(time, intent.getIntExtra("time", 0));
        return intent;
    }

    @Test
    public void startsOnTheFirstQuestionAndAfterABreakOnTheFirstUnanswered() {
        TabHost host = TabHost.show(PracticeFragment.class);
        ViewPager pages = (ViewPager) host.findViewById(R.id.view_pager);
        // The real-exam list is page 1 of the pager, so selecting this tab makes that page's list
        // the one driven below.
        click(findText(host.findViewById(R.id.tab_layout), "真题练习"));
        RecyclerView real = pages.getChildAt(1).findViewById(R.id.rv_list);
        waitFor(() -> findText(real, "(已更新2套题)") != null);
        // Position 0 is the group header; tapping it expands the group so its first set appears at
        // position 1, which is then tapped to select it.
        click(real.findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> real.findViewHolderForAdapterPosition(1) != null);
        click(real.findViewHolderForAdapterPosition(1).itemView);
        TextView start = pages.getChildAt(1).findViewById(R.id.tv_start);
        assertEquals("开始练习", start.getText().toString());
        click(start);
        assertEquals(LoginPswActivity.class.getName(), TestSupport.waitForStarted());

        // 登录后两个列表重新加载,真题的分组收起
        TabHost.login("13800000000");
        // The list is back to three rows once the reload has finished, and only then is tapping
        // start again meaningful.
        waitFor(() -> real.getAdapter().getItemCount() == 3);
        click(start);
        // With nothing answered, start opens the whole set on its first question with the full
        // 10800 seconds.
        started(PracticeWriteActivity.class, "og1-1", 10800);

        // 答了第1题(用了600秒)后离开,再开始:从第2题接着做,剩下的时间
        HttpUtil.practiceAnswer("og1-1", "A", 600, "all").subscribe();
        // Waits until the server has recorded the posted answer; tapping start earlier could still
        // see the old progress.
        waitFor(() -> server().practice.answers.size() == 9);
        click(start);
        // The remaining time is 10800 − 600 = 10200 seconds.
        Intent next = started(PracticeWriteQuestionActivity.class, "og1-2", 10200);
        // A TestScheduler only moves when advanced by hand, so the countdown cannot tick before
        // the clock text is read.
        PracticeWriteQuestionActivity question = PracticeWriteQuestionActivityTest.open(next, new TestScheduler(), "2");
        // 10200 seconds is 2 h 50 min, hence "02:50:00".
        assertEquals("02:50:00", ((TextView) question.findViewById(R.id.tv_time)).getText().toString());

        // 这套题已下架:服务器拒绝,不打开做题页
        List<Throwable> crashes = new ArrayList<>();
        // Any error RxJava cannot deliver lands in this list instead of crashing, so the assertion
        // below can prove there were none.
        RxJavaPlugins.setErrorHandler(crashes::add);
        server().practice.realProblems.getAsJsonArray("OG").remove(0);
        click(start);
        // Lets pending work finish before checking that the server's refusal left no crash and
        // started no screen.
        TestSupport.settle();
        assertEquals(new ArrayList<>(), crashes);
        assertNull(TestSupport.nextStarted());
    }
}
