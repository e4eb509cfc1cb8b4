/*
 * Tests password login with a phone number or an e-mail address: when the login button is enabled,
 * the agreement check, what is stored for the user, where a successful login leads, and the two
 * agreement links. Each test launches a fresh LoginPswActivity through open and fills both fields
 * with type before acting.
 */
package com.rentarex.sat.ui.login;

import static com.rentarex.sat.TestSupport.click;
import static com.rentarex.sat.TestSupport.waitFor;
import static com.rentarex.sat.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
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

@RunWith(RobolectricTestRunner.class)
public class LoginPswActivityTest {

    private LoginPswActivity open() {
        return TestSupport.launch(LoginPswActivity.class, new Intent());
    }

    /**
     * Sets the password before the account; the button state is only asserted after both fields
     * hold their values.
     */
    private void type(LoginPswActivity activity, String account, String psw) {
        ((EditText) activity.findViewById(R.id.et_input_psw)).setText(psw);
        ((EditText) activity.findViewById(R.id.et_input_phone)).setText(account);
    }

    @Test
    public void loginWithPhoneStoresTheUserAndCloses() {
        LoginPswActivity activity = open();
        Button login = (Button) activity.findViewById(R.id.bt_login);
        type(activity, "1380000000", "sat123456");
        assertFalse(login.isEnabled());
        type(activity, "13800000000", "");
        assertFalse(login.isEnabled());
        type(activity, "13800000000", "sat123456");
        assertTrue(login.isEnabled());
        ((CheckBox) activity.findViewById(R.id.agree)).setChecked(true);
        click(login);
        waitFor(activity::isFinishing);
        UserData user = new UserRepository().getUser();
        assertEquals("13800000000", user.getPhone());
        // Unlike the SMS login, a password login stores the typed password on the user.
        assertEquals("sat123456", user.getPassword());
        assertEquals("1", user.getId());
        assertTrue(new UserRepository().isLogin());
        assertEquals(MainActivity.class.getName(), TestSupport.waitForStarted());
    }

    @Test
    public void loginWithEmail() {
        LoginPswActivity activity = open();
        type(activity, "newcomer@example.com", "sat123456");
        ((CheckBox) activity.findViewById(R.id.agree)).setChecked(true);
        click(activity.findViewById(R.id.bt_login));
        waitFor(activity::isFinishing);
        // The e-mail account is user "2" with isUserExtend 0, so it goes on to
        // CollectUserInfoActivity instead of MainActivity.
        assertEquals("2", new UserRepository().getUser().getId());
        assertEquals(0, new UserRepository().getUser().getIsUserExtend());
        assertEquals(CollectUserInfoActivity.class.getName(), TestSupport.waitForStarted());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStoresNoUser() {
        LoginPswActivity activity = open();
        type(activity, "13800000000", "wrong-password");
        ((CheckBox) activity.findViewById(R.id.agree)).setChecked(true);
        click(activity.findViewById(R.id.bt_login));
        // The toast carries the same failure text that a failed loginByPsw reports, and no user is
        // stored.
        assertEquals("账号或密码错误", waitForToast());
        assertFalse(new UserRepository().isLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loginWithoutAgreementAsksToAcceptItFirst() {
        LoginPswActivity activity = open();
        type(activity, "13800000000", "sat123456");
        click(activity.findViewById(R.id.bt_login));
        // This screen's agreement message is worded differently from the one LoginActivity shows.
        assertEquals("请您先阅读并同意隐私政策及用户协议", waitForToast());
        assertFalse(new UserRepository().isLogin());
    }

    @Test
    public void agreementLinksOpenTheAgreementAndThePrivacyPolicy() {
        LoginPswActivity activity = open();
        TextView protocol = (TextView) activity.findViewById(R.id.protocol);
        // Collects every ClickableSpan across the whole protocol text; the assertions below expect
        // exactly two, the user agreement first and the privacy policy second.
        ClickableSpan[] spans = ((Spanned) protocol.getText()).getSpans(0, protocol.getText().length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        String[] texts = new String[2];
        for (int i = 0; i < 2; i++) {
            // The span's onClick is called directly, and each click must start UserActivity;
            // launching that intent shows which text the page displays.
            spans[i].onClick(protocol);
            Intent intent = TestSupport.nextStarted();
            assertEquals(UserActivity.class.getName(), intent.getComponent().getClassName());
            UserActivity page = TestSupport.launch(UserActivity.class, intent);
            texts[i] = ((TextView) page.findViewById(R.id.tv_content)).getText().toString();
        }
        assertEquals(activity.getString(R.string.str_user_protocol), texts[0]);
        assertEquals(activity.getString(R.string.str_privacy_protocol), texts[1]);
    }
}
