/*
 * Shows the analysis of one answered math question in a single choice layout. onCreateActivity
 * requests the question by qid and reportId unless qid is empty; showContentData then sets the
 * analysis, the full answer pair and the number, and addChildView rebuilds the choice area from
 * contentData.
 */
package com.rentarex.sat.ui.test.analyze;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseActivity;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.test.QuestionData;
import com.rentarex.sat.ui.test.word.AnswerItemUtil;
import com.rentarex.sat.wedgit.questionlayout.BlankChoiceLayout;
import com.rentarex.sat.wedgit.questionlayout.ResultAnalyzeLayout;

@Route(path = RouterConfig.ACTIVITY_MEASURE_REVIEW_MATH)
public class MeasurementAnalyzeActivity_Math extends BaseActivity implements MeasurementAnalyzeConstruct.View {

    @BindView(R.id.tv_currnt_question_num)
    TextView tvCurrntQuestionNum;

    @BindView(R.id.tv_total_question_num)
    TextView tvTotalQuestionNum;
    @BindView(R.id.tv_time_name)
    TextView tvTimeName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.resultAnalyzeLayout)
    ResultAnalyzeLayout resultAnalyzeLayout;
    private MeasurementAnalyzePresenter analyzePresenter;

    @Autowired
    String qid;
    @Autowired
    String reportId;

    /**
     * Question last delivered by the presenter; addChildView reads it, so it must be set first.
     */
    private QuestionData contentData;

    private BlankChoiceLayout blankChoiceLayout;


    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setNeedLoading(true);
        setContentView(R.layout.activity_measurement_review);
        getToolBar().setTitle("错题解析");
        getToolBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        analyzePresenter = new MeasurementAnalyzePresenter();
        setPresenter(analyzePresenter);
        // An empty or null qid shows a toast and sends no request, so showContentData is never
        // called and the screen stays unfilled.
        if (TextUtils.isEmpty(qid)) {
            showToast("没有查询到该数据！");
            return;
        }
        analyzePresenter.analyzeMeasure(qid, reportId);
    }

    private void addChildView() {
        // Cleared first because the cached layout is added again on every call, and a view that
        // already has a parent cannot be added again.
        llParent.removeAllViews();
        if (blankChoiceLayout == null) {
            blankChoiceLayout = new BlankChoiceLayout(this);
        }

        // Only keyA is checked: a first option such as "a.png" passes true to setNextData, while
        // plain text passes false.
        if (contentData.getKeyA().contains(".png") || contentData.getKeyA().contains(".jpg")) {
            blankChoiceLayout.setNextData(AnswerItemUtil.convertItemSaveHtml(contentData), true);
        } else {
            blankChoiceLayout.setNextData(AnswerItemUtil.convertItemSaveHtml(contentData), false);
        }


        blankChoiceLayout.setReview(contentData.getAnswer(), contentData.getUserAnswer());
        blankChoiceLayout.setQuestion(contentData.getContent());
        llParent.addView(blankChoiceLayout);
    }

    @Override
    public void showContentData(QuestionData contentData) {
        this.contentData = contentData;
        resultAnalyzeLayout.setTvAnalyze(TextUtils.isEmpty(contentData.getAnalysis()) ? "暂无解析" : contentData.getAnalysis());
        // Unlike the general analysis screen, the whole answer string is passed here, not just its
        // first character.
        resultAnalyzeLayout.setTvAnswer(contentData.getAnswer(), contentData.getUserAnswer());
        tvCurrntQuestionNum.setText(contentData.getNumber());
        addChildView();
    }
}
