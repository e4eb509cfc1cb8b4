/*
 * Shows the analysis of one answered question. onCreateActivity asks MeasurementAnalyzePresenter
 * for it by qid and reportId, and the presenter answers through showContentData. That callback
 * stores the QuestionData, fills the shared analysis and number views, then lets addChildView pick
 * a question layout from the numeric section. Each kind of layout is built once, kept in a field
 * and refilled from contentData on later calls.
 */
package com.rentarex.sat.ui.test.analyze;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseActivity;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.test.QuestionData;
import com.rentarex.sat.ui.test.word.AnswerItemUtil;
import com.rentarex.sat.wedgit.questionlayout.BlankChoiceLayout;
import com.rentarex.sat.wedgit.questionlayout.BlankInputLayout;
import com.rentarex.sat.wedgit.questionlayout.ResultAnalyzeLayout;
import com.rentarex.sat.wedgit.questionlayout.TranslateLayout;
import com.rentarex.sat.wedgit.questionlayout.WordCenterLayout;
import com.rentarex.sat.wedgit.questionlayout.WordLayout;

@Route(path = RouterConfig.ACTIVITY_MEASURE_REVIEW, extras = Constant.NEED_LOGIN)
public class MeasurementAnalyzeActivity extends BaseActivity implements MeasurementAnalyzeConstruct.View {

    @BindView(R.id.scroll)
    ScrollView scroll;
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

    /**
     * Section codes matched in addChildView: 1 is a word question, 2 a blank question and 3 a
     * translation.
     */
    private final int QUESTION_WORD_CENTER = 1;
    private final int QUESTION_WORD = 10;
    private final int QUESTION_BLANK_INPUT = 2;
    private final int QUESTION_BLANK_CHOICE = 20;
    private final int QUESTION_TRANSLATE = 3;
    private int type = 1;
    private QuestionData contentData;

    /**
     * Question layouts, each built on first use and reused for later questions of the same kind.
     */
    private TranslateLayout translateLayout;
    private WordCenterLayout wordCenterLayout;
    private WordLayout wordLayout;
    private BlankInputLayout blankInputLayout;
    private BlankChoiceLayout blankChoiceLayout;
    private long remainTime;

    /**
     * Filled from the "reportId" and "qid" Intent extras by ARouter injection and passed unchanged
     * to analyzeMeasure.
     */
    @Autowired
    String reportId;
    @Autowired
    String qid;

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
        analyzePresenter.analyzeMeasure(qid, reportId);
    }

    private void setTxt() {

        // Falls back to the placeholder text "暂无解析" when the analysis is null or empty, since
        // TextUtils.isEmpty treats both alike.
        resultAnalyzeLayout.setTvAnalyze(TextUtils.isEmpty(contentData.getAnalysis()) ? "暂无解析" : contentData.getAnalysis());
        tvCurrntQuestionNum.setText(contentData.getNumber());

    }

    /**
     * Rebuilds the question area for the given section code, and returns without change if
     * llParent is null.
     */
    private void addChildView(int type) {
        if (llParent == null) {
            return;
        }
        // Cleared first because the cached layouts are added again on each call, and Android
        // refuses to add a view that already has a parent.
        llParent.removeAllViews();

        // A section code other than 1, 2 or 3 leaves the area empty and the answer row untouched.
        switch (type) {
            case QUESTION_WORD_CENTER:
                // Short first options fit the centered layout: a keyA of "abandon" (7 characters)
                // selects WordCenterLayout, while one of 18 or more characters selects WordLayout.
                if (contentData.getKeyA().length() < 18) {
                    addWordCenterView();
                } else {
                    addWordView();
                }
                // Only the first character of the correct answer is shown against the user's
                // answer, so the answer must be non-empty here.
                resultAnalyzeLayout.setTvAnswer(contentData.getAnswer().substring(0, 1), contentData.getUserAnswer());
                break;
            case QUESTION_BLANK_INPUT:

                // An empty keyA means the blank has no options, so a free-input layout shows the
                // whole answer; otherwise the choice layout compares only the answer's first
                // character.
                if (TextUtils.isEmpty(contentData.getKeyA())) {

                    addBlankInputView();
                    resultAnalyzeLayout.setTvAnswer(contentData.getAnswer(), contentData.getUserAnswer());

                } else {

                    addBlankChoiceView();
                    resultAnalyzeLayout.setTvAnswer(contentData.getAnswer().substring(0, 1), contentData.getUserAnswer());

                }

                break;
            case QUESTION_TRANSLATE:
                addTranslateView();
                break;
        }
    }


    private void addTranslateView() {
        if (translateLayout == null) {
            translateLayout = new TranslateLayout(this);
        }
        translateLayout.setTvQuestion(contentData.getContent());

        llParent.addView(translateLayout);
    }

    private void addWordCenterView() {
        if (wordCenterLayout == null) {
            wordCenterLayout = new WordCenterLayout(this);
        }
        wordCenterLayout.setQuestion(contentData.getContent());
        wordCenterLayout.setNextData(AnswerItemUtil.convertItem(contentData));
        wordCenterLayout.setReview(contentData.getAnswer().substring(0, 1), contentData.getUserAnswer());

        llParent.addView(wordCenterLayout);
    }

    private void addWordView() {
        if (wordLayout == null) {
            wordLayout = new WordLayout(this);
        }
        wordLayout.setQuestion(contentData.getContent());
        wordLayout.setReview(contentData.getAnswer().substring(0, 1), contentData.getUserAnswer());
        wordLayout.setNextData(AnswerItemUtil.convertItem(contentData));

        llParent.addView(wordLayout);
    }

    private void addBlankInputView() {
        if (blankInputLayout == null) {
            blankInputLayout = new BlankInputLayout(this);
        }
        blankInputLayout.setCurrentQuestionSort(contentData.getNumber());
        blankInputLayout.setQuestion(contentData.getEssay());
        blankInputLayout.setReview(contentData.getAnswer(), contentData.getUserAnswer());

        llParent.addView(blankInputLayout);
    }

    private void addBlankChoiceView() {
        if (blankChoiceLayout == null) {
            blankChoiceLayout = new BlankChoiceLayout(this);
        }

        blankChoiceLayout.setNextData(AnswerItemUtil.convertItem(contentData));


        // With no essay, or with an essay containing "GRAMMAR", the content alone becomes the
        // stem.
        if (TextUtils.isEmpty(contentData.getEssay())) {

            blankChoiceLayout.setQuestion(contentData.getContent());

        } else {

            if (contentData.getEssay().contains("GRAMMAR")) {

                blankChoiceLayout.setQuestion(contentData.getContent());

            } else {

                // Otherwise the essay is the passage and the content becomes a numbered
                // sub-question: number "5" and content "Which choice..." give "5.Which choice...".
                blankChoiceLayout.setQuestion(contentData.getEssay());

                if (!TextUtils.isEmpty(contentData.getContent())) {
                    blankChoiceLayout.setEassayQuestion(contentData.getNumber() + "." + contentData.getContent());
                }

            }

        }


        //设置 答案和用户选择的选项
        blankChoiceLayout.setReview(contentData.getAnswer(), contentData.getUserAnswer());
        llParent.addView(blankChoiceLayout);
    }

    /**
     * Presenter callback for the fetched question. Integer.parseInt throws NumberFormatException
     * if the section is not a plain integer, and the text is set before the layout is built.
     */
    @Override
    public void showContentData(QuestionData questionData) {
        this.contentData = questionData;
        type = Integer.parseInt(questionData.getSection());
        setTxt();
        addChildView(type);

    }

}
