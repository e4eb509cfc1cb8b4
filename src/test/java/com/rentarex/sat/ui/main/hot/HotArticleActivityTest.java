/*
 * Tests HotArticleActivity as reached from the home tabs: with a session, liking, collecting and
 * sharing a news article; without one, a refused like; and downloading a material file. openFirst
 * shows the home fragment, switches to the given tab, waits for the expected title in row 0, taps
 * it and launches the activity that tap started. myCollect asks HttpUtil for the collection list
 * directly, so collect state is checked on the server and not only on the icon.
 */
package com.rentarex.sat.ui.main.hot;

import static com.rentarex.sat.TabHost.findText;
import static com.rentarex.sat.TestSupport.click;
import static com.rentarex.sat.TestSupport.nextStarted;
import static com.rentarex.sat.TestSupport.server;
import static com.rentarex.sat.TestSupport.waitFor;
import static com.rentarex.sat.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rentarex.sat.R;
import com.rentarex.sat.TabHost;
import com.rentarex.sat.TestSupport;
import com.rentarex.sat.data.main.CommonPaperData;
import com.rentarex.sat.http.HeadUrlUtil;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.ui.main.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import cn.sharesdk.framework.ShareSDK;
import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadRecord;

@RunWith(RobolectricTestRunner.class)
public class HotArticleActivityTest {

    /** Taps the first row of a home tab's list, once it shows the stand-in's title, and opens what it starts. */
    private static HotArticleActivity openFirst(String tab, int page, String title) {
        // Each call builds a fresh host, so the tab name and page index must match each other
        // (热门资讯 is 0, 资料下载 is 1).
        TabHost host = TabHost.show(MainFragment.class);
        click(findText(host.findViewById(R.id.tab_layout), tab));
        RecyclerView list = ((ViewPager) host.findViewById(R.id.view_pager)).getChildAt(page).findViewById(R.id.rv_list);
        waitFor(() -> findText(list, title) != null && list.findViewHolderForAdapterPosition(0) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent open = nextStarted();
        assertEquals(HotArticleActivity.class.getName(), open.getComponent().getClassName());
        HotArticleActivity article = TestSupport.launch(HotArticleActivity.class, open);
        waitFor(() -> ((TextView) article.findViewById(R.id.tv_title)).length() > 0);
        return article;
    }

    private static List<CommonPaperData> myCollect() {
        // The subscribe callback cannot assign a local, so a one-element array holds the result
        // until waitFor sees it set.
        Object[] list = new Object[1];
        HttpUtil.getCollectionData(1, 1).subscribe(r -> list[0] = r.getData());
        waitFor(() -> list[0] != null);
        return (List<CommonPaperData>) list[0];
    }

    @Test
    public void aNewsItemOpensTheArticleToLikeCollectAndShare() {
        // Starts a session for this phone before opening, which the like and collect actions rely
        // on.
        TabHost.login("13800000000");
        HotArticleActivity article = openFirst("热门资讯", 0, "SAT阅读提分的五个方法");
        assertEquals("SAT阅读提分的五个方法", ((TextView) article.findViewById(R.id.tv_title)).getText().toString());
        WebView body = (WebView) article.findViewById(R.id.web_view);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("先读题干再读文章"));

        View like = article.findViewById(R.id.iv_like);
        click(like);
        assertEquals("点赞成功", waitForToast());
        assertTrue(like.isSelected());
        // The server's like record for user "1" now contains article "101".
        assertTrue(server().home.likes.get("1").contains("101"));

        View collect = article.findViewById(R.id.iv_collect);
        click(collect);
        // The icon only turns selected after the server answers, so the test waits instead of
        // asserting at once.
        waitFor(collect::isSelected);
        assertEquals("101", myCollect().get(0).getId());
        // A second tap removes the collection, and the list then comes back empty.
        click(collect);
        waitFor(() -> !collect.isSelected());
        assertTrue(myCollect().isEmpty());

        // The right-hand button opens the share dialog, whose list holds the share targets; the
        // first one is tapped.
        click(article.findViewById(R.id.iv_right));
        RecyclerView targets = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        waitFor(() -> targets.findViewHolderForAdapterPosition(0) != null);
        click(targets.findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // The shared link is HeadUrlUtil.SHARE_HOT followed by the article id.
        assertEquals(HeadUrlUtil.SHARE_HOT + "101", ShareSDK.getLastShared().get("titleUrl"));
    }

    @Test
    public void withoutASessionTheLikeIsRefused() {
        // No TabHost.login here, so there is no session.
        HotArticleActivity article = openFirst("热门资讯", 0, "SAT阅读提分的五个方法");
        click(article.findViewById(R.id.iv_like));
        assertEquals("请先登录", waitForToast());
        assertFalse(article.findViewById(R.id.iv_like).isSelected());
    }

    @Test
    public void aMaterialDownloadsItsFileWithItsTitle() throws Exception {
        HotArticleActivity material = openFirst("资料下载", 1, "SAT核心词汇表");
        View download = material.findViewById(R.id.tv_download);
        assertEquals(View.VISIBLE, download.getVisibility());
        click(download);
        assertEquals("下载完成，可在我的资料中查看", waitForToast());
        // The first download record keeps the material's title in extra1, and its save path and
        // name locate the file.
        DownloadRecord record = RxDownload.getInstance(RuntimeEnvironment.getApplication()).getTotalDownloadRecords().blockingFirst().get(0);
        assertEquals("SAT核心词汇表", record.getExtra1());
        // The saved file holds the body the server serves for that material's path.
        assertEquals("SAT file files/material/sat-words.pdf\n", new String(
                Files.readAllBytes(new File(record.getSavePath(), record.getSaveName()).toPath()), StandardCharsets.UTF_8));
    }
}
