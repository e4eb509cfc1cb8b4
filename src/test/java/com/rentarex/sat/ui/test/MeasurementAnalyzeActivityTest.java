/*
 * Checks that tapping a cell in a report's per-section grid opens the review screen for that
 * question, and that review screens given a question they cannot find show a toast. review picks
 * section row `row`, then question `n` in that row's inner list. It taps the cell, checks that the
 * launched intent names the expected class and carries reportId "100", and launches it. In this
 * report, rows 0, 2 and 3 open the vocabulary, reading and math review screens.
 */
package com.rentarex.sat.ui.test;

import static com.rentarex.sat.TabHost.findText;
import static com.rentarex.sat.TestSupport.click;
import static com.rentarex.sat.TestSupport.launch;
import static com.rentarex.sat.TestSupport.nextStarted;
import static com.rentarex.sat.TestSupport.waitFor;
import static com.rentarex.sat.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rentarex.sat.R;
import com.rentarex.sat.TabHost;
import com.rentarex.sat.ui.test.analyze.MeasurementAnalyzeActivity;
import com.rentarex.sat.ui.test.analyze.MeasurementAnalyzeActivity_Math;
import com.rentarex.sat.ui.test.analyze.MeasurementAnalyzeActivity_Reading;
import com.rentarex.sat.ui.test.report.MeasurementReportActivity;
import com.rentarex.sat.wedgit.questionlayout.WordLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementAnalyzeActivityTest {

    private static RecyclerView.ViewHolder cell(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Taps question n of section row of the report's grid and opens the review it starts. */
    private static <T extends Activity> T review(MeasurementReportActivity report, int row, int n, Class<T> cls) {
        RecyclerView sections = report.findViewById(R.id.analyzeLayout).findViewById(R.id.rv_list);
        // Both the section row and the cell inside it are bound asynchronously, so each lookup
        // waits.
        click(cell(cell(sections, row).itemView.findViewById(R.id.rv_list), n).itemView);
        // The started intent is read once, not polled, so the tap must record the launch before
        // click returns; otherwise this is null.
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertEquals("100", intent.getStringExtra("reportId"));
        return launch(cls, intent);
    }

    private static void assertShows(Activity activity, String... texts) {
        for (String text : texts) {
            // Each text gets its own wait, because the review's parts fill in asynchronously.
            waitFor(() -> findText(activity.getWindow().getDecorView(), text) != null);
        }
    }

    @Test
    public void aGridCellOpensTheReviewOfItsSection() {
        TabHost.login("13800000000");
        // Report 100 is the id each review intent is expected to carry.
        MeasurementReportActivity report = launch(MeasurementReportActivity.class, new Intent().putExtra("id", "100"));

        // 词汇第9题(选项长,单选列表): 答错
        MeasurementAnalyzeActivity word = review(report, 0, 8, MeasurementAnalyzeActivity.class);
        assertShows(word, "正确答案：A", "你的答案：C", "alleviate 减轻，缓和");
        View question = ((LinearLayout) word.findViewById(R.id.ll_parent)).getChildAt(0);
        // This question's long options are laid out as a WordLayout single-choice list.
        assertTrue(question instanceof WordLayout);
        assertNotNull(findText(question, "Which word means to make something less severe?"));

        // The first reading question is answered correctly, so the correct answer and the user's
        // answer are both B.
        MeasurementAnalyzeActivity_Reading reading = review(report, 2, 0, MeasurementAnalyzeActivity_Reading.class);
        assertShows(reading, "When did the library open?", "正确答案：B", "你的答案：B", "第一句：The city library opened in 1905.");

        // 数学第4题没有解析
        MeasurementAnalyzeActivity_Math math = review(report, 3, 3, MeasurementAnalyzeActivity_Math.class);
        assertShows(math, "正确答案：C", "你的答案：B", "暂无解析");
    }

    @Test
    public void aQuestionNotInTheReportIsToldByToast() {
        TabHost.login("13800000000");
        // mm1 is not a question of report 100, so the vocabulary review shows its not-found toast.
        launch(MeasurementAnalyzeActivity.class, new Intent().putExtra("qid", "mm1").putExtra("reportId", "100"));
        assertEquals("没有查询到该题目", waitForToast());
        // The math review is given an empty qid and reports the miss with its own wording.
        launch(MeasurementAnalyzeActivity_Math.class, new Intent().putExtra("qid", "").putExtra("reportId", "100"));
        assertEquals("没有查询到该数据！", waitForToast());
    }
}
