package com.rentarex.sat.wedgit.questionlayout;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentarex.sat.R;
import com.rentarex.sat.util.HtmlUtil;

/**
 * 填空题目布局(文章 + 填写的答案)
 **/

public class BlankInputLayout extends LinearLayout {
    // 文章
    private TextView tvQuestion;
    // 当前题号
    private TextView tvSort;
    // 填写的答案
    private TextView tvInput;

    public BlankInputLayout(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_question_blank_input, this, true);
        tvQuestion = view.findViewById(R.id.tv_question);
        tvSort = view.findViewById(R.id.tv_sort);
        tvInput = view.findViewById(R.id.tv_input);
    }

    public void setCurrentQuestionSort(String sort) {
        tvSort.setText(String.format("%s.", sort));
    }

    public void setQuestion(String question) {
        tvQuestion.setText(HtmlUtil.stripHtml(question));
    }

    /**
     * 错题分析或报告分析 正确答案,你的答案
     */
    public void setReview(String correctAnswer, String yourAnswer) {
        tvInput.setText(yourAnswer);
        if (correctAnswer.equals(yourAnswer)) {
            tvInput.setTextColor(Color.parseColor("#15BA98"));
            tvInput.setBackgroundResource(R.drawable.shape_react_border_green);
        } else {
            tvInput.setTextColor(Color.parseColor("#EB451F"));
            tvInput.setBackgroundResource(R.drawable.shape_react_border_red);
        }
    }
}
