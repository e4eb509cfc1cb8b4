/*
 * Robolectric tests drive the forgotten-password screen through its three steps (account,
 * verification code, new password), which all reuse one input field and one button while the title
 * text changes. Each test then checks the outcome on the server side by running a real password
 * login through UserRepository. The helpers read the shared activity field, so a test must assign
 * it by launching ForgetPswActivity before it calls step or title.
 */
package com.rentarex.sat.ui.login;

import static com.rentarex.sat.TestSupport.click;
import static com.rentarex.sat.TestSupport.server;
import static com.rentarex.sat.TestSupport.waitFor;
import static com.rentarex.sat.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.rentarex.sat.R;
import com.rentarex.sat.TestSupport;
import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.data.user.LoginData;
import com.rentarex.sat.data.user.UserRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ForgetPswActivityTest {

    private ForgetPswActivity activity;

    private String title() {
        return ((TextView) activity.findViewById(R.id.tv_title_info)).getText().toString();
    }

    /** Types into the step shown and taps its button. */
    private void step(String text) {
        ((EditText) activity.findViewById(R.id.et_input)).setText(text);
        // The same et_input and bt_next serve every step, so what the typed text means depends on
        // the title shown at the moment of the tap.
        click(activity.findViewById(R.id.bt_next));
    }

    /** Steps one and two: the code goes to the phone or e-mail and is entered. */
    private void sendAndEnterCode(String account) {
        assertEquals("忘记密码", title());
        step(account);
        // Sending the code only moves to the code step after the server answers, so the title has
        // to be polled rather than asserted at once.
        waitFor(() -> title().equals("填写验证码"));
        // lastCode(account) is the code the server recorded for exactly this account, so the phone
        // and e-mail tests each read their own.
        step(server().lastCode(account));
        // Unlike the first step, the title is asserted with no wait after the code is entered.
        assertEquals("重置密码", title());
    }

    /** "ok", or the message of a failed password login. */
    private static String login(String account, String psw) {
        String[] result = new String[1];
        new UserRepository().loginByPsw(account, psw).subscribeWith(new AweSomeSubscriber<LoginData>() {
            @Override
            public void _onNext(LoginData loginData) {
                result[0] = "ok";
            }

            @Override
            public void _onError(int code, String msg) {
                result[0] = msg;
            }
        });
        waitFor(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void resetByPhoneFromTheLoginScreen() {
        LoginActivity login = TestSupport.launch(LoginActivity.class, new Intent());
        click(login.findViewById(R.id.to_forget_psw));
        // The intent LoginActivity started for a result is captured and reused to launch
        // ForgetPswActivity, so both sides share the same request.
        ShadowActivity.IntentForResult forResult = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(ForgetPswActivity.class.getName(), forResult.intent.getComponent().getClassName());
        activity = TestSupport.launch(ForgetPswActivity.class, forResult.intent);

        sendAndEnterCode("13800000000");
        step("newpass1");
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Robolectric does not hand the result back by itself; receiveResult gives RESULT_OK to
        // LoginActivity, which is what makes it show the tip dialog read next.
        shadowOf(login).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        assertEquals("修改成功，请重新登录",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip)).getText().toString());

        // The new password works and the earlier "sat123456" is refused, proving the reset was
        // stored.
        assertEquals("ok", login("13800000000", "newpass1"));
        assertEquals("账号或密码错误", login("13800000000", "sat123456"));
    }

    @Test
    public void resetByEmail() {
        activity = TestSupport.launch(ForgetPswActivity.class, new Intent());
        ((EditText) activity.findViewById(R.id.et_input)).setText("newcomer@example");
        // An address with no dot after the @ leaves the button disabled; sendAndEnterCode then
        // overwrites the field with the full address.
        assertFalse(activity.findViewById(R.id.bt_next).isEnabled());
        sendAndEnterCode("newcomer@example.com");
        step("newpass2");
        waitFor(activity::isFinishing);
        assertEquals("ok", login("newcomer@example.com", "newpass2"));
        assertEquals("账号或密码错误", login("newcomer@example.com", "sat123456"));
    }

    @Test
    public void wrongCodeShowsTheMessageAndStays() {
        activity = TestSupport.launch(ForgetPswActivity.class, new Intent());
        step("13900000000");
        waitFor(() -> title().equals("填写验证码"));
        // Picks a code that cannot match the one sent: "111111" if the sent code is "000000",
        // otherwise "000000".
        step(server().lastCode("13900000000").equals("000000") ? "111111" : "000000");
        step("newpass3");
        // The wrong code is only reported after the new password is submitted, not at the code
        // step.
        assertEquals("验证码错误", waitForToast());
        assertFalse(activity.isFinishing());
        // The old password still logs in, so the failed reset changed nothing.
        assertEquals("ok", login("13900000000", "sat123456"));
    }
}
