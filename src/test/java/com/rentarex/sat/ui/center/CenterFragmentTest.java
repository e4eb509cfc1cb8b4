/*
 * Drives the personal center tab end to end. The login gives it the seed account, then the test
 * reads the name, the avatar URL handed to Glide and the grid entries. The avatar change is run
 * through the two-screen picker flow in `pickAPicture`, and the test waits for the stored user
 * image and the Glide model to change. It also checks that each grid entry starts its screen with
 * the right title. A refused or failed upload must show its toast and leave the stored image as it
 * was.
 */
package com.rentarex.sat.ui.center;

import static com.rentarex.sat.TestSupport.click;
import static com.rentarex.sat.TestSupport.nextStarted;
import static com.rentarex.sat.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rentarex.sat.R;
import com.rentarex.sat.TabHost;
import com.rentarex.sat.TestSupport;
import com.rentarex.sat.cammer.PictureSelectActivity;
import com.rentarex.sat.data.user.UserRepository;
import com.rentarex.sat.http.HeadUrlUtil;
import com.rentarex.sat.ui.center.collection.CollectionActivity;
import com.rentarex.sat.ui.center.download.DownloadRecordActivity;
import com.rentarex.sat.ui.center.leibean.LeiBeanActivity;
import com.rentarex.sat.ui.center.message.MessageActivity;
import com.rentarex.sat.ui.center.practicerecord.PracticeRecordActivity;
import com.rentarex.sat.ui.center.setting.SettingActivity;
import com.rentarex.sat.ui.center.testrecord.TestRecordActivity;
import com.rentarex.sat.ui.center.wrongtopic.WrongTopicActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CenterFragmentTest {

    /**
     * Glide keeps a singleton; tearing it down after each test means the next test builds a fresh
     * one and its loads are recorded from scratch.
     */
    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void nameAvatarGridAndANewAvatarUploaded() throws Exception {
        // Set up before the fragment is shown so the avatar's first load is caught; each view maps
        // to the model it was last given, read below as a URL string.
        Map<View, Object> glide = TabHost.recordGlide();
        TabHost.login("13800000000");
        TabHost host = TabHost.show(CenterFragment.class);
        View head = host.findViewById(R.id.iv_head);
        assertEquals("SAT学员", ((TextView) host.findViewById(R.id.tv_name)).getText().toString());
        // Image loads are asynchronous, so the avatar's entry only appears after polling.
        waitFor(() -> glide.containsKey(head));
        // The expected model is the server base URL joined to the seed user's relative image path.
        assertEquals(HeadUrlUtil.SATURL + "files/head/1.png", glide.get(head));
        assertNotNull(TabHost.findText(host.findViewById(R.id.rv_list), "更多设置"));

        pickAPicture(host);
        // The upload answers asynchronously; the stored user is polled until its image path is no
        // longer the seed one.
        waitFor(() -> !"files/head/1.png".equals(new UserRepository().getUser().getImage()));
        String image = new UserRepository().getUser().getImage();
        // The new path keeps the seed's prefix with a suffix after a dash, so it differs from the
        // old path.
        assertTrue(image.startsWith("files/head/1-"));
        // The avatar must be reloaded with the new path, not just saved.
        waitFor(() -> glide.get(head).equals(HeadUrlUtil.SATURL + image));
    }

    /** Taps the avatar, picks a picture from the album and hands it back to the tab. */
    private static void pickAPicture(TabHost host) throws Exception {
        // Two hops: the tab starts the picker screen, and the picker starts a system pick; each
        // result is fed back by hand in reverse order.
        click(host.findViewById(R.id.iv_head));
        Intent select = nextStarted();
        assertEquals(PictureSelectActivity.class.getName(), select.getComponent().getClassName());
        PictureSelectActivity picker = TestSupport.launch(PictureSelectActivity.class, select);
        click(picker.findViewById(R.id.tv_album));
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 40×40 PNG is written into the cache dir so the returned Uri points at decodable
        // image data.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The pick result carries the file Uri; the picker must answer OK with a result intent and
        // finish.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());

        // The result is delivered for the original `select` intent so the host activity matches it
        // to the request the tab made.
        shadowOf(host.main).receiveResult(select, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    @Test
    public void eachEntryOfTheGridOpensItsScreen() {
        TabHost.login("13800000000");
        // Without this grant the download screen toasts a missing-permission message instead of
        // opening normally.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        TabHost host = TabHost.show(CenterFragment.class);
        RecyclerView grid = (RecyclerView) host.findViewById(R.id.rv_list);
        // Index i of `screens` and `titles` describe grid position i; the first two positions both
        // open `WrongTopicActivity` but show different titles.
        Class<?>[] screens = {WrongTopicActivity.class, WrongTopicActivity.class, CollectionActivity.class, LeiBeanActivity.class,
                DownloadRecordActivity.class, PracticeRecordActivity.class, TestRecordActivity.class, MessageActivity.class, SettingActivity.class};
        String[] titles = {"错题本", "生词本", "收藏夹", "我的雷豆", "我的资料", "练习记录", "测评记录", "消息中心", "更多设置"};
        for (int i = 0; i < screens.length; i++) {
            // Looking up by adapter position needs all nine items laid out; a null holder here
            // fails with an exception.
            click(grid.findViewHolderForAdapterPosition(i).itemView);
            Intent started = nextStarted();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            Activity screen = TestSupport.launch((Class<? extends Activity>) screens[i], started);
            assertEquals(titles[i], ((TextView) screen.findViewById(R.id.tv_title_info)).getText().toString());
        }
    }

    @Test
    public void anUploadTheServerRefusesOrThatFailsShowsWhy() throws Exception {
        TabHost.login("13800000000");
        TabHost host = TabHost.show(CenterFragment.class);
        // With the cookie gone the upload is refused and the screen must ask the user to log in.
        com.rentarex.sat.http.RetrofitProvider.clearCookie();   // 登录已失效
        pickAPicture(host);
        assertEquals("请先登录", TestSupport.waitForToast());
        // Cleared so the next wait sees only the toast from the failed network upload.
        ShadowToast.reset();
        TestSupport.withoutServer(() -> {   // 网络不通
            pickAPicture(host);
            assertEquals("上传失败", TestSupport.waitForToast());
        });
        // Neither failure may touch the stored user's image path.
        assertEquals("files/head/1.png", new UserRepository().getUser().getImage());
    }
}
