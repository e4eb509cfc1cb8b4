/*
 * Shows a single-choice question: plain text with HTML tags stripped, above a RecyclerView of
 * options backed by SingleAdapter. Tapping an option, unless review mode is on, stores its
 * position in the adapter and enables and selects the next TextView given through
 * setNextViewSelected. setNextData clears the selection and the next view before swapping in new
 * options. getAnswer returns the sort value the adapter recorded while binding the selected row.
 * setReview passes the correct answer and the user's answer to the adapter for colouring and
 * blocks further selection.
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
import com.rentarex.sat.util.HtmlUtil;
import com.rentarex.sat.wedgit.questionlayout.adapter.SingleAdapter;

import java.util.List;

/**
 * 选项题目布局 单选
 **/

public class WordLayout extends LinearLayout {
    private View view;
    // 列表
    private RecyclerView rvList;
    // 列表适配器
    private SingleAdapter mAdapter;
    // 题目
    private TextView tvQuestion;
    // 是否是错题分析或报告分析
    private boolean isReview = false;
    // 下一步
    private TextView nextTxt;

    public WordLayout(Context context) {
        this(context, null);
    }

    public WordLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordLayout(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        view = LayoutInflater.from(context).inflate(R.layout.layout_question_word, this, true);

        tvQuestion = view.findViewById(R.id.tv_question);

        rvList = view.findViewById(R.id.rv_list);
        // The list is set up to sit inside a scrolling parent: fixed size, not focusable, and
        // nested scrolling off.
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setHasFixedSize(true);
        rvList.setFocusable(false);
        rvList.setNestedScrollingEnabled(false);
        mAdapter = new SingleAdapter(R.layout.layout_question_word_item);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isReview is only ever set to true, by setReview, so once review mode is on the
                // options can no longer be selected.
                if (!isReview) {
                    if (nextTxt != null) {
                        nextTxt.setEnabled(true);
                        nextTxt.setSelected(true);
                    }
                    mAdapter.setOnSelectItem(position);
                    // Rebinding every row clears the old selected state, and SingleAdapter.convert
                    // records the tapped option's sort as the answer.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 设置题目
     */
    public void setQuestion(String question) {
        if (tvQuestion != null)
            tvQuestion.setText(HtmlUtil.delHtmlTag(question));
    }

    /**
     * 列表数据
     */
    public void setNextData(List<AnswerItemData> data) {
        // The reset runs first so the -1 selection applies to the rows that setNewData is about to
        // bind.
        resetItem();
        mAdapter.setNewData(data);
    }

    /**
     * 下一步控制
     */
    public void setNextViewSelected(TextView next) {
        nextTxt = next;
        // No null check here, unlike resetItem, so the argument must not be null.
        nextTxt.setEnabled(false);
        nextTxt.setSelected(false);
    }

    /**
     * 重置选项
     */
    public void resetItem() {
        if (nextTxt != null) {
            nextTxt.setEnabled(false);
            nextTxt.setSelected(false);
        }

        // -1 is the adapter's value for "no option selected".
        mAdapter.setOnSelectItem(-1);
        mAdapter.notifyDataSetChanged();
    }

    public String getAnswer() {
        // SingleAdapter starts with an empty string and updates it only when the selected row is
        // bound, so before any tap this returns "".
        return mAdapter.getAnswer();
    }

    /**
     * 错题分析或报告分析
     */
    public void setReview(String correctAnswer, String yourAnswer) {
        if (mAdapter != null) {
            mAdapter.setSelectAnswer(correctAnswer, yourAnswer);
        }
        isReview = true;
        mAdapter.notifyDataSetChanged();
    }
}
