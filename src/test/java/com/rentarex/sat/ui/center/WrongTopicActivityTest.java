/*
 * Tests the wrong-question book and the vocabulary book, which are the same activity opened with
 * different `type` extras. Seed answers are re-dated first so the wrong book groups its rows under
 * month headings. Marks and deletions are checked again on a freshly opened screen so they must
 * come from the server. The static `call` and `row` helpers are shared with `CenterScreensTest`:
 * `call` waits for a request's first item, and `row` climbs from a matched text view to its list
 * item.
 */
package com.rentarex.sat.ui.center;

import static com.rentarex.sat.TabHost.findText;
import static com.rentarex.sat.TestSupport.click;
import static com.rentarex.sat.TestSupport.nextStarted;
import static com.rentarex.sat.TestSupport.server;
import static com.rentarex.sat.TestSupport.waitFor;
import static com.rentarex.sat.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.rentarex.sat.R;
import com.rentarex.sat.TabHost;
import com.rentarex.sat.TestSupport;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.ui.center.wrongtopic.WrongTopicActivity;
import com.rentarex.sat.ui.practice.result.PracticeAnalyzeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;

import io.reactivex.Flowable;

@RunWith(RobolectricTestRunner.class)
public class WrongTopicActivityTest {

    /** Waits for the call's answer. */
    static void call(Flowable<?> request) {
        // One-slot array so the lambda can set the flag; the flag is set on the first item
        // emitted, and the wait polls it.
        boolean[] done = {false};
        request.subscribe(r -> done[0] = true);
        waitFor(() -> done[0]);
    }

    /** The row of a list under root showing text, once it is shown. */
    static View row(View root, String text) {
        // The text must sit inside a RecyclerView item; the climb stops at the view whose parent
        // is the list, which is the item view.
        waitFor(() -> findText(root, text) != null);
        View row = findText(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * `type` picks which book the activity shows; the list is returned directly.
     */
    private static RecyclerView open(int type) {
        return (RecyclerView) TestSupport.launch(WrongTopicActivity.class, new Intent().putExtra("type", type)).findViewById(R.id.rv_list);
    }

    /** Marks or unmarks the row through its mark button and returns the toast. */
    private static String mark(View row) {
        // Reset so the returned toast comes from this tap only.
        ShadowToast.reset();
        click(row.findViewById(R.id.tv_mark));
        return waitForToast();
    }

    /** Enters delete mode, chooses the row and deletes it. */
    private static void delete(RecyclerView list, String text) {
        View screen = list.getRootView();
        // The right icon enters delete mode, shown by the bottom bar; tapping a row then selects
        // it rather than opening it.
        click(screen.findViewById(R.id.iv_right));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_bottom).getVisibility());
        click(row(list, text));
        click(screen.findViewById(R.id.ll_delete));
        // Deletion is asynchronous, so the wait ends once the row's text has left the list.
        waitFor(() -> findText(list, text) == null);
    }

    @Test
    public void wrongBookByMonthMarkDeleteAndTheAnalysis() {
        TabHost.login("13800000000");
        // 种子里答错的 w1-3 放在2024年3月, w2-2(和其余的)在1月:每个月一个标题,新的月份在前
        for (JsonObject answer : server().practice.answers) {
            int month = answer.get("qid").getAsString().equals("w1-3") ? 3 : 1;
            // Dates are epoch seconds at local midnight on the 15th, so each answer's month stays
            // the same in any time zone.
            answer.addProperty("date", LocalDate.of(2024, month, 15).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        }
        RecyclerView first = open(WrongTopicActivity.TYPE_WRONG);
        String w1 = "文法练习 第1套 用时30秒", w2 = "文法练习 第2套 用时30秒";
        View row = row(first, w2);
        assertEquals("Which choice completes blank (2)?", text(row, R.id.tv_content));
        // Four adapter items in all; position 0 carries the March heading and position 2 the
        // January one.
        waitFor(() -> first.getAdapter().getItemCount() == 4);
        assertEquals("2024-03", text(first.findViewHolderForAdapterPosition(0).itemView, R.id.tv_head_time));
        assertEquals("2024-01", text(first.findViewHolderForAdapterPosition(2).itemView, R.id.tv_head_time));

        assertEquals("标记成功", mark(row));
        assertEquals("取消标记", text(row, R.id.tv_mark));
        // Reopening proves the mark was stored, not only shown.
        RecyclerView list = open(WrongTopicActivity.TYPE_WRONG);
        row = row(list, w2);
        assertEquals("取消标记", text(row, R.id.tv_mark));
        assertEquals("已取消标记", mark(row));
        assertEquals("标记", text(row, R.id.tv_mark));

        delete(list, w1);
        row(list, w2);
        // Cancel leaves delete mode, so the next tap opens the analysis instead of selecting.
        click(list.getRootView().findViewById(R.id.ll_cancel));
        click(row(list, w2));
        Intent analyze = nextStarted();
        assertEquals(PracticeAnalyzeActivity.class.getName(), analyze.getComponent().getClassName());
        assertEquals("w2-2", analyze.getStringExtra("id"));
        assertEquals("p2", analyze.getStringExtra("remark"));
        // A fresh screen shows the deletion was stored by the server.
        list = open(WrongTopicActivity.TYPE_WRONG);
        row(list, w2);
        assertNull(findText(list, w1));
        delete(list, w2);   // 最后一道:书空了
    }

    @Test
    public void vocabBookWordsWithTheirTranslationMarkAndDelete() {
        TabHost.login("13800000000");
        // Both words are added and awaited before the book opens, so its first load holds them.
        call(HttpUtil.addVocab("habitat", "r1-1"));
        call(HttpUtil.addVocab("migrate", "r1-1"));
        RecyclerView list = open(WrongTopicActivity.TYPE_VOCAB);
        assertEquals("v. 迁徙；移居", text(row(list, "migrate"), R.id.tv_content));
        View habitat = row(list, "habitat");
        assertEquals("n. 栖息地", text(habitat, R.id.tv_content));

        ShadowToast.reset();
        // In the vocab book the state icon does the marking, not the mark button.
        click(habitat.findViewById(R.id.iv_state));
        assertEquals("标记成功", waitForToast());
        assertEquals("取消标记", text(row(open(WrongTopicActivity.TYPE_VOCAB), "habitat"), R.id.tv_mark));

        delete(list, "migrate");
        row(list, "habitat");
        list = open(WrongTopicActivity.TYPE_VOCAB);
        row(list, "habitat");
        assertNull(findText(list, "migrate"));
        delete(list, "habitat");   // 最后一个词:书空了
    }
}
