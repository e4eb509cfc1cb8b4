/*
 * Walks the profile questionnaire shown after logging in with the seed account that has no profile
 * yet. Each step is read from the title; list steps are answered with `tap`, and score steps with
 * `next`, which types a score, presses next and returns the toast. Scores outside each exam's
 * range must be rejected with their own message. Finishing opens the main screen and marks the
 * profile as filled both locally and on the next login.
 */
package com.rentarex.sat.ui.login;

import static com.rentarex.sat.TestSupport.click;
import static com.rentarex.sat.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentarex.sat.R;
import com.rentarex.sat.TestSupport;
import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.data.user.LoginData;
import com.rentarex.sat.data.user.UserRepository;
import com.rentarex.sat.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CollectUserInfoActivityTest {

    private CollectUserInfoActivity activity;

    /** Logs in as the seed account without a profile, the way the app does. */
    private static LoginData login() {
        // Goes through `UserRepository` so the stored login is updated as the app does; errors are
        // ignored, so a failed login leaves the wait below polling.
        LoginData[] login = new LoginData[1];
        new UserRepository().loginByPsw("13900000000", "sat123456").subscribeWith(new AweSomeSubscriber<LoginData>() {
            @Override
            public void _onNext(LoginData loginData) {
                login[0] = loginData;
            }

            @Override
            public void _onError(int code, String msg) {
            }
        });
        waitFor(() -> login[0] != null);
        return login[0];
    }

    private void open() {
        login();
        activity = TestSupport.launch(CollectUserInfoActivity.class, new Intent());
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    private RecyclerView list() {
        return (RecyclerView) activity.findViewById(R.id.rv_list);
    }

    /** Taps the list item with this text. */
    private void tap(String text) {
        // Only laid-out children are searched, and each is expected to be a plain TextView; a
        // missing text fails with an AssertionError.
        waitFor(() -> list().getChildCount() > 0);
        for (int i = 0; i < list().getChildCount(); i++) {
            View item = list().getChildAt(i);
            if (((TextView) item).getText().toString().equals(text)) {
                click(item);
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /** Types the score (null: none) and taps next; returns the toast, or null. */
    private String next(String score) {
        // Reset first so a step that shows no toast returns null rather than an older toast.
        ShadowToast.reset();
        if (score != null) {
            ((EditText) activity.findViewById(R.id.et_score)).setText(score);
        }
        // on the list steps the next button is hidden: its checks are reached by a tap all the same
        click(activity.findViewById(R.id.iv_next));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void fillInTheProfileWithSatAndToefl() {
        open();
        assertEquals("选择所在的年级", title());
        // On list steps the next button is hidden, yet the tap still reaches its checks.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_next).getVisibility());
        assertEquals("请选择您所在的年级哦", next(null));
        tap("高三");
        assertEquals("是否考过SAT", title());
        tap("考过");
        assertEquals("SAT多少分", title());
        // SAT scores must fall in 400–1600: 1601 and 399 are rejected and 1200 moves on.
        assertEquals("请填写您的SAT分数", next(null));
        assertEquals("分数不能超过1600分哦", next("1601"));
        assertEquals("分数不能低于400分哦", next("399"));
        next("1200");
        assertEquals("是否考过托福或雅思", title());
        tap("考过托福");
        assertEquals("托福多少分", title());
        assertEquals("请填写你的托福分数", next(null));
        // TOEFL allows 0–120, so 121 is rejected.
        assertEquals("分数只能在0-120分之间哦", next("121"));
        next("100");
        assertEquals("准备几月考SAT", title());
        // the months come from the stand-in's test-time
        waitFor(() -> next(null).equals("请选择考试时间") && list().getChildCount() == 7);
        tap("10月");
        next(null);
        assertEquals("目标分", title());
        assertEquals("请输入您的目标分数", next(null));
        assertEquals("分数只能在400-1600之间哦", next("1601"));
        next("1500");
        // Finishing closes the questionnaire and starts the main screen.
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), TestSupport.waitForStarted());
        assertEquals(1, new UserRepository().getUser().getIsUserExtend());
        // the stand-in has the profile: the next login says so
        assertEquals(1, login().getIsUserExtend());
    }

    @Test
    public void noSatAndIelts() {
        open();
        // Grade "其他" is chosen; skipping the next step's choice gives its own warning.
        tap("其他");
        assertEquals("请选择是否考过SAT", next(null));
        // Without an SAT score the flow skips the SAT score step.
        tap("没有");
        assertEquals("是否考过托福或雅思", title());
        assertEquals("请选择是否考过托福或雅思", next(null));
        tap("考过雅思");
        assertEquals("雅思多少分", title());
        assertEquals("请填写你的雅思分数", next(null));
        // IELTS allows 0–9, so 10 is rejected and 7 moves on to the exam month.
        assertEquals("分数只能在0-9分之间哦", next("10"));
        next("7");
        assertEquals("准备几月考SAT", title());
    }
}
