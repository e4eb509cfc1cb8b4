/*
 * Opens the set start screen with the extras the practice tab passes. It checks which question
 * rows are marked done, what the start button says, and which screen and question id the start
 * button launches. With no pick, start continues at the first question not done, on the passage
 * screen. A later pick opens the question screen, while picking question 1 again returns to the
 * passage. The test also covers type 2, where no question is marked done, and a set the test
 * server lacks, which shows the empty-data text.
 */
package com.rentarex.sat.ui.practice;

import static com.rentarex.sat.TestSupport.click;
import static com.rentarex.sat.TestSupport.nextStarted;
import static com.rentarex.sat.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentarex.sat.R;
import com.rentarex.sat.TabHost;
import com.rentarex.sat.TestSupport;
import com.rentarex.sat.ui.practice.start.PracticeStartActivity;
import com.rentarex.sat.ui.practice.write.PracticeWriteActivity;
import com.rentarex.sat.ui.practice.write.PracticeWriteQuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class PracticeStartActivityTest {

    /** Opens the start screen of a set as the practice tab does, and waits for its count rows. */
    private static RecyclerView open(String title, String id, int type, int count) {
        PracticeStartActivity activity = TestSupport.launch(PracticeStartActivity.class, new Intent()
                .putExtra("title", title).putExtra("id", id).putExtra("major", "Writing").putExtra("type", type));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_list_start);
        // Waits for both the expected count and the last bound row, so row() never sees a null
        // holder.
        waitFor(() -> list.getAdapter().getItemCount() == count && list.findViewHolderForAdapterPosition(count - 1) != null);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertStarted(Class<?> screen, String id) {
        Intent started = nextStarted();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(id, started.getStringExtra("id"));
        // The "major" extra passed in comes back as "part" in every started intent.
        assertEquals("Writing", started.getStringExtra("part"));
    }

    @Test
    public void doneQuestionsMarkedTheFirstNotDoneStartsOnThePassageALaterPickOnTheQuestion() {
        TabHost.login("13800000000");
        RecyclerView list = open("文法练习 第2套", "w2", 1, 10);
        for (int i = 0; i < 10; i++) {
            assertEquals("文法练习 第2套-Writing-" + (i + 1), ((TextView) row(list, i).findViewById(R.id.tv_title)).getText().toString());
            // Questions 1 to 3 are done and show the done mark; the rest hide it but keep its
            // space.
            assertEquals(i < 3 ? View.VISIBLE : View.INVISIBLE, row(list, i).findViewById(R.id.tv_done).getVisibility());
        }
        // The start button is looked up two parents above the list.
        TextView start = (TextView) ((View) list.getParent().getParent()).findViewById(R.id.tv_start);
        assertEquals("继续做题", start.getText().toString());
        click(start);
        // Questions 1 to 3 are done, so start continues at question 4, which is w2-4, on the
        // passage screen.
        assertStarted(PracticeWriteActivity.class, "w2-4");

        click(row(list, 5));
        // Picking a row selects its choice icon and makes that question the starting point.
        assertTrue(row(list, 5).findViewById(R.id.iv_choice).isSelected());
        click(start);
        assertStarted(PracticeWriteQuestionActivity.class, "w2-6");
        // 又选回第1题:从文章开始
        click(row(list, 0));
        click(start);
        assertStarted(PracticeWriteActivity.class, "w2-1");

        // 重新做题:新的一次练习,都未做
        list = open("文法练习 第1套", "w1", 2, 5);
        for (int i = 0; i < 5; i++) {
            assertEquals(View.INVISIBLE, row(list, i).findViewById(R.id.tv_done).getVisibility());
        }
        start = (TextView) ((View) list.getParent().getParent()).findViewById(R.id.tv_start);
        assertEquals("开始做题", start.getText().toString());
        click(start);
        assertStarted(PracticeWriteActivity.class, "w1-1");

        // 服务器没有这套题
        PracticeStartActivity gone = TestSupport.launch(PracticeStartActivity.class, new Intent()
                .putExtra("title", "文法练习 第9套").putExtra("id", "w9").putExtra("major", "Writing").putExtra("type", 1));
        // The set w9 is unknown to the test server, so the screen ends on its empty-data text.
        waitFor(() -> TabHost.findText(gone.getWindow().getDecorView(), "没有数据哦") != null);
    }
}
