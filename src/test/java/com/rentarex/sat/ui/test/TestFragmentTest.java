/*
 * Checks which layout the measurement tab shows for each user, and what the report layout fills
 * in. open logs in, shows the tab and waits until ll_parent holds a layout. A user with no report
 * gets TestFristLayout. The seeded user gets TestSecondLayout with grade, rate, paper name, user
 * name and four section bars, and its share button sends to the first target, read back through
 * ShareSDK.getLastShared(). The last test detaches and reattaches the fragment to check its layout
 * is rebuilt. It then removes the fragment and logs in again, checking that the removed view is no
 * longer updated.
 */
package com.rentarex.sat.ui.test;

import static com.rentarex.sat.TabHost.findText;
import static com.rentarex.sat.TestSupport.click;
import static com.rentarex.sat.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentarex.sat.R;
import com.rentarex.sat.TabHost;
import com.rentarex.sat.TestSupport;
import com.rentarex.sat.data.user.UserRepository;
import com.rentarex.sat.http.HeadUrlUtil;
import com.rentarex.sat.wedgit.share.SharePop;
import com.rentarex.sat.wedgit.testlayout.TestFristLayout;
import com.rentarex.sat.wedgit.testlayout.TestSecondLayout;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TestFragmentTest {

    private static LinearLayout open(String phone) {
        TabHost.login(phone);
        LinearLayout parent = (LinearLayout) TabHost.show(TestFragment.class).findViewById(R.id.ll_parent);
        // The layout is added only after the user data arrives, so an empty ll_parent means not
        // loaded yet.
        waitFor(() -> parent.getChildCount() > 0);
        return parent;
    }

    private static int progress(ViewGroup layout, int id) {
        return ((ProgressBar) layout.findViewById(id)).getProgress();
    }

    @Test
    public void aUserWithoutAReportSeesTheFirstLayout() {
        LinearLayout parent = open("13900000000");
        assertTrue(parent.getChildAt(0) instanceof TestFristLayout);
        assertNotNull(findText(parent, "开始测评"));
    }

    @Test
    public void theLastReportShowsItsGradeRateAndBarsAndCanBeShared() {
        LinearLayout parent = open("13800000000");
        assertTrue(parent.getChildAt(0) instanceof TestSecondLayout);
        TextView grade = parent.findViewById(R.id.tv_score);
        waitFor(() -> grade.getText().length() > 0);
        // 24题对了18题: 18/24*120 = 90分
        assertEquals("90", grade.getText().toString());
        assertEquals("正确率75.00%，击败了0%的同学", ((TextView) parent.findViewById(R.id.tv_rate)).getText().toString());
        assertEquals("您本次测评卷为基础卷", ((TextView) parent.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("SAT学员", ((TextView) parent.findViewById(R.id.tv_name)).getText().toString());
        // The bars hold the per-section percentages of the seeded report.
        assertEquals(75, progress(parent, R.id.pb_math));
        assertEquals(50, progress(parent, R.id.pb_reading));
        assertEquals(80, progress(parent, R.id.pb_vocabulary));
        assertEquals(75, progress(parent, R.id.pb_writing));

        click(parent.findViewById(R.id.iv_share));
        SharePop pop = (SharePop) ShadowDialog.getLatestDialog();
        RecyclerView targets = pop.findViewById(R.id.rv_list);
        waitFor(() -> targets.findViewHolderForAdapterPosition(0) != null);
        assertNotNull(findText(targets, "分享到QQ空间"));
        click(targets.findViewHolderForAdapterPosition(0).itemView);
        // The pop-up closes on the tap itself, while the share completes later on the main looper,
        // hence the wait that follows.
        assertFalse(pop.isShowing());
        // Polls until the last recorded share came from the QQ platform; getLastShared returns
        // null until some share has been made.
        waitFor(() -> ShareSDK.getLastShared() != null && QQ.NAME.equals(ShareSDK.getLastShared().get("platform")));
        Map<String, Object> shared = ShareSDK.getLastShared();
        // The image URL is built from HeadUrlUtil.SATURL plus the share image path.
        assertEquals(HeadUrlUtil.SATURL + "files/share/app.png", shared.get("imageUrl"));
    }

    @Test
    public void aRecreatedTabShowsItsLayoutAndAClosedOneNoLongerRefreshes() {
        TabHost.login("13900000000");
        TabHost host = TabHost.show(TestFragment.class);
        LinearLayout first = (LinearLayout) host.findViewById(R.id.ll_parent);
        waitFor(() -> first.getChildCount() > 0);
        FragmentManager fragments = host.main.getSupportFragmentManager();
        // commitNow runs each transaction at once; detaching destroys the tab's view, and
        // attaching builds a new one.
        fragments.beginTransaction().detach(host.tab).commitNow();
        fragments.beginTransaction().attach(host.tab).commitNow();
        // ll_parent is looked up again because the old `first` view was dropped with the detach.
        LinearLayout parent = (LinearLayout) host.findViewById(R.id.ll_parent);
        waitFor(() -> parent.getChildCount() > 0);

        // 关掉测评页,再登录(发出刷新):它不再刷新
        fragments.beginTransaction().remove(host.tab).commitNow();
        new UserRepository().loginByPsw("13800000000", "sat123456").subscribe();
        waitFor(() -> "13800000000".equals(new UserRepository().getUser().getPhone()));
        // Lets the login's refresh run through before the removed view is checked.
        TestSupport.settle();
        // It still holds the no-report layout of 13900000000; a refresh would have switched to the
        // report layout of 13800000000.
        assertTrue(parent.getChildAt(0) instanceof TestFristLayout);
    }
}
