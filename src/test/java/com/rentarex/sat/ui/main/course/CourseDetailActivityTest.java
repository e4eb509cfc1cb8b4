/*
 * Tests the course screens reached from the home tab: a course's detail page with price, teacher
 * and booking, a free course that hides its price, and a section header that opens the whole
 * section in CourseMoreActivity. courses() opens the home fragment's course tab and waits until
 * the first two rows are bound; row 0 is the section header and row 1 the first course.
 * Glide.tearDown resets Glide after each test, and recordGlide maps each image view to the URL
 * loaded into it.
 */
package com.rentarex.sat.ui.main.course;

import static com.rentarex.sat.TabHost.findText;
import static com.rentarex.sat.TestSupport.click;
import static com.rentarex.sat.TestSupport.nextStarted;
import static com.rentarex.sat.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.rentarex.sat.R;
import com.rentarex.sat.TabHost;
import com.rentarex.sat.TestSupport;
import com.rentarex.sat.http.HeadUrlUtil;
import com.rentarex.sat.ui.common.DealActivity;
import com.rentarex.sat.ui.main.MainFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h640dp") // a phone's height: below the picture and the course, the pager needs room
public class CourseDetailActivityTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The home tab's course list, loaded; its rows tapped open the course screens. */
    private static RecyclerView courses() {
        TabHost host = TabHost.show(MainFragment.class);
        click(findText(host.findViewById(R.id.tab_layout), "提分课程"));
        RecyclerView courses = ((ViewPager) host.findViewById(R.id.view_pager)).getChildAt(2).findViewById(R.id.rv_list);
        // Waiting for the holder at position 1 ensures its itemView exists to be tapped.
        waitFor(() -> courses.getAdapter().getItemCount() == 6 && courses.findViewHolderForAdapterPosition(1) != null);
        return courses;
    }

    @Test
    public void tappingACourseShowsItsDetailTeachersAndBooking() {
        Map<View, Object> glide = TabHost.recordGlide();
        // Row 1 is the first course under the header, SAT阅读强化班.
        click(courses().findViewHolderForAdapterPosition(1).itemView);
        Intent open = nextStarted();
        assertEquals(CourseDetailActivity.class.getName(), open.getComponent().getClassName());
        CourseDetailActivity detail = TestSupport.launch(CourseDetailActivity.class, open);
        View root = detail.getWindow().getDecorView();
        // The class title is filled only once the detail data arrives, so the other fields are
        // read after this wait.
        waitFor(() -> text(root, R.id.tv_class_title).length() > 0);
        assertEquals("SAT阅读强化班", text(root, R.id.tv_course_name));
        assertEquals("2999", text(root, R.id.tv_price));
        assertEquals("已报人数：128人", text(root, R.id.tv_class_book));
        assertEquals("开班时间：2025-03-01", text(root, R.id.tv_class_time));
        waitFor(() -> glide.containsKey(root.findViewById(R.id.iv_class)));
        assertEquals(HeadUrlUtil.SATURL + "files/teacher/301.png", glide.get(root.findViewById(R.id.iv_class)));
        WebView intro = root.findViewById(R.id.web_view);
        // The course intro is loaded as HTML through loadDataWithBaseURL, so its text is checked
        // inside that data.
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("阅读强化班：精读与题型训练"));

        // The click goes to the parent of the tab's text view, which is the view that responds to
        // taps.
        click((View) findText(root.findViewById(R.id.tab_layout), "授课老师").getParent());
        ViewPager pages = root.findViewById(R.id.viewPager);
        // Choosing the teachers tab moves the detail pager to page 1.
        assertEquals(1, pages.getCurrentItem());
        waitFor(() -> findText(pages.getChildAt(1), "王老师") != null);
        assertNotNull(findText(pages.getChildAt(1), "十年SAT阅读教学经验。"));

        click(root.findViewById(R.id.tv_book));
        Intent deal = nextStarted();
        assertEquals(DealActivity.class.getName(), deal.getComponent().getClassName());
        // Booking opens DealActivity with the HeadUrlUtil.BAI_DU_SHANG_QIAO url as its extra.
        assertEquals(HeadUrlUtil.BAI_DU_SHANG_QIAO, deal.getStringExtra("url"));
    }

    @Test
    public void aFreeCourseHidesThePriceAndStartsAnyTime() {
        CourseDetailActivity detail = TestSupport.launch(CourseDetailActivity.class, new Intent().putExtra("id", "313"));
        View root = detail.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_class_title).length() > 0);
        assertEquals(View.GONE, root.findViewById(R.id.ll_price).getVisibility());
        assertEquals("开班时间：随时开班", text(root, R.id.tv_class_time));
    }

    @Test
    public void aSectionHeaderOpensTheWholeSection() {
        // Row 0 is the 人气课程 header, and tapping it opens CourseMoreActivity titled after that
        // section.
        click(courses().findViewHolderForAdapterPosition(0).itemView);
        Intent open = nextStarted();
        assertEquals(CourseMoreActivity.class.getName(), open.getComponent().getClassName());
        CourseMoreActivity more = TestSupport.launch(CourseMoreActivity.class, open);
        assertEquals("人气课程", text(more.getWindow().getDecorView(), R.id.tv_title_info));
        RecyclerView list = (RecyclerView) more.findViewById(R.id.rv_list);
        // The section holds three courses; the third is checked both by name and by the id "303"
        // its tap passes on.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        assertNotNull(findText(list, "SAT文法基础班"));

        click(list.findViewHolderForAdapterPosition(2).itemView);
        Intent detail = nextStarted();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("303", detail.getStringExtra("id"));
    }
}
