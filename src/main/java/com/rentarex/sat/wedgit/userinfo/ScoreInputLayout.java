package com.rentarex.sat.wedgit.userinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.rentarex.sat.R;

/**
 * 用户信息收集 填写分数
 */
public class ScoreInputLayout extends LinearLayout {

    private EditText etScore;

    public ScoreInputLayout(Context context) {
        super(context);
        etScore = LayoutInflater.from(context).inflate(R.layout.layout_score_input, this, true).findViewById(R.id.et_score);
    }

    /**
     * 分数范围,每一步重新填写
     */
    public void setLowAndH(int low, int high) {
        etScore.setText("");
        etScore.setHint(String.format("%d-%d分", low, high));
    }

    public String getInput() {
        return etScore.getText().toString();
    }
}
