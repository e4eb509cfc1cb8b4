/*
 * Checks that sharing a locked set on the practice tab's single-set page unlocks it only for a
 * logged-in user. writingSets opens the tab, waits for the server data, expands the first group
 * and returns its list. share taps the locked set at position 4 and picks the first platform in
 * the share pop-up. As a guest, the pop-up stays and the lock hint stays visible. After login, a
 * success dialog replaces the pop-up, the hint is hidden, the set can be started, and it is still
 * unlocked when the tab is opened again.
 */
package com.rentarex.sat.ui.practice;

import static com.rentarex.sat.TestSupport.click;
import static com.rentarex.sat.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rentarex.sat.R;
import com.rentarex.sat.TabHost;
import com.rentarex.sat.TestSupport;
import com.rentarex.sat.wedgit.share.SharePop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareUnlockTest {

    /** The single sets of the practice tab, the Writing group open (its locked set at position 4). */
    private static RecyclerView writingSets() {
        TabHost host = TabHost.show(PracticeFragment.class);
        // Page 0 of the pager holds the single sets.
        RecyclerView single = ((ViewPager) host.findViewById(R.id.view_pager)).getChildAt(0).findViewById(R.id.rv_list);
        // 分组先是默认的空组;服务器的套题和做题数一起到
        TextView doneNum = (TextView) host.findViewById(R.id.tv_done_num);
        // Both conditions must hold: a first row alone could still be the default empty group
        // shown before the server data arrives.
        waitFor(() -> doneNum.getText().length() > 0 && single.findViewHolderForAdapterPosition(0) != null);
        // Position 0 is the group header; expanding it brings its sets into view, and the wait on
        // position 4 makes sure the locked one is bound.
        click(single.findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> single.findViewHolderForAdapterPosition(4) != null);
        return single;
    }

    private static TextView dec(RecyclerView sets) {
        // The tv_dec label of the locked row carries the unlock hint; its visibility is what the
        // test reads as locked or unlocked.
        return sets.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tv_dec);
    }

    /** Taps the locked set and shares it to the first platform. */
    private static void share(RecyclerView sets) {
        click(sets.findViewHolderForAdapterPosition(4).itemView);
        // The cast fails if tapping the row opened anything other than the share pop-up.
        SharePop share = (SharePop) ShadowDialog.getLatestDialog();
        RecyclerView platforms = share.findViewById(R.id.rv_list);
        waitFor(() -> platforms.findViewHolderForAdapterPosition(0) != null);
        // Sharing finishes through the platform listener posted to the main looper, so its result
        // appears only after the looper runs.
        click(platforms.findViewHolderForAdapterPosition(0).itemView);
    }

    @Test
    public void sharingALockedSetUnlocksIt() {
        // 没登录:服务器不解锁,仍是锁着的
        RecyclerView guest = writingSets();
        share(guest);
        TestSupport.settle();
        // The share pop-up is still the latest dialog, so no success dialog followed the guest's
        // share.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SharePop);
        assertEquals(View.VISIBLE, dec(guest).getVisibility());

        TabHost.login("13800000000");
        RecyclerView sets = writingSets();
        assertEquals("(点击分享即可解锁)", dec(sets).getText().toString());
        share(sets);

        // The success dialog comes only after the posted share completion and the server reply, so
        // the test polls until another dialog replaces the pop-up.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof SharePop));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("分享成功，该套题已解锁", ((TextView) tip.findViewById(R.id.tv_tip)).getText().toString());
        assertEquals("+5雷豆", ((TextView) tip.findViewById(R.id.tv_share)).getText().toString());
        assertEquals(View.GONE, dec(sets).getVisibility());
        click(sets.findViewHolderForAdapterPosition(4).itemView);
        // The start button sits in the list's parent view, not in a row.
        Button start = ((View) sets.getParent()).findViewById(R.id.tv_start);
        assertTrue(start.isEnabled());
        assertEquals("开始练习", start.getText().toString());

        // 再打开练习页:仍是解锁的
        assertEquals(View.GONE, dec(writingSets()).getVisibility());
    }
}
