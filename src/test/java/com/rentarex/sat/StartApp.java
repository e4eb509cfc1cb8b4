package com.rentarex.sat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): the backend stand-in starts (TestSupport), then the app the way Android
 * starts it, through the manifest's launcher intent (SATApp, then SplashActivity), under Robolectric. It
 * follows each screen the app opens and prints the one it reached and the texts on it.
 * Not a test: run it with mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Follows at most 10 screens. Each screen gets up to ten half-second settles (5 s) to
        // start the next one, and the loop stops at the first screen that starts nothing.
        Intent intent = TestSupport.launcherIntent();
        Activity screen = null;
        for (int i = 0; intent != null && i < 10; i++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            screen = TestSupport.launch(cls, intent);
            intent = null;
            for (int wait = 0; wait < 10 && intent == null; wait++) {
                TestSupport.settle();
                intent = TestSupport.nextStarted();
            }
        }
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        // A dialog has its own window, so its texts are not under the activity's decor view and
        // are collected separately.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println("Screen reached: " + screen.getClass().getName());
        for (String text : texts) {
            // Newlines are flattened so each text prints on a single line.
            System.out.println("  " + text.replace("\n", " "));
        }
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so nothing beneath it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
