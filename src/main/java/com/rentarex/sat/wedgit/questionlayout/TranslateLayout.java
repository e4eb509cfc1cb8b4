/*
 * Shows a free-text question: an HTML question view above an input field, plus a "next" TextView
 * that the caller supplies. The next view is enabled and selected only while the field holds text.
 * The caller attaches the next view with setNextView, loads each question with setTvQuestion, and
 * reads the typed text with getAnswer. The TextWatcher set up in the constructor is the only code
 * that turns the next view on, and reset is the only code that turns it off.
 */
package com.rentarex.sat.wedgit.questionlayout;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.socks.library.KLog;
import com.rentarex.sat.R;
import com.rentarex.sat.http.HeadUrlUtil;
import com.rentarex.sat.wedgit.web.CommonWebViewClick;

/**
 * 输入框题目
 **/

public class TranslateLayout extends LinearLayout {
    // 输入框
    private EditText etTranslate;
    // 输入框问题
    private CommonWebViewClick tvQuestion;
    //下一步
    private TextView nextView;

    public TranslateLayout(Context context) {
        this(context, null);
    }

    public TranslateLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All setup happens here. The layout is inflated with attachToRoot true, so its views become
     * children of this LinearLayout.
     */
    public TranslateLayout(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_question_translate, this, true);

        tvQuestion = view.findViewById(R.id.tv_question);
        etTranslate = view.findViewById(R.id.et_input);

        // 监听输入框是否输入，下一步是否可点
        etTranslate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit. If setNextView has not been called yet, the else branch
                // calls reset, which does nothing without a next view.
                if (s.length() > 0 && nextView != null) {
                    // While the user keeps typing, the next view is already selected, so this
                    // check skips setting the same state again.
                    if (!nextView.isSelected()) {
                        nextView.setEnabled(true);
                        nextView.setSelected(true);
                    }
                } else {
                    reset();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 设置题目
     */
    public void setTvQuestion(String content) {
        // Clearing the field fires onTextChanged with length 0, which disables the next view
        // before the new question is shown.
        etTranslate.setText("");
        if (tvQuestion != null) {
            tvQuestion.setHtmlText(content, HeadUrlUtil.SATURL);
        }
    }

    /**
     * 设置下一步控件
     */
    public void setNextView(TextView next) {
        // The newly attached view starts disabled even if the field already has text; the next
        // edit turns it back on.
        nextView = next;
        reset();
    }

    /**
     * 获取输入框结果
     */
    public String getAnswer() {
        KLog.i("输入框答案", etTranslate.getText().toString());
        return etTranslate.getText().toString();
    }


    private void reset() {
        if (nextView != null) {
            nextView.setSelected(false);
            nextView.setEnabled(false);
        }
    }

}
