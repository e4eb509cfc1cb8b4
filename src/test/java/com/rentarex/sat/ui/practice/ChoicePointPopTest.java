/*
 * Checks the choice pop-up built through its Build chain. It must show the title and a wheel of
 * entries, and a one-row upward drag must move the next entry to the centre. The OK button must
 * then pass the centred index and text to the listener and close the pop-up. The wheel's rows are
 * read by drawing it onto a bitmap canvas and collecting Robolectric's record of drawn text.
 */
package com.rentarex.sat.ui.practice;

import static android.os.Looper.getMainLooper;
import static com.rentarex.sat.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.rentarex.sat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ChoicePointPopTest {

    /** The texts the wheel draws. */
    private static List<String> drawn(View wheel) {
        // The bitmap takes the wheel's laid-out size, so this must run after layout; a width or
        // height of zero makes createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888));
        wheel.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        // Under LEGACY graphics mode the shadow canvas records each drawText call, so the list
        // follows draw order from top to bottom.
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            texts.add(shadow.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    private static void touch(View view, int action, float y) {
        // Each call obtains a fresh event at the view's horizontal centre, with down time, event
        // time and meta state all zero.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, view.getWidth() / 2f, y, 0));
    }

    @Test
    public void theWheelShowsTheEntriesAndTheChosenOneGoesToTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> chosen = new ArrayList<>();
        ChoicePointPop pop = new ChoicePointPop.Build(activity).setTitle("选择雷豆")
                .setData(new String[]{"10雷豆", "20雷豆", "30雷豆"})
                .setOnClickListener((index, item) -> chosen.add(index + " " + item))
                .show();
        // Runs the pending main-looper work so the pop-up is shown and laid out before its views
        // are measured or drawn.
        shadowOf(getMainLooper()).idle();
        assertEquals("选择雷豆", ((TextView) pop.findViewById(R.id.tv_title)).getText().toString());
        View wheel = pop.findViewById(R.id.wheelView);
        // 三行:第一项在中间,上面没有(不循环)
        assertEquals(List.of("10雷豆", "20雷豆"), drawn(wheel));

        // 向上拖一行
        float row = wheel.getHeight() / 3f;
        // The wheel shows three rows, so a row is a third of its height. For example, a height of
        // 300 gives row 100: the finger goes down at 200 and moves to 100, exactly one row up.
        touch(wheel, MotionEvent.ACTION_DOWN, 2 * row);
        touch(wheel, MotionEvent.ACTION_MOVE, row);
        touch(wheel, MotionEvent.ACTION_UP, row);
        // With the second entry centred, entries now sit both above and below it, so all three are
        // drawn.
        assertEquals(List.of("10雷豆", "20雷豆", "30雷豆"), drawn(wheel));

        click(pop.findViewById(R.id.iv_ok));
        // The listener joined the index and item, so index 1 means the second entry was the one
        // centred.
        assertEquals(List.of("1 20雷豆"), chosen);
        assertFalse(pop.isShowing());
    }
}
