package com.rentarex.sat.wedgit.seletext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatTextView;

import com.rentarex.sat.R;

/**
 * 可以选中文字,选中后可以翻译、加入生词本
 */
public class MyTextView extends AppCompatTextView {

    private OnSelectListener onSelectListener;
    private ActionMode actionMode;

    public MyTextView(Context context) {
        this(context, null);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextIsSelectable(true);
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                actionMode = mode;
                menu.clear();
                menu.add(Menu.NONE, R.id.menu_fanyi, 0, "翻译");
                menu.add(Menu.NONE, R.id.menu_add_vocab, 1, "加入生词本");
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                if (onSelectListener == null) {
                    return false;
                }
                int start = Math.min(getSelectionStart(), getSelectionEnd());
                int end = Math.max(getSelectionStart(), getSelectionEnd());
                CharSequence text = getText().subSequence(start, end);
                if (item.getItemId() == R.id.menu_fanyi) {
                    // 选中文字所在行的底部
                    int line = getLayout().getLineForOffset(end);
                    onSelectListener.onFanYi(text, getLayout().getLineBottom(line) + getTotalPaddingTop());
                } else {
                    onSelectListener.onAddVocab(text);
                }
                mode.finish();
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                actionMode = null;
            }
        });
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * 关闭选中菜单
     */
    public void dismiss() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }
}
