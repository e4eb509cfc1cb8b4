/*
 * Exercises the settings screen row by row, with positions 1–3 editing nickname, phone and
 * password through pops. The rows at 6–9 and 11 cover WeChat, feedback, update check, agreements
 * and cache. The screen is launched once per test after logging in, and rows are fetched by
 * adapter position after waiting for binding. A change confirmed by the server shows a tip dialog
 * read by `tip`, and a refused one shows the server's message. A password change or logout sends
 * the user to the login screen and finishes settings.
 */
package com.rentarex.sat.ui.center;

import static com.rentarex.sat.TestSupport.click;
import static com.rentarex.sat.TestSupport.nextStarted;
import static com.rentarex.sat.TestSupport.server;
import static com.rentarex.sat.TestSupport.waitFor;
import static com.rentarex.sat.TestSupport.waitForStarted;
import static com.rentarex.sat.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentarex.sat.R;
import com.rentarex.sat.TabHost;
import com.rentarex.sat.TestSupport;
import com.rentarex.sat.data.user.LoginData;
import com.rentarex.sat.data.user.UserRepository;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.ui.center.setting.FeedBackActivity;
import com.rentarex.sat.ui.center.setting.SettingActivity;
import com.rentarex.sat.ui.login.LoginPswActivity;
import com.rentarex.sat.ui.login.UserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * A 1000dp-tall screen lets every row up to position 11 be laid out, so
 * `findViewHolderForAdapterPosition` can return it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SettingActivityTest {

    /**
     * Set by `open`; each helper below reads rows from this instance.
     */
    private SettingActivity settings;

    private void open() {
        TabHost.login("13800000000");
        settings = TestSupport.launch(SettingActivity.class, new Intent());
    }

    private View row(int position) {
        RecyclerView list = (RecyclerView) settings.findViewById(R.id.rv_list);
        // Rows bind after the list is loaded, so the holder is polled before use.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String content(int position) {
        return ((TextView) row(position).findViewById(R.id.tv_content)).getText().toString();
    }

    /** Taps the row and returns the pop it opens. */
    private View pop(int position) {
        click(row(position));
        // Edit forms are popup windows, reached through the application's latest popup rather than
        // the screen's views.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void type(View pop, int id, String text) {
        ((EditText) pop.findViewById(id)).setText(text);
    }

    /** Waits for the tip to say text. */
    private static void tip(String text) {
        // The tip is a dialog; the wait also needs the text because an earlier tip may still be
        // the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && text.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip)).getText().toString()));
    }

    @Test
    public void nicknamePhoneAndPasswordChangedThenLogInAgain() {
        open();
        assertEquals("SAT学员", content(1));
        View pop = pop(1);
        // OK stays disabled until a nickname is typed.
        assertFalse(pop.findViewById(R.id.tv_ok).isEnabled());
        type(pop, R.id.input_nickname, "新昵称");
        click(pop.findViewById(R.id.tv_ok));
        waitFor(() -> content(1).equals("新昵称"));
        tip("更换成功");
        assertEquals("新昵称", new UserRepository().getUser().getNickname());

        pop = pop(2);
        type(pop, R.id.input_phone, "13700000000");
        click(pop.findViewById(R.id.tv_code_view));
        // The verification code is read back from what the server helper recorded for the new
        // number.
        waitFor(() -> server().lastCode("13700000000") != null);
        type(pop, R.id.et_input_code, server().lastCode("13700000000"));
        click(pop.findViewById(R.id.tv_ok));
        // The new phone shows masked, with its middle four digits as stars.
        waitFor(() -> content(2).equals("137****0000"));
        tip("更换成功");

        pop = pop(3);
        type(pop, R.id.input_psw_orign, "sat123456");
        type(pop, R.id.input_psw_new, "new123456");
        type(pop, R.id.input_psw_new_again, "new123456");
        click(pop.findViewById(R.id.tv_ok));
        tip("更换成功\n请重新登录！");
        // A password change sends the user to the login screen and finishes settings.
        assertEquals(LoginPswActivity.class.getName(), waitForStarted());
        assertTrue(settings.isFinishing());
        LoginData[] login = new LoginData[1];
        // Logging in with the new phone and the new password returns code 0, so both changes were
        // stored by the server.
        HttpUtil.loginByPsw("13700000000", "new123456").subscribe(data -> login[0] = data);
        waitFor(() -> login[0] != null);
        assertEquals(0, login[0].getCode());
    }

    @Test
    public void aRefusedChangeShowsTheMessage() {
        open();
        View pop = pop(1);
        type(pop, R.id.input_nickname, "新同学");   // 另一个账号的昵称
        click(pop.findViewById(R.id.tv_ok));
        tip("该昵称已被使用");
        // The refused name is not applied to the row.
        assertEquals("SAT学员", content(1));

        pop = pop(3);
        type(pop, R.id.input_psw_orign, "wrong1234");
        type(pop, R.id.input_psw_new, "new123456");
        type(pop, R.id.input_psw_new_again, "new123456");
        click(pop.findViewById(R.id.tv_ok));
        tip("原密码错误");
    }

    @Test
    public void weChatFeedbackUpdateCheckAgreementsAndClearCache() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached");
        // A 3 × 1024 byte file makes the cache row read "3KB".
        Files.write(cached.toPath(), new byte[3 * 1024]);
        open();
        click(row(6));
        assertEquals("微信号已复制成功，即将进入微信", waitForToast());
        ClipboardManager clipboard = (ClipboardManager) settings.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("sat_kefu_demo", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent[] weixin = new Intent[1];
        // The WeChat intent is started after the toast, so it is polled rather than taken at once.
        waitFor(() -> (weixin[0] = nextStarted()) != null);
        assertEquals("weixin://", weixin[0].getDataString());

        click(row(7));
        Intent open = nextStarted();
        assertEquals(FeedBackActivity.class.getName(), open.getComponent().getClassName());
        FeedBackActivity feedback = TestSupport.launch(FeedBackActivity.class, open);
        ((EditText) feedback.findViewById(R.id.et_input)).setText("希望增加更多真题");
        // Reset so the wait returns the feedback toast and not the WeChat one.
        ShadowToast.reset();
        click(feedback.findViewById(R.id.tv_right_2));
        assertEquals("感谢您的反馈", waitForToast());

        ShadowToast.reset();
        click(row(8));
        assertEquals("当前已是最新版本", waitForToast());
        click(row(9));
        assertEquals(UserActivity.class.getName(), nextStarted().getComponent().getClassName());

        assertEquals("3KB", content(11));
        click(row(11));
        // The tip repeats the size cleared; afterwards the row reads "0" and the file is gone.
        tip("清楚缓存3KB");
        assertEquals("0", content(11));
        assertFalse(cached.exists());
    }

    @Test
    public void logOutClearsTheUserAndOpensTheLogin() {
        open();
        // Logging out must clear the stored login as well as open the login screen.
        click(settings.findViewById(R.id.tv_loginout));
        assertEquals(LoginPswActivity.class.getName(), waitForStarted());
        assertFalse(new UserRepository().isLogin());
        assertTrue(settings.isFinishing());
    }
}
