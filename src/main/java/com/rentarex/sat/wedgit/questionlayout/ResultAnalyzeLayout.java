package com.rentarex.sat.wedgit.questionlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentarex.sat.R;
import com.rentarex.sat.util.HtmlUtil;

/**
 * 答案和解析
 **/

public class ResultAnalyzeLayout extends LinearLayout {
    // 正确答案
    private TextView tvCorrectAnswer;
    // 你的答案
    private TextView tvYourAnswer;
    // 解析
    private TextView tvAnalyze;

    public ResultAnalyzeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_result_analyze, this, true);
        tvCorrectAnswer = view.findViewById(R.id.tv_correct_answer);
        tvYourAnswer = view.findViewById(R.id.tv_your_answer);
        tvAnalyze = view.findViewById(R.id.tv_analyze);
    }

    /**
     * 正确答案,你的答案(答错为红色)
     */
    public void setTvAnswer(String correctAnswer, String yourAnswer) {
        tvCorrectAnswer.setText(String.format("正确答案：%s", correctAnswer));
        tvYourAnswer.setText(String.format("你的答案：%s", yourAnswer));
        tvYourAnswer.setTextColor(Color.parseColor(correctAnswer.equals(yourAnswer) ? "#15BA98" : "#EB451F"));
    }

    public void setTvAnalyze(String analyze) {
        tvAnalyze.setText(HtmlUtil.stripHtml(analyze));
    }
}
