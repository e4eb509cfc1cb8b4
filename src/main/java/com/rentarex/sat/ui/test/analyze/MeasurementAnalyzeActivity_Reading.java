/*
 * Shows the analysis of one answered reading question: the passage in an expandable text view, the
 * question text, and the options in a RecyclerView. onCreateActivity prepares the list, then asks
 * the presenter for the question; showContentData stores it, and setText fills every view from it.
 */
package com.rentarex.sat.ui.test.analyze;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseActivity;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.test.QuestionData;
import com.rentarex.sat.ui.test.word.AnswerItemUtil;
import com.rentarex.sat.util.HtmlUtil;
import com.rentarex.sat.wedgit.base.CustomerExpandTextViewWithoutTranslate;
import com.rentarex.sat.wedgit.questionlayout.ResultAnalyzeLayout;
import com.rentarex.sat.wedgit.questionlayout.adapter.SingleAdapter;

@Route(path = RouterConfig.ACTIVITY_MEASURE_REVIEW_READ)
public class MeasurementAnalyzeActivity_Reading extends BaseActivity implements MeasurementAnalyzeConstruct.View {
    @BindView(R.id.x_text_view)
    CustomerExpandTextViewWithoutTranslate xTextView;
    @BindView(R.id.tv_currnt_question_num)
    TextView tvCurrntQuestionNum;
    @BindView(R.id.tv_total_question_num)
    TextView tvTotalQuestionNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.analyzeLayout)
    ResultAnalyzeLayout analyzeLayout;

    private MeasurementAnalyzePresenter analyzePresenter;
    /**
     * Set by showContentData before setText reads it.
     */
    private QuestionData contentData;
    private SingleAdapter mAdapter;

    @Autowired
    String reportId;
    @Autowired
    String qid;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setNeedLoading(true);
        setContentView(R.layout.activity_measurement_review_read);
        getToolBar().setTitle("错题解析");
        getToolBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // initRv runs before the request so that mAdapter exists when the result reaches setText.
        initRv();
        analyzePresenter = new MeasurementAnalyzePresenter();
        setPresenter(analyzePresenter);
        analyzePresenter.analyzeMeasure(qid, reportId);
    }

    private void setText() {
        tvCurrntQuestionNum.setText(contentData.getNumber());
        xTextView.setContent(contentData.getEssay());
        tvQuestion.setText(HtmlUtil.delHtmlTag(contentData.getContent()));
        analyzeLayout.setTvAnswer(contentData.getAnswer(), contentData.getUserAnswer());
        analyzeLayout.setTvAnalyze(TextUtils.isEmpty(contentData.getAnalysis()) ? "暂无解析" : contentData.getAnalysis());

        // The correct and user answers are given to the adapter before setNewData supplies the
        // option rows, so rows bound for the new list can mark them.
        mAdapter.setSelectAnswer(contentData.getAnswer(), contentData.getUserAnswer());
        mAdapter.setNewData(AnswerItemUtil.convertItem(contentData));
    }

    private void initRv() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling and focus are turned off so the list scrolls with its surrounding
        // content and does not take focus from it.
        rvList.setHasFixedSize(true);
        rvList.setFocusable(false);
        rvList.setNestedScrollingEnabled(false);
        mAdapter = new SingleAdapter(R.layout.layout_question_word_item);
        rvList.setAdapter(mAdapter);
    }

    /**
     * Presenter callback. It replaces the stored question and refills all views, so a repeated
     * call shows only the newest question.
     */
    @Override
    public void showContentData(QuestionData questionData) {
        this.contentData = questionData;
        setText();
    }
}
