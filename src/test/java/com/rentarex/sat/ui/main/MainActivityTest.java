/*
 * Tests the main screen: the bottom buttons that switch fragments, the update offer that depends
 * on the server's version, and a banner that opens DealActivity. shown walks the fragment manager
 * and returns the class of the single visible fragment, failing if two are visible at once. It
 * returns null when none is visible.
 */
package com.rentarex.sat.ui.main;

import static com.rentarex.sat.TestSupport.click;
import static com.rentarex.sat.TestSupport.server;
import static com.rentarex.sat.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.rentarex.sat.R;
import com.rentarex.sat.TestSupport;
import com.rentarex.sat.http.HeadUrlUtil;
import com.rentarex.sat.ui.center.CenterFragment;
import com.rentarex.sat.ui.common.DealActivity;
import com.rentarex.sat.ui.practice.PracticeFragment;
import com.rentarex.sat.ui.test.TestFragment;
import com.rentarex.sat.ui.updateapk.UpdateApkPop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Class<?> shown(MainActivity main) {
        Class<?> shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertNull("one tab at a time", shown);
                shown = fragment.getClass();
            }
        }
        return shown;
    }

    @Test
    public void theTabButtonsSwitchTheScreens() {
        MainActivity main = TestSupport.launch(MainActivity.class, new Intent());
        assertEquals(MainFragment.class, shown(main));
        // Delivers a cancelled result for request code 1 before any tab is tapped, so the
        // switching below runs after that callback.
        Shadows.shadowOf(main).callOnActivityResult(1, Activity.RESULT_CANCELED, null);
        click(main.findViewById(R.id.nav_estimate));
        assertEquals(TestFragment.class, shown(main));
        click(main.findViewById(R.id.nav_review));
        assertEquals(PracticeFragment.class, shown(main));
        click(main.findViewById(R.id.nav_center));
        assertEquals(CenterFragment.class, shown(main));
        assertTrue(main.findViewById(R.id.nav_center).isSelected());
        click(main.findViewById(R.id.nav_main));
        assertEquals(MainFragment.class, shown(main));
    }

    @Test
    public void aNewerVersionIsOfferedAndTheSameOneIsNot() {
        TestSupport.launch(MainActivity.class, new Intent());
        // After the launch settles there must be no dialog at all: with the start data left
        // unchanged no update is offered.
        TestSupport.settle();
        assertNull(ShadowDialog.getLatestDialog());

        // Setting the start data's version to "1.6" before a second launch is what makes the
        // UpdateApkPop appear.
        server().start.version = "1.6";
        TestSupport.launch(MainActivity.class, new Intent());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateApkPop);
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop.isShowing());
        // Tapping update closes the pop and starts an ACTION_VIEW intent for
        // HeadUrlUtil.SHARE_DOWNLOAD.
        click(pop.findViewById(R.id.tv_update));
        assertFalse(pop.isShowing());
        Intent download = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(HeadUrlUtil.SHARE_DOWNLOAD, download.getDataString());
    }

    @Test
    public void aBannerOpensTheLinkPageWithItsUrl() {
        MainActivity main = TestSupport.launch(MainActivity.class, new Intent());
        // The banner's first child is its ViewPager, and the wait lasts until its adapter holds
        // the two banners.
        ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        // Jumps to the second banner without animation, so its page child can be tapped straight
        // away.
        pages.setCurrentItem(1, false);
        click(pages.getChildAt(1));
        Intent deal = TestSupport.nextStarted();
        assertEquals(DealActivity.class.getName(), deal.getComponent().getClassName());
        assertEquals("https://www.example.com/sat-summer-camp", deal.getStringExtra("url"));

        DealActivity page = TestSupport.launch(DealActivity.class, deal);
        WebView web = (WebView) page.findViewById(R.id.web_view);
        // DealActivity loads the url extra it was given into its WebView.
        assertEquals("https://www.example.com/sat-summer-camp", Shadows.shadowOf(web).getLastLoadedUrl());
    }
}
