/*
 * Covers the center's sub-screens, each launched directly: collections, points, downloads,
 * practice and test records, messages and courses. Data is set up through real `HttpUtil` calls,
 * each awaited with `call`, before a screen is opened. Rows are found by their visible text with
 * `row` from `WrongTopicActivityTest`. `tap` then checks which activity a row starts and returns
 * that intent so its extras can be checked. `sort` switches a list through the toolbar pop. The
 * last test opens lists without logging in and checks that the loading spinner and the
 * pull-to-refresh both stop.
 */
package com.rentarex.sat.ui.center;

import static com.rentarex.sat.TabHost.findText;
import static com.rentarex.sat.TestSupport.click;
import static com.rentarex.sat.TestSupport.nextStarted;
import static com.rentarex.sat.TestSupport.waitFor;
import static com.rentarex.sat.ui.center.WrongTopicActivityTest.call;
import static com.rentarex.sat.ui.center.WrongTopicActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rentarex.sat.R;
import com.rentarex.sat.TabHost;
import com.rentarex.sat.TestSupport;
import com.rentarex.sat.http.HeadUrlUtil;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.ui.center.collection.CollectionActivity;
import com.rentarex.sat.ui.center.course.CenterCourseActivity;
import com.rentarex.sat.ui.center.download.DownloadRecordActivity;
import com.rentarex.sat.ui.center.leibean.LeiBeanActivity;
import com.rentarex.sat.ui.center.leibean.LeiBeanDetailActivity;
import com.rentarex.sat.ui.center.message.MessageActivity;
import com.rentarex.sat.ui.center.practicerecord.PracticeRecordActivity;
import com.rentarex.sat.ui.center.testrecord.TestRecordActivity;
import com.rentarex.sat.ui.main.hot.HotArticleActivity;
import com.rentarex.sat.ui.practice.result.PracticeResultActivity;
import com.rentarex.sat.ui.practice.write.PracticeWriteQuestionActivity;
import com.rentarex.sat.ui.test.report.MeasurementReportActivity;
import com.rentarex.sat.util.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zlc.season.rxdownload2.RxDownload;

@RunWith(RobolectricTestRunner.class)
public class CenterScreensTest {

    /**
     * Launches the screen with an empty intent and returns its decor view, so text and id lookups
     * cover the whole window.
     */
    private static <T extends Activity> View open(Class<T> screen) {
        return TestSupport.launch(screen, new Intent()).getWindow().getDecorView();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps a row (or a view of it) and returns what it started, checked to be screen. */
    private static Intent tap(View view, Class<?> screen) {
        // The started intent is taken right after the click, so this only suits taps that start a
        // screen at once.
        click(view);
        Intent started = nextStarted();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Picks the item of the toolbar's sort pop. */
    private static void sort(View screen, String item) {
        click(screen.findViewById(R.id.tv_right));
        // The sort menu is a popup window, not part of the screen's view tree, so it is reached
        // through the application's latest popup.
        click(row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item));
        // The toolbar's right text is expected to switch to the chosen sort item.
        assertEquals(item, text(screen, R.id.tv_right));
    }

    @Test
    public void collectedArticlesAndMaterialsEachOpens() {
        TabHost.login("13800000000");
        // Both collects are awaited before the screen opens, so its first load already holds them;
        // 101 shows in the default list and 201 only after sorting.
        call(HttpUtil.collect("101", 1, 1));
        call(HttpUtil.collect("201", 2, 1));
        View screen = open(CollectionActivity.class);
        assertEquals("101", tap(row(screen, "SAT阅读提分的五个方法"), HotArticleActivity.class).getStringExtra("id"));

        sort(screen, "热爱资料");
        Intent material = tap(row(screen, "SAT核心词汇表"), HotArticleActivity.class);
        assertEquals("201", material.getStringExtra("id"));
        // An item from the materials list opens the article screen with `isDownload` set.
        assertTrue(material.getBooleanExtra("isDownload", false));
    }

    @Test
    public void pointsBalanceHistoryAndTheServiceCall() {
        TabHost.login("13800000000");
        call(HttpUtil.shareRecord("1", "101", "1"));
        View screen = open(LeiBeanActivity.class);
        // 种子里3次打卡各2雷豆,加上刚才分享的5雷豆
        waitFor(() -> text(screen, R.id.tv_leidou_count).equals("11"));
        assertEquals("SAT学员", text(screen, R.id.tv_user_name));
        // The service call is a dial intent with the number prefilled, not a direct call.
        click(screen.findViewById(R.id.tv_call));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        // The detail screen is reached from the toolbar's right icon and launched with the intent
        // it started.
        View detail = TestSupport.launch(LeiBeanDetailActivity.class,
                tap(screen.findViewById(R.id.iv_right), LeiBeanDetailActivity.class)).getWindow().getDecorView();
        View share = row(detail, "分享");
        assertEquals("+5", text(share, R.id.tv_new_count));
        // The share row is dated today, formatted with the same pattern as the screen.
        assertEquals(DateUtil.formatDate(System.currentTimeMillis(), DateUtil.YYYY_MM_dd), text(share, R.id.tv_time));
        // Four records: the three seed check-ins and the share made above.
        waitFor(() -> ((RecyclerView) detail.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 4);
    }

    @Test
    public void downloadedFilesWithTitleAndDateARowOpensTheFile() {
        // The first open lacks the storage grant and must only toast; a second open after granting
        // shows the empty message.
        open(DownloadRecordActivity.class);
        assertEquals("没有读取存储的权限", TestSupport.waitForToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        View screen = open(DownloadRecordActivity.class);
        waitFor(() -> findText(screen, "您还没有下载过资料哦！") != null);

        boolean[] done = {false};
        // The download goes through RxDownload directly; the flag is set on its first emitted
        // record and polled.
        RxDownload.getInstance(RuntimeEnvironment.getApplication())
                .download(HeadUrlUtil.SATURL + "files/material/sat-words.pdf", null, null, "SAT核心词汇表")
                .subscribe(record -> done[0] = true);
        waitFor(() -> done[0]);
        // A fresh screen is opened so its list is read after the download exists.
        View row = row(open(DownloadRecordActivity.class), "SAT核心词汇表");
        // The date cell joins today's month and day, tab-padded bars and the downloaded status.
        assertEquals(DateUtil.formatDate(System.currentTimeMillis(), DateUtil.MM_dd) + "\t\t|\t\t已下载", text(row, R.id.tv_date));
        click(row);
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // 通过FileProvider交给别的应用:指向下载的文件
        try (Cursor file = RuntimeEnvironment.getApplication().getContentResolver().query(view.getData(), null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals("sat-words.pdf", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // The expected size is the length of the body the file is expected to hold, counted as
            // characters of an ASCII string.
            assertEquals("SAT file files/material/sat-words.pdf\n".length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
        // The view intent must carry NEW_TASK so it can start another app's activity.
        assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void practiceRecordsSingleAndRealViewResultAndContinue() {
        TabHost.login("13800000000");
        // One answer is posted to the real-practice set before opening, so its progress shows one
        // of three done after sorting.
        call(HttpUtil.practiceAnswer("og1-1", "C", 600, "all"));
        View screen = open(PracticeRecordActivity.class);
        View done = row(screen, "文法练习 第1套");
        assertEquals("共5题 ，完成5题", text(done, R.id.tv_progress));
        Intent result = tap(findText(done, "查看结果"), PracticeResultActivity.class);
        // The result screen gets both the record id and its remark.
        assertEquals("w1", result.getStringExtra("id"));
        assertEquals("p1", result.getStringExtra("remark"));
        View going = row(screen, "文法练习 第2套");
        assertEquals("共10题 ，完成3题", text(going, R.id.tv_progress));
        click(findText(going, "继续做题"));
        // Continuing fetches data before starting the question screen, so the started intent is
        // polled; the one-slot array lets the lambda keep it.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        Intent question = started[0];
        assertEquals(PracticeWriteQuestionActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("w2-4", question.getStringExtra("id"));
        // The remaining time passed on is 10800 less the 90 already used.
        assertEquals(10800 - 90, question.getIntExtra("time", 0));

        sort(screen, "真题练习");
        assertEquals("共3题 ，完成1题", text(row(screen, "OG 第1套"), R.id.tv_progress));
    }

    @Test
    public void testRecordsOpenTheirReportMessagesAndMyCourses() {
        TabHost.login("13800000000");
        View records = open(TestRecordActivity.class);
        // The row title is built from a fixed timestamp formatted in the local zone, so it matches
        // the screen in any time zone.
        View report = row(records, DateUtil.formatDate(1577808000000L, DateUtil.YYYY_MM_dd_HH_MM) + "\n测评结果");
        assertEquals("100", tap(report.findViewById(R.id.tv_see), MeasurementReportActivity.class).getStringExtra("id"));

        View messages = open(MessageActivity.class);
        // The tip icon shows for an unread message and is gone for a read one.
        assertEquals(View.VISIBLE, row(messages, "系统消息：\n欢迎使用SAT备考，每天打卡可获得雷豆。").findViewById(R.id.iv_tip).getVisibility());
        assertEquals(View.GONE, row(messages, "系统消息：\nBARRON真题已更新，快去练习吧。").findViewById(R.id.iv_tip).getVisibility());

        View courses = open(CenterCourseActivity.class);
        // `row` waits for each title, so these calls alone check both courses are listed.
        row(courses, "SAT阅读强化班");
        row(courses, "SAT一对一精品课");
    }

    /** Pulls the list down: the spinner turns until the answer stops it. */
    private static void pull(View screen) throws ReflectiveOperationException {
        SwipeRefreshLayout refresh = screen.findViewById(R.id.sw_refresh);
        // The helper is reflective, hence the checked exception on this method.
        TestSupport.pullToRefresh(refresh);
        waitFor(() -> !refresh.isRefreshing());
    }

    @Test
    public void refusedListsStopLoadingAndRefreshing() throws ReflectiveOperationException {
        View messages = open(MessageActivity.class);
        waitFor(() -> !messages.findViewById(R.id.iv_progress_lib).isShown());
        pull(messages);

        View collections = open(CollectionActivity.class);
        waitFor(() -> findText(collections, "没有数据哦") != null);
        pull(collections);
    }
}
