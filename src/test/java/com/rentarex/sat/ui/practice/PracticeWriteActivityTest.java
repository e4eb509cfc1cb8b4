/*
 * Loads a reading passage into the passage screen and drives its text-selection menu directly.
 * Translating a word must show a pop-up, and adding a word to the vocabulary book must show a
 * login tip, a success tip with the word coloured, or a duplicate tip. Selections of several words
 * must be refused with a toast. Finally, start must open the question screen with a time limit and
 * finish the passage screen.
 */
package com.rentarex.sat.ui.practice;

import static com.rentarex.sat.TestSupport.click;
import static com.rentarex.sat.TestSupport.waitFor;
import static com.rentarex.sat.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rentarex.sat.R;
import com.rentarex.sat.TabHost;
import com.rentarex.sat.TestSupport;
import com.rentarex.sat.ui.practice.write.PracticeWriteActivity;
import com.rentarex.sat.ui.practice.write.PracticeWriteQuestionActivity;
import com.rentarex.sat.wedgit.seletext.MyTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PracticeWriteActivityTest {

    /** Selects text in the passage and picks a menu item ("翻译" or "加入生词本") of the selection. */
    private static void select(MyTextView passage, String text, int item) {
        // indexOf("") is 0, so an empty text gives an empty selection at the start of the passage.
        int start = passage.getText().toString().indexOf(text);
        Selection.setSelection((Spannable) passage.getText(), start, start + text.length());
        // Calls the custom selection callback directly, with a stub ActionMode whose methods do
        // nothing and a RoboMenuItem carrying only the item id, so no real action mode is started.
        passage.getCustomSelectionActionModeCallback().onActionItemClicked(new ActionMode() {
            public void setTitle(CharSequence title) { }
            public void setTitle(int resId) { }
            public void setSubtitle(CharSequence subtitle) { }
            public void setSubtitle(int resId) { }
            public void setCustomView(View view) { }
            public void invalidate() { }
            public void finish() { }
            public Menu getMenu() { return null; }
            public CharSequence getTitle() { return null; }
            public CharSequence getSubtitle() { return null; }
            public View getCustomView() { return null; }
            public MenuInflater getMenuInflater() { return null; }
        }, new RoboMenuItem(item));
    }

    private static boolean marked(MyTextView passage, String word) {
        Spannable text = (Spannable) passage.getText();
        int start = text.toString().indexOf(word);
        // A word counts as marked when any ForegroundColorSpan overlaps its first occurrence.
        return text.getSpans(start, start + word.length(), ForegroundColorSpan.class).length > 0;
    }

    /** Waits for the tip pop-up showing text. */
    private static Dialog tip(String text) {
        // Matches only a dialog that is still showing with the wanted text, so an older dialog
        // that is still the latest cannot satisfy the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip)).getText().toString()));
        Dialog tip = ShadowDialog.getLatestDialog();
        // Dismissing clears isShowing, so a later tip() for the same text waits for a new dialog.
        tip.dismiss();
        return tip;
    }

    private static String popup() {
        // Takes the application's most recent pop-up window, whose content view is read as a
        // TextView.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return ((TextView) popup.getContentView()).getText().toString();
    }

    @Test
    public void aWordTranslatedAndAddedToTheVocabularyBookSeveralWordsRefused() {
        PracticeWriteActivity activity = TestSupport.launch(PracticeWriteActivity.class,
                new Intent().putExtra("id", "r1-1").putExtra("part", "Reading"));
        MyTextView passage = (MyTextView) activity.findViewById(R.id.tv_read_content);
        waitFor(() -> passage.getText().toString().contains("scarce"));
        String text = passage.getText().toString();
        assertTrue(text.startsWith("Reading"));
        // The passage holds a "(5 )" blank.
        assertTrue(text.contains("(5 )"));
        // The passage already has a coloured word on load, before anything is added.
        assertTrue(marked(passage, "migrate"));
        // 还没选过词:空的选择什么也不做
        select(passage, "", R.id.menu_fanyi);
        select(passage, "", R.id.menu_add_vocab);

        select(passage, "scarce", R.id.menu_fanyi);
        // The translation shows the word, a line break, then its meaning.
        waitFor(() -> popup().equals("scarce\nadj. 稀少的；缺乏的"));
        select(passage, "birds", R.id.menu_fanyi);
        // A word without an entry gets the fallback text instead of a meaning.
        waitFor(() -> popup().equals("birds\n暂无该单词的翻译"));

        select(passage, "scarce", R.id.menu_add_vocab);
        // Adding while logged out shows the login tip with its icon.
        assertEquals(View.VISIBLE, tip("请先登录").findViewById(R.id.iv_tip).getVisibility());
        TabHost.login("13800000000");
        select(passage, "scarce", R.id.menu_add_vocab);
        tip("已成功添加至生词本");
        // After a successful add, the word is coloured in the passage.
        assertTrue(marked(passage, "scarce"));
        // 生词本里已有这个词
        select(passage, "scarce", R.id.menu_add_vocab);
        // A second add of the same word gives the already-present tip.
        tip("该单词已在生词本中");

        select(passage, "food becomes", R.id.menu_fanyi);
        // A two-word selection cannot be translated and is refused with a toast.
        assertEquals("只能翻译单词哦！", waitForToast());
        // Clears recorded toasts so the next waitForToast returns the new one, not this one.
        ShadowToast.reset();
        select(passage, "food becomes", R.id.menu_add_vocab);
        assertEquals("只能添加单词哦！", waitForToast());

        click(activity.findViewById(R.id.tv_start));
        Intent started = TestSupport.nextStarted();
        assertEquals(PracticeWriteQuestionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("r1-1", started.getStringExtra("id"));
        // The question screen gets a time of 10800 seconds, which is three hours.
        assertEquals(10800, started.getIntExtra("time", 0));
        // The passage screen finishes once the question screen is started.
        assertTrue(activity.isFinishing());
    }
}
