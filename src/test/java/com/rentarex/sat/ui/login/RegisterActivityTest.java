/*
 * Tests registration: phone number, SMS code and password, then the register button. A successful
 * registration logs the user in and opens the profile form, while a phone that is already taken or
 * a wrong code leaves the screen open with a toast. fill launches a new RegisterActivity on every
 * call and stores it in the field that type and the tests use.
 */
package com.rentarex.sat.ui.login;

import static com.rentarex.sat.TestSupport.click;
import static com.rentarex.sat.TestSupport.server;
import static com.rentarex.sat.TestSupport.waitFor;
import static com.rentarex.sat.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.rentarex.sat.R;
import com.rentarex.sat.TestSupport;
import com.rentarex.sat.data.user.UserData;
import com.rentarex.sat.data.user.UserRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private RegisterActivity activity;

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Phone, then a code sent by the stand-in, then the password. */
    private String fill(String phone, String psw) {
        // Because each call replaces activity, the second fill in the failure test starts from a
        // fresh screen.
        activity = TestSupport.launch(RegisterActivity.class, new Intent());
        ((CheckBox) activity.findViewById(R.id.agree)).setChecked(true);
        type(R.id.et_input_phone, phone);
        click(activity.findViewById(R.id.tv_code_view));
        waitFor(() -> server().lastCode(phone) != null);
        type(R.id.et_input_code, server().lastCode(phone));
        type(R.id.et_psw, psw);
        // The sent code is returned so a caller can type a different one.
        return server().lastCode(phone);
    }

    @Test
    public void registerCreatesTheAccountLogsInAndMovesOn() {
        fill("13700000000", "abc12");
        // A five-character password ("abc12") keeps the button disabled, and six characters
        // ("abc123") enable it.
        assertFalse(activity.findViewById(R.id.bt_register).isEnabled());
        type(R.id.et_psw, "abc123");
        assertTrue(activity.findViewById(R.id.bt_register).isEnabled());
        click(activity.findViewById(R.id.bt_register));
        waitFor(activity::isFinishing);
        UserData user = new UserRepository().getUser();
        assertEquals("13700000000", user.getPhone());
        assertEquals("abc123", user.getPassword());
        assertTrue(new UserRepository().isLogin());
        // a new account has no study profile yet
        assertEquals(CollectUserInfoActivity.class.getName(), TestSupport.waitForStarted());
    }

    @Test
    public void takenPhoneOrWrongCodeShowsTheMessageAndStays() {
        fill("13800000000", "abc123");
        click(activity.findViewById(R.id.bt_register));
        // 13800000000 is an account that already exists, which the other login tests also use.
        assertEquals("该手机号已注册", waitForToast());

        ShadowToast.reset();
        String code = fill("13700000000", "abc123");
        // Same choice of a code that cannot match the one sent.
        type(R.id.et_input_code, code.equals("000000") ? "111111" : "000000");
        click(activity.findViewById(R.id.bt_register));
        assertEquals("验证码错误", waitForToast());
        assertFalse(activity.isFinishing());
        // Neither failure stores a user.
        assertFalse(new UserRepository().isLogin());
    }
}
