/*
 * Walks the measurement flow: tab start, rules screen, section runner, math screen, report, and
 * back to the tab. The helpers poll for what the flow produces asynchronously: the next launched
 * intent, a section title, a list row, and the HTML last loaded into a question's web view. answer
 * also checks that Next is disabled until an option is picked. The first test checks which paper
 * id start chooses from the last grade, and that the runner opens on question 1 of 10. The second
 * answers every section in order, then checks the report's score, per-section colours and
 * suggestion, and that the tab shows the new grade and offers the next paper.
 */
package com.rentarex.sat.ui.test;

import static com.rentarex.sat.TabHost.findText;
import static com.rentarex.sat.TestSupport.click;
import static com.rentarex.sat.TestSupport.launch;
import static com.rentarex.sat.TestSupport.nextStarted;
import static com.rentarex.sat.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentarex.sat.R;
import com.rentarex.sat.TabHost;
import com.rentarex.sat.ui.test.math.MeasurementMathActivity;
import com.rentarex.sat.ui.test.report.MeasurementReportActivity;
import com.rentarex.sat.ui.test.word.MeasurementActivity;
import com.rentarex.sat.wedgit.questionlayout.BlankChoiceLayout;
import com.rentarex.sat.wedgit.questionlayout.TranslateLayout;
import com.rentarex.sat.wedgit.questionlayout.WordCenterLayout;
import com.rentarex.sat.wedgit.web.CommonWebViewClick;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementActivityTest {

    private static Intent started(Class<? extends Activity> cls) {
        // A one-slot array lets the polling lambda keep the intent it found.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The question of the section shown, once it is there (the runner's title reads "SectionN:Major"). */
    /** The grade on the measurement tab, "" until its layout is there. */
    private static String score(TabHost tab) {
        TextView score = (TextView) tab.findViewById(R.id.tv_score);
        return score == null ? "" : score.getText().toString();
    }

    private static View question(Activity activity, String title) {
        waitFor(() -> findText(activity.getWindow().getDecorView(), title) != null);
        // The current question is rendered as the first child of ll_parent; the title wait above
        // makes sure that child belongs to the awaited section.
        return ((LinearLayout) activity.findViewById(R.id.ll_parent)).getChildAt(0);
    }

    private static RecyclerView.ViewHolder cell(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Next stays disabled until an option is picked, then sends the answer. */
    private static void answer(Activity activity, View layout, int option) {
        View next = activity.findViewById(R.id.tv_start);
        assertFalse(next.isEnabled());
        // The option is chosen by row position in the question's own option list.
        click(cell(layout.findViewById(R.id.rv_list), option).itemView);
        assertTrue(next.isEnabled());
        click(next);
    }

    private static String html(View layout) {
        CommonWebViewClick web = layout.findViewById(R.id.tv_question);
        // The Robolectric shadow returns what was last passed to loadDataWithBaseURL, so this
        // reads the question HTML without rendering it.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void theTabStartOpensTheRulesWhoseStartOpensTheRunnerOnTheNextPaper() {
        TabHost.login("13800000000");
        TabHost tab = TabHost.show(TestFragment.class);
        waitFor(() -> score(tab).length() > 0);
        click(tab.findViewById(R.id.tv_start));
        Intent tip = started(MeasurementTipActivity.class);
        // 基础卷90分(>=85): 升级到中级卷
        assertEquals("16", tip.getStringExtra("testId"));

        MeasurementTipActivity rules = launch(MeasurementTipActivity.class, tip);
        // The rules list fills asynchronously: the test waits for the first rule string, then the
        // second rule must already be there.
        waitFor(() -> findText(rules.findViewById(R.id.rv_list), rules.getString(R.string.sat_measurement_1)) != null);
        assertNotNull(findText(rules.findViewById(R.id.rv_list), rules.getString(R.string.sat_measurement_2_1_4)));
        click(rules.findViewById(R.id.tv_start));
        Intent runner = started(MeasurementActivity.class);
        assertEquals("16", runner.getStringExtra("testId"));
        // Starting the runner finishes the rules screen, so it does not stay on the back stack.
        assertTrue(rules.isFinishing());

        MeasurementActivity measure = launch(MeasurementActivity.class, runner);
        View word = question(measure, "Section1:Vocabulary");
        assertTrue(word instanceof WordCenterLayout);
        assertNotNull(findText(word, "ubiquitous"));
        // The counter and the total show the runner opened on question 1 of a 10-question
        // vocabulary section.
        assertEquals("1", ((TextView) measure.findViewById(R.id.tv_currnt_question_num)).getText().toString());
        assertEquals("/10", ((TextView) measure.findViewById(R.id.tv_total_question_num)).getText().toString());
    }

    @Test
    public void eachSectionIsAnsweredInTurnThenMathThenTheReportWhichTheTabShows() {
        TabHost.login("13800000000");
        TabHost tab = TabHost.show(TestFragment.class);
        // Waits for the seeded grade so the tab is already on its report layout; the same tab is
        // read again after the report.
        waitFor(() -> "90".equals(score(tab)));

        // Launched directly with paper 16, skipping the rules screen covered by the first test.
        MeasurementActivity measure = launch(MeasurementActivity.class, new Intent().putExtra("testId", "16"));
        // 词汇10题全对: 种子的答案依次是 A B C D A B C D A B
        for (int i = 1; i <= 10; i++) {
            String number = String.valueOf(i);
            View word = question(measure, "Section1:Vocabulary");
            // All ten vocabulary questions share one section title, so the counter is what shows
            // the next question has loaded before it is answered.
            waitFor(() -> number.equals(((TextView) measure.findViewById(R.id.tv_currnt_question_num)).getText().toString()));
            // (i − 1) % 4 picks options 0, 1, 2, 3, 0, …; for example, i = 5 gives 0 (A) and i =
            // 10 gives 1 (B), matching the seeded answers.
            answer(measure, word, (i - 1) % 4);
        }

        View writing = question(measure, "Section2:Writing");
        assertTrue(writing instanceof BlankChoiceLayout);
        assertTrue(html(writing).contains("Each of the players"));
        answer(measure, writing, 1);

        View translate = question(measure, "Section3:Translation");
        assertTrue(translate instanceof TranslateLayout);
        assertTrue(html(translate).contains("我们明天见"));
        View next = measure.findViewById(R.id.tv_start);
        // The translation question has no option list; Next is enabled by typing text into the
        // input instead.
        assertFalse(next.isEnabled());
        ((EditText) translate.findViewById(R.id.et_input)).setText("see you tomorrow");
        assertTrue(next.isEnabled());
        click(next);

        // 阅读: 文章 + 题号.题目 + 选项
        View reading = question(measure, "Section4:Reading");
        assertTrue(html(reading).contains("Maria planted a small garden"));
        assertNotNull(findText(reading, "1.What did Maria do with the extra tomatoes?"));
        // Option 0 is the wrong reading answer that the report later shows in red.
        answer(measure, reading, 0);

        Intent mathIntent = started(MeasurementMathActivity.class);
        // Finishing the runner when math starts keeps it off the back stack.
        assertTrue(measure.isFinishing());
        long remain = mathIntent.getLongExtra("remainTime", -1);
        // The remaining time must be at most 7200 and above 7000, which allows for the time the
        // earlier sections took.
        assertTrue(remain > 7000 && remain <= 7200);
        assertEquals(1, mathIntent.getIntExtra("allNum", 0));
        MeasurementMathActivity math = launch(MeasurementMathActivity.class, mathIntent);
        View mathQuestion = ((LinearLayout) math.findViewById(R.id.ll_parent)).getChildAt(0);
        assertTrue(html(mathQuestion).contains("If 3x = 12"));
        answer(math, mathQuestion, 2);

        // 14题对13题: 111分; 阅读答错
        MeasurementReportActivity report = launch(MeasurementReportActivity.class, started(MeasurementReportActivity.class));
        assertTrue(math.isFinishing());
        waitFor(() -> "111".equals(((TextView) report.findViewById(R.id.tv_score)).getText().toString()));
        assertEquals("正确率92.50%，击败了0%的同学", ((TextView) report.findViewById(R.id.tv_rate)).getText().toString());
        RecyclerView sections = report.findViewById(R.id.analyzeLayout).findViewById(R.id.rv_list);
        // Translation has no row in the grid, so Reading is row 2.
        String[] titles = {"Vocabulary", "Writing", "Reading", "Math"};
        for (int i = 0; i < titles.length; i++) {
            View row = cell(sections, i).itemView;
            assertNotNull(findText(row, titles[i]));
            TextView first = (TextView) cell(row.findViewById(R.id.rv_list), 0).itemView.findViewById(R.id.tv_content);
            // Only row 2 (Reading) starts with a wrong answer, shown in #EB451F; every other first
            // cell is right and shown in #15BA98.
            assertEquals(Color.parseColor(i == 2 ? "#EB451F" : "#15BA98"), first.getCurrentTextColor());
        }
        waitFor(() -> "SAT数学冲刺班".equals(((TextView) report.findViewById(R.id.sugestLayout).findViewById(R.id.tv_title)).getText().toString()));

        report.onBackPressed();
        // Going back returns to the same tab, which must refresh itself to the new grade of 111.
        waitFor(() -> "111".equals(score(tab)));
        assertEquals("您本次测评卷为中级卷", ((TextView) tab.findViewById(R.id.tv_time)).getText().toString());
        // All ten vocabulary answers were right, so the vocabulary bar is full at 100.
        assertEquals(100, ((ProgressBar) tab.findViewById(R.id.pb_vocabulary)).getProgress());
        // 中级卷85分及以上: 升级到高级卷
        click(tab.findViewById(R.id.tv_start));
        // After 111 on the intermediate paper, start offers paper 17.
        assertEquals("17", started(MeasurementTipActivity.class).getStringExtra("testId"));
    }
}
