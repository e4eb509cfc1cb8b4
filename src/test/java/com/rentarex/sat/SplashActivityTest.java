package com.rentarex.sat;

import static android.os.Looper.getMainLooper;
import static com.rentarex.sat.TestSupport.click;
import static com.rentarex.sat.TestSupport.launch;
import static com.rentarex.sat.TestSupport.server;
import static com.rentarex.sat.TestSupport.waitFor;
import static com.rentarex.sat.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.rentarex.sat.data.user.UserData;
import com.rentarex.sat.data.user.UserRepository;
import com.rentarex.sat.http.HeadUrlUtil;
import com.rentarex.sat.ui.common.DealActivity;
import com.rentarex.sat.ui.login.LoginPswActivity;
import com.rentarex.sat.ui.main.MainActivity;
import com.rentarex.sat.util.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void tearDown() {
        // Removes the Glide listener that recordGlide installs and the test clock, so later tests
        // get real Glide and real schedulers.
        Glide.tearDown();
        RxJavaPlugins.reset();
    }

    /** The start as Android does it: the manifest's launcher intent. */
    private static SplashActivity start() {
        Intent launcher = TestSupport.launcherIntent();
        // Confirms that the manifest's launcher is SplashActivity before starting it.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = launch(SplashActivity.class, launcher);
        // Runs the work that launch posted to the main looper, such as showing the dialog
        // fragment.
        shadowOf(getMainLooper()).idle();
        return splash;
    }

    private static void saveAccount(String psw) {
        // Marks the protocol as agreed, so the dialog does not hold up the start.
        SharedPreferencesUtils.setIsShowProtocol(false);
        UserData user = new UserData();
        user.setPhone("13800000000");
        user.setPsw(psw);
        new UserRepository().saveUser(user, false);
    }

    @Test
    public void firstStartShowsTheProtocolUntilItIsAgreed() {
        SplashActivity splash = start();
        // Uses the tag that UserPop.showDialog passes to show.
        DialogFragment pop = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("UserPop");
        assertTrue(pop.getDialog().isShowing());
        click(pop.getDialog().findViewById(R.id.tv_agree));
        assertEquals(LoginPswActivity.class.getName(), TestSupport.waitForStarted());
        assertTrue(splash.isFinishing());

        // A second start in the same test: the flag saved by agreeing means no dialog appears and
        // login opens directly.
        SplashActivity again = start();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("UserPop"));
        assertEquals(LoginPswActivity.class.getName(), TestSupport.waitForStarted());
    }

    @Test
    public void savedAccountLogsInShowsTheAdvertAndCountsDownToMain() {
        // Must run before the advert loads, so the global listener sees its image.
        Map<View, Object> glide = TabHost.recordGlide();
        // Matches the seed accounts' password, so the server accepts the login.
        saveAccount("sat123456");
        start();
        Intent[] next = new Intent[1];
        // The login answer arrives from an io thread, so the started intent is polled while the
        // looper runs.
        waitFor(() -> (next[0] = TestSupport.nextStarted()) != null);
        assertEquals(AdActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(new UserRepository().isLogin());

        // 倒计时在测试时钟上
        TestScheduler clock = new TestScheduler();
        // Installed before AdActivity launches, so its count-down moves only when the test
        // advances the clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        AdActivity ad = launch(AdActivity.class, next[0]);
        // Runs the tasks due at time zero without advancing the clock.
        clock.triggerActions();
        // The first page inside the banner's ViewPager, which is the view Glide loads into.
        View page = ((ViewPager) ((ViewGroup) ad.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0);
        waitFor(() -> glide.containsKey(page));
        assertEquals(HeadUrlUtil.SATURL + "files/ad/start.png", glide.get(page));
        TextView jump = (TextView) ad.findViewById(R.id.tv_jump);
        // The count-down starts at 3.
        waitFor(() -> "跳过3".equals(jump.getText().toString()));
        // the advert's image opens the link page
        click(page);
        Intent deal = TestSupport.nextStarted();
        assertEquals(DealActivity.class.getName(), deal.getComponent().getClassName());
        assertEquals(HeadUrlUtil.BAI_DU_SHANG_QIAO, deal.getStringExtra("url"));
        // at 0 the count-down opens main
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        waitFor(() -> "跳过1".equals(jump.getText().toString()));
        assertNull(TestSupport.nextStarted());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        waitFor(ad::isFinishing);
        assertEquals(MainActivity.class.getName(), TestSupport.waitForStarted());

        // A second advert from the same intent checks that the skip button opens main at once,
        // without advancing the clock.
        AdActivity skipped = launch(AdActivity.class, next[0]);
        click(skipped.findViewById(R.id.tv_jump));
        assertTrue(skipped.isFinishing());
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void withoutAnAdvertMainOpens() {
        // With no advert in the start answer, the splash screen goes straight to main.
        server().start.advert = null;
        saveAccount("sat123456");
        start();
        assertEquals(MainActivity.class.getName(), TestSupport.waitForStarted());
    }

    @Test
    public void aSavedAccountTheServerRefusesLeadsToLogin() {
        // A password different from the server's, so the login is refused with a toast and the
        // login screen opens.
        saveAccount("changed-elsewhere");
        start();
        assertEquals("账号或密码错误", waitForToast());
        assertEquals(LoginPswActivity.class.getName(), TestSupport.waitForStarted());
    }
}
