/*
 * Runs a three-question maths set on the question screen with RxJava's computation scheduler
 * replaced by a TestScheduler, so the elapsed-time display moves only when the test advances it.
 * Next must be enabled only after a choice is picked or an answer typed, and a logged-out next
 * must show a login toast and stay on the question. Each answer must be saved on the test server
 * with its correctness and the seconds spent. After the last answer the result screen follows, and
 * its wrong fill-in cell must open an analysis showing the typed answer in red.
 */
package com.rentarex.sat.ui.practice;

import static android.os.Looper.getMainLooper;
import static com.rentarex.sat.TestSupport.click;
import static com.rentarex.sat.TestSupport.nextStarted;
import static com.rentarex.sat.TestSupport.server;
import static com.rentarex.sat.TestSupport.waitFor;
import static com.rentarex.sat.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.rentarex.sat.R;
import com.rentarex.sat.TabHost;
import com.rentarex.sat.TestSupport;
import com.rentarex.sat.ui.practice.result.PracticeAnalyzeActivity;
import com.rentarex.sat.ui.practice.result.PracticeResultActivity;
import com.rentarex.sat.ui.practice.write.PracticeWriteQuestionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class PracticeWriteQuestionActivityTest {

    @After
    public void tearDown() {
        // Removes the scheduler hook so the test clock does not carry over into other tests.
        RxJavaPlugins.reset();
    }

    /** The question screen of the intent, its timer on a test clock, once it shows the question number n. */
    static PracticeWriteQuestionActivity open(Intent intent, TestScheduler clock, String n) {
        // The hook must be set before launch so the timer the screen starts uses the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        PracticeWriteQuestionActivity activity = TestSupport.launch(PracticeWriteQuestionActivity.class, intent);
        TextView time = (TextView) activity.findViewById(R.id.tv_time);
        waitFor(() -> {
            // triggerActions runs tasks due at the current virtual time without moving it, letting
            // the timer's first tick write the time text.
            clock.triggerActions();
            return time.length() > 0;
        });
        // Then waits until question n is on screen.
        waitFor(() -> n.equals(number(activity)));
        return activity;
    }

    private static String number(PracticeWriteQuestionActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_currnt_question_num)).getText().toString();
    }

    /** Taps the option at position of the choice question on screen. */
    private static void pick(PracticeWriteQuestionActivity activity, int position) {
        // The choice question's view is the first child of the question body, and its options are
        // in its own list.
        RecyclerView options = ((ViewGroup) activity.findViewById(R.id.ll_question_body)).getChildAt(0).findViewById(R.id.rv_list);
        waitFor(() -> options.findViewHolderForAdapterPosition(position) != null);
        click(options.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void next(PracticeWriteQuestionActivity activity, TestScheduler clock, int seconds, String n) {
        // Advancing the virtual clock sets the seconds spent on the current question. Idling the
        // main looper then applies the timer's UI updates before next is tapped.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(getMainLooper()).idle();
        click(activity.findViewById(R.id.tv_start));
        // A null n is used for the last question, where no next number appears.
        waitFor(() -> n == null || n.equals(number(activity)));
    }

    @Test
    public void nextOnlyAfterAnAnswerEachSavedWithItsTimeThenTheResult() {
        TestScheduler clock = new TestScheduler();
        PracticeWriteQuestionActivity activity = open(new Intent().putExtra("id", "m1-1").putExtra("part", "Math"), clock, "1");
        TextView next = (TextView) activity.findViewById(R.id.tv_start);
        assertEquals("00:00:00", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        assertFalse(next.isEnabled());
        pick(activity, 1);
        assertTrue(next.isEnabled());
        click(next);
        // While logged out the answer is not accepted, and the screen stays on question 1.
        assertEquals("请先登录", waitForToast());
        assertEquals("1", number(activity));

        TabHost.login("13800000000");
        // Question 1 takes 7 virtual seconds.
        next(activity, clock, 7, "2");
        // 填空题:输入后才能下一题
        assertFalse(next.isEnabled());
        ((EditText) activity.findViewById(R.id.et_input)).setText("13");
        // Typing into the fill-in field is enough to enable next.
        assertTrue(next.isEnabled());
        next(activity, clock, 5, "3");
        // The total elapsed time is 7 + 5 = 12 seconds.
        assertEquals("00:00:12", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        pick(activity, 2);
        next(activity, clock, 3, null);
        // After the third answer the question screen finishes.
        waitFor(activity::isFinishing);

        List<String> saved = new ArrayList<>();
        for (JsonObject a : server().practice.answers) {
            // Only answers of set m1 are kept, skipping anything else the server recorded.
            if (a.get("tpId").getAsString().equals("m1")) {
                saved.add(a.get("qid").getAsString() + " " + a.get("answer").getAsString() + " " + a.get("correct").getAsBoolean() + " " + a.get("time").getAsInt());
            }
        }
        // Each entry is question id, answer, correctness and seconds. The times 7, 5 and 3 match
        // the clock advances, and the typed 13 is wrong.
        assertEquals(List.of("m1-1 B true 7", "m1-2 13 false 5", "m1-3 C true 3"), saved);

        // 结果页:第2题错,点开是填空题的解析
        Intent result = nextStarted();
        assertEquals(PracticeResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("m1", result.getStringExtra("id"));
        assertEquals("Math", result.getStringExtra("major"));
        // Reuses the result test's helper to wait for the grid's three cells.
        RecyclerView cells = PracticeResultActivityTest.cells(TestSupport.launch(PracticeResultActivity.class, result), 0, 3);
        // Position 1 is question 2, the wrong fill-in answer.
        click(cells.findViewHolderForAdapterPosition(1).itemView);
        Intent analyze = nextStarted();
        assertEquals(PracticeAnalyzeActivity.class.getName(), analyze.getComponent().getClassName());
        PracticeAnalyzeActivity analysis = TestSupport.launch(PracticeAnalyzeActivity.class, analyze);
        TextView input = (TextView) analysis.findViewById(R.id.input);
        waitFor(() -> input.length() > 0);
        assertEquals("13", input.getText().toString());
        // A wrong typed answer is shown in the red colour resource.
        assertEquals(analysis.getResources().getColor(R.color.tv_red), input.getCurrentTextColor());
        assertEquals("正确答案：12", ((TextView) analysis.findViewById(R.id.tv_correct_answer)).getText().toString());
    }
}
