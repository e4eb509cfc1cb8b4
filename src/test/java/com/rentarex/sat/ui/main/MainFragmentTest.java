/*
 * Tests the home tab, shown on its own through TabHost.show: banner images, the rotating notice,
 * the four inner tabs (news, downloads, courses, group), a course page rebuilding its view, and
 * news paging and refresh. TabHost.recordGlide returns a map from each view to the URL Glide was
 * asked to load into it, which is how images are checked. Glide.tearDown after each test resets
 * Glide's global state so loads from one test do not reach the next.
 */
package com.rentarex.sat.ui.main;

import static android.os.Looper.getMainLooper;
import static com.rentarex.sat.TabHost.findText;
import static com.rentarex.sat.TestSupport.click;
import static com.rentarex.sat.TestSupport.server;
import static com.rentarex.sat.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.rentarex.sat.R;
import com.rentarex.sat.TabHost;
import com.rentarex.sat.TestSupport;
import com.rentarex.sat.http.HeadUrlUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.rv_list);
    }

    private static String title(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not bound, so callers wait
        // for the holder before reading its title.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void bannerNoticesAndTheFourTabs() {
        // Recording starts before show so the first banner loads are captured.
        Map<View, Object> glide = TabHost.recordGlide();
        TabHost host = TabHost.show(MainFragment.class);
        ViewPager bannerPages = (ViewPager) ((ViewGroup) host.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> bannerPages.getAdapter() != null && glide.containsKey(bannerPages.getChildAt(0)));
        assertEquals(2, bannerPages.getAdapter().getCount());
        assertEquals(HeadUrlUtil.SATURL + "files/banner/1.png", glide.get(bannerPages.getChildAt(0)));

        TextView notice = (TextView) host.findViewById(R.id.tv_toast_copntent);
        waitFor(() -> notice.getText().length() > 0);
        assertEquals("3月SAT考试报名已开始", notice.getText().toString());
        // Advancing the main looper by three seconds swaps the notice to the second entry.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("BARRON真题已更新", notice.getText().toString());

        ViewPager pages = (ViewPager) host.findViewById(R.id.view_pager);
        click(findText(host.findViewById(R.id.tab_layout), "资料下载"));
        // The pager's child 1 is taken as the downloads page, matching the tab's position.
        RecyclerView downloads = list(pages.getChildAt(1));
        waitFor(() -> downloads.getAdapter().getItemCount() == 2 && downloads.findViewHolderForAdapterPosition(1) != null);
        assertEquals("SAT核心词汇表", title(downloads, 0));
        assertEquals("SAT数学公式汇总", title(downloads, 1));

        click(findText(host.findViewById(R.id.tab_layout), "提分课程"));
        RecyclerView courses = list(pages.getChildAt(2));
        // Six rows, which hold section headers such as 人气课程 and 精品课程 as well as the courses under
        // them.
        waitFor(() -> courses.getAdapter().getItemCount() == 6);
        assertNotNull(findText(courses, "人气课程"));
        assertNotNull(findText(courses, "SAT阅读强化班"));
        assertNotNull(findText(courses, "SAT数学冲刺班"));
        assertNotNull(findText(courses, "精品课程"));

        click(findText(host.findViewById(R.id.tab_layout), "小组"));
        // The group page is position 3 and shows only a placeholder text, with no list.
        assertEquals(3, pages.getCurrentItem());
        assertNotNull(findText(pages.getChildAt(3), "学习小组即将开放，敬请期待"));

        // 课程页的视图重建后列表照常加载
        FragmentManager pager = host.tab.getChildFragmentManager();
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so
        // position 2 finds the course fragment.
        Fragment course = pager.findFragmentByTag("android:switcher:" + R.id.view_pager + ":2");
        // Detaching and re-attaching destroys and recreates the fragment's view while keeping the
        // fragment, and the new view's list must fill with six rows again.
        pager.beginTransaction().detach(course).commitNow();
        pager.beginTransaction().attach(course).commitNow();
        RecyclerView again = list(course.getView());
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 6);
    }

    @Test
    public void newsListPagesAndRefreshes() throws Exception {
        TabHost host = TabHost.show(MainFragment.class);
        RecyclerView news = list(((ViewPager) host.findViewById(R.id.view_pager)).getChildAt(0));
        waitFor(() -> news.getAdapter().getItemCount() == 10 && news.findViewHolderForAdapterPosition(0) != null);
        assertEquals("SAT阅读提分的五个方法", title(news, 0));

        // Scrolling to the tenth row loads the next page, taking the count from 10 to 12.
        news.scrollToPosition(9);
        waitFor(() -> news.getAdapter().getItemCount() == 12);

        // With an empty news array on the server, a pull to refresh must leave only the empty-list
        // text.
        server().home.news = new JsonArray();
        TestSupport.pullToRefresh((SwipeRefreshLayout) host.findViewById(R.id.sw_refresh));
        waitFor(() -> findText(news, "没有数据哦") != null);
    }
}
