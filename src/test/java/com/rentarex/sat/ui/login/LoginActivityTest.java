/*
 * Tests the SMS-code login screen: when the code button is enabled, its 60-second countdown, the
 * agreement checkbox, and which screen follows a login. Outcomes are read back through
 * UserRepository's stored user and through TestSupport.waitForStarted, which gives the class name
 * of the next started activity. The two accounts lead to different next screens, depending on the
 * isUserExtend value they store.
 */
package com.rentarex.sat.ui.login;

import static android.os.Looper.getMainLooper;
import static com.rentarex.sat.TestSupport.click;
import static com.rentarex.sat.TestSupport.server;
import static com.rentarex.sat.TestSupport.waitFor;
import static com.rentarex.sat.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.rentarex.sat.R;
import com.rentarex.sat.TestSupport;
import com.rentarex.sat.data.user.UserData;
import com.rentarex.sat.data.user.UserRepository;
import com.rentarex.sat.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity open(String phone) {
        LoginActivity activity = TestSupport.launch(LoginActivity.class, new Intent());
        ((EditText) activity.findViewById(R.id.et_input_phone)).setText(phone);
        return activity;
    }

    /** Taps the code button and returns the code the stand-in sent. */
    private String sendCode(LoginActivity activity, String phone) {
        click(activity.findViewById(R.id.tv_code_view));
        waitFor(() -> server().lastCode(phone) != null);
        return server().lastCode(phone);
    }

    private void login(LoginActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.et_input_code)).setText(code);
        click(activity.findViewById(R.id.bt_login));
    }

    @Test
    public void smsLoginCountsDownStoresTheUserAndOpensTheProfileForm() {
        LoginActivity activity = open("1390000000");
        TextView codeView = (TextView) activity.findViewById(R.id.tv_code_view);
        assertFalse(codeView.isEnabled());
        ((EditText) activity.findViewById(R.id.et_input_phone)).setText("13900000000");
        assertTrue(codeView.isEnabled());

        String code = sendCode(activity, "13900000000");
        // The countdown text only appears after the code request returns, hence the wait.
        waitFor(() -> codeView.getText().toString().equals("60秒重发"));
        assertFalse(codeView.isEnabled());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals(activity.getString(R.string.pop_tip_code),
                ((TextView) tip.findViewById(R.id.tv_tip)).getText().toString());
        // Advancing the main looper's clock by 61 seconds carries the countdown past its 60
        // seconds without real waiting, so the end toast and the reset button can be checked at
        // once.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("计时结束", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", codeView.getText().toString());
        assertTrue(codeView.isEnabled());

        ((CheckBox) activity.findViewById(R.id.agree)).setChecked(true);
        login(activity, code);
        waitFor(activity::isFinishing);
        UserData user = new UserRepository().getUser();
        assertEquals("2", user.getId());
        assertEquals(0, user.getIsUserExtend());
        // An SMS login leaves no password on the stored user.
        assertNull(user.getPassword());
        // isUserExtend 0: the study profile form
        assertEquals(CollectUserInfoActivity.class.getName(), TestSupport.waitForStarted());
    }

    @Test
    public void wrongCodeOrNoAgreementStaysThenTheRightCodeGoesToMain() {
        LoginActivity activity = open("13800000000");
        String code = sendCode(activity, "13800000000");
        // The agreement box is still unchecked, so the login is refused before the code is looked
        // at.
        login(activity, code);
        assertEquals("请先阅读并同意用户协议与隐私政策", waitForToast());

        // Clears the recorded toasts so the next waitForToast cannot pick up the agreement message
        // again.
        ShadowToast.reset();
        ((CheckBox) activity.findViewById(R.id.agree)).setChecked(true);
        // Chooses a code that differs from the real one in the same way as the other tests:
        // "111111" when the real code is "000000", otherwise "000000".
        login(activity, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", waitForToast());
        assertFalse(activity.isFinishing());
        // A rejected code stores no user.
        assertFalse(new UserRepository().isLogin());

        login(activity, code);
        waitFor(activity::isFinishing);
        assertEquals("1", new UserRepository().getUser().getId());
        // This account stores isUserExtend 1 and goes to MainActivity, whereas the first test's 0
        // leads to the profile form.
        assertEquals(1, new UserRepository().getUser().getIsUserExtend());
        assertEquals(MainActivity.class.getName(), TestSupport.waitForStarted());
    }
}
