/*
 * Opens the result screen for a writing set and for a whole exam and checks its answer grid: one
 * numbered cell per question, coloured green when right and red otherwise. It also checks the
 * recommended-articles list and that tapping a cell starts the analysis screen for that question.
 * The analysis screen is then launched from the captured intent to check the shown answers and the
 * passage's tap behaviour. The cells helper is shared with PracticeWriteQuestionActivityTest.
 */
package com.rentarex.sat.ui.practice;

import static android.os.Looper.getMainLooper;
import static com.rentarex.sat.TestSupport.click;
import static com.rentarex.sat.TestSupport.nextStarted;
import static com.rentarex.sat.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentarex.sat.R;
import com.rentarex.sat.TabHost;
import com.rentarex.sat.TestSupport;
import com.rentarex.sat.ui.practice.result.PracticeAnalyzeActivity;
import com.rentarex.sat.ui.practice.result.PracticeResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class PracticeResultActivityTest {

    /** The grid of a section of the result, once its count cells are laid out. */
    static RecyclerView cells(PracticeResultActivity activity, int section, int count) {
        // Each section row holds its own rv_list of cells. The second wait is needed because the
        // inner grid binds only after its section row exists.
        RecyclerView sections = activity.findViewById(R.id.analyzeLayout).findViewById(R.id.rv_list);
        waitFor(() -> sections.findViewHolderForAdapterPosition(section) != null);
        RecyclerView cells = sections.findViewHolderForAdapterPosition(section).itemView.findViewById(R.id.rv_list);
        waitFor(() -> cells.findViewHolderForAdapterPosition(count - 1) != null);
        return cells;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view times in a row (each a down and an up), then lets the double-tap timeout pass. */
    private static void tap(View view, int times) {
        for (int i = 0; i < times; i++) {
            // Each down/up pair is sent at (0, 0) with zero times, so the pairs count as taps in
            // quick succession.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        // Idling the main looper 400 ms runs messages delayed within that window, so the single-
        // or double-tap outcome settles before the assertion.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static PracticeResultActivity open(String id, String major) {
        return TestSupport.launch(PracticeResultActivity.class, new Intent().putExtra("id", id).putExtra("major", major));
    }

    @Test
    public void eachQuestionRightWrongOrNotDoneACellOpensItsAnalysis() {
        TabHost.login("13800000000");
        PracticeResultActivity activity = open("w2", "Writing");
        RecyclerView cells = cells(activity, 0, 10);
        // 对的绿色,错的红色;未做的也是红色(AnswerItemUtil 给练习的题 isDone 都是 "1")
        int[] colors = {Color.parseColor("#15BA98"), Color.parseColor("#EB451F")};
        // Index into colors per question: only questions 1 and 3 are green.
        int[] expected = {0, 1, 0, 1, 1, 1, 1, 1, 1, 1};
        for (int i = 0; i < 10; i++) {
            TextView cell = (TextView) cells.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_content);
            assertEquals(String.valueOf(i + 1), cell.getText().toString());
            assertEquals(colors[expected[i]], cell.getCurrentTextColor());
        }
        assertEquals("推荐文章", text(activity.findViewById(R.id.hotLayout), R.id.tv_title));
        RecyclerView hot = activity.findViewById(R.id.hotLayout).findViewById(R.id.rv_list);
        assertEquals(3, hot.getAdapter().getItemCount());

        click(cells.findViewHolderForAdapterPosition(1).itemView);
        Intent started = nextStarted();
        assertEquals(PracticeAnalyzeActivity.class.getName(), started.getComponent().getClassName());
        // The analysis id is the set id plus the 1-based question number, so position 1 gives
        // "w2-2".
        assertEquals("w2-2", started.getStringExtra("id"));
        // The captured intent is launched by hand to reach the analysis screen, and its decor view
        // is searched for the texts.
        View analysis = TestSupport.launch(PracticeAnalyzeActivity.class, started).getWindow().getDecorView();
        waitFor(() -> text(analysis, R.id.tv_currnt_question_num).equals("2"));
        assertEquals("正确答案：B", text(analysis, R.id.tv_correct_answer));
        assertEquals("你的答案：A", text(analysis, R.id.tv_your_answer));
        assertEquals(View.GONE, analysis.findViewById(R.id.input).getVisibility());
        // 原文:单击展开,双击收起
        View passage = analysis.findViewById(R.id.x_text_view);
        TextView center = passage.findViewById(R.id.tv_des_center);
        // A single tap opens the passage, making ll_parent visible.
        tap(center, 1);
        assertEquals(View.VISIBLE, passage.findViewById(R.id.ll_parent).getVisibility());
        // A double tap changes the centre hint text.
        tap(center, 2);
        assertEquals("双击收起/点击关闭文本", center.getText().toString());

        // 整套题:每个部分一组
        activity = open("og1", "all");
        // Waiting for the third section's single cell also ensures sections 0 to 2 are bound
        // before their titles are read.
        cells(activity, 2, 1);
        RecyclerView sections = activity.findViewById(R.id.analyzeLayout).findViewById(R.id.rv_list);
        String[] titles = {"OG 第1套--Reading", "OG 第1套--Writing", "OG 第1套--Math"};
        for (int i = 0; i < 3; i++) {
            // Each section title joins the set name and the part with "--".
            assertEquals(titles[i], text(sections.findViewHolderForAdapterPosition(i).itemView, R.id.tv_grade));
        }
    }
}
