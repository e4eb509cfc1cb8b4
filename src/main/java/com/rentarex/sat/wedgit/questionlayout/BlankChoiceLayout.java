/*
 * Shows a question above a single-choice option list. The question comes either as HTML through
 * CommonWebViewClick with HeadUrlUtil.SATURL, or as plain text under an essay. The layout also
 * gates an external next button on a selection: picking an option enables and selects that button
 * and passes the position to the adapter, and setNextData resets both. After setReview, clicks are
 * ignored and the adapter is given the correct answer and the user's answer.
 */
package com.rentarex.sat.wedgit.questionlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rentarex.sat.R;
import com.rentarex.sat.data.test.AnswerItemData;
import com.rentarex.sat.http.HeadUrlUtil;
import com.rentarex.sat.util.HtmlUtil;
import com.rentarex.sat.wedgit.questionlayout.adapter.SingleAdapter;
import com.rentarex.sat.wedgit.web.CommonWebViewClick;

import java.util.List;

/**
 * 选项题目布局 文章(题目) + 单选
 **/

public class BlankChoiceLayout extends LinearLayout {
    // 列表适配器
    private SingleAdapter mAdapter;
    // 题目(html)
    private CommonWebViewClick tvQuestion;
    // 文章下的题目
    private TextView tvEassayQuestion;
    // 是否是错题分析或报告分析
    private boolean isReview = false;
    // 下一步
    private TextView nextTxt;

    public BlankChoiceLayout(Context context) {
        this(context, null);
    }

    public BlankChoiceLayout(final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_question_blank_choice, this, true);

        tvQuestion = view.findViewById(R.id.tv_question);
        tvEassayQuestion = view.findViewById(R.id.tv_eassay_question);

        RecyclerView rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        // Not focusable and with nested scrolling off, so the list neither takes focus nor scrolls
        // on its own inside an outer scroll view.
        rvList.setFocusable(false);
        rvList.setNestedScrollingEnabled(false);
        mAdapter = new SingleAdapter(R.layout.layout_question_word_item);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In review mode the selection is frozen, so the answers shown by setReview cannot
                // be changed.
                if (!isReview) {
                    // nextTxt stays null until setNextViewSelected is called; selecting an option
                    // still works without it.
                    if (nextTxt != null) {
                        nextTxt.setEnabled(true);
                        nextTxt.setSelected(true);
                    }
                    mAdapter.setOnSelectItem(position);
                    // Rebinds every row so all of them reflect the newly selected position.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 设置题目(html)
     */
    public void setQuestion(String question) {
        // Hides the essay question text, so call setEassayQuestion after this when both should
        // show.
        tvQuestion.setHtmlText(question, HeadUrlUtil.SATURL);
        tvEassayQuestion.setVisibility(GONE);
    }

    /**
     * 文章下面的题目
     */
    public void setEassayQuestion(String question) {
        // Tags are stripped and only &nbsp; is decoded, so other entities show as written.
        tvEassayQuestion.setText(HtmlUtil.delHtmlTag(question));
        tvEassayQuestion.setVisibility(VISIBLE);
    }

    /**
     * 列表数据
     */
    public void setNextData(List<AnswerItemData> data) {
        setNextData(data, false);
    }

    /**
     * 列表数据,isHtml 选项是图片或公式
     */
    public void setNextData(List<AnswerItemData> data, boolean isHtml) {
        // Resetting before the new data arrives keeps a choice from the previous question from
        // carrying over, and disables the next button again.
        resetItem();
        mAdapter.setLoadHtml(isHtml);
        mAdapter.setNewData(data);
    }

    /**
     * 下一步控制
     */
    public void setNextViewSelected(TextView next) {
        nextTxt = next;
        // The button starts disabled until an option is picked.
        nextTxt.setEnabled(false);
        nextTxt.setSelected(false);
    }

    /**
     * 重置选项
     */
    private void resetItem() {
        if (nextTxt != null) {
            nextTxt.setEnabled(false);
            nextTxt.setSelected(false);
        }
        mAdapter.setOnSelectItem(-1);
    }

    public String getAnswer() {
        return mAdapter.getAnswer();
    }

    /**
     * 错题分析或报告分析
     */
    public void setReview(String correctAnswer, String yourAnswer) {
        mAdapter.setSelectAnswer(correctAnswer, yourAnswer);
        // isReview is never set back to false by any method here, so clicks stay ignored from now
        // on.
        isReview = true;
        mAdapter.notifyDataSetChanged();
    }
}
