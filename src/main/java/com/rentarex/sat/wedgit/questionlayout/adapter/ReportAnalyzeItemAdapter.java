/*
 * Binds one question cell in the report grid. The label is the item's number, or its one-based
 * position when the number is empty. The text colour and background show whether the question was
 * answered correctly, answered wrongly, or not answered.
 */
package com.rentarex.sat.wedgit.questionlayout.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentarex.sat.R;
import com.rentarex.sat.data.test.AnswerAnalyzeData;

public class ReportAnalyzeItemAdapter extends BaseQuickAdapter<AnswerAnalyzeData, BaseViewHolder> {


    private RecyclerView recyclerView;

    public ReportAnalyzeItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Both flags are compared with the exact string "1". For example, isDone "1" with correct "0"
     * takes the second branch and gets the red border. Any isDone other than "1" falls to the
     * plain circle, whatever correct holds.
     */
    @Override
    protected void convert(BaseViewHolder helper, AnswerAnalyzeData item) {

        // 题目顺序
        helper.setText(R.id.tv_content, !TextUtils.isEmpty(item.getNumber())?item.getNumber():String.valueOf(helper.getAdapterPosition() + 1));

        // 题目是否答对
        if (item.getIsDone().equals("1") && item.getCorrect().equals("1")) {
            // 完成，对
            helper.setTextColor(R.id.tv_content,Color.parseColor("#15BA98"));
            helper.setBackgroundRes(R.id.tv_content,R.drawable.shape_circle_border_green);
        } else if (item.getIsDone().equals("1") && !item.getCorrect().equals("1")) {
            // 完成，错
            helper.setTextColor(R.id.tv_content,Color.parseColor("#EB451F"));
            helper.setBackgroundRes(R.id.tv_content,R.drawable.shape_circle_border_red);
        } else {
            // 没完成
            helper.setTextColor(R.id.tv_content,Color.parseColor("#cccccc"));
            helper.setBackgroundRes(R.id.tv_content,R.drawable.shape_circle);
        }
    }
}
