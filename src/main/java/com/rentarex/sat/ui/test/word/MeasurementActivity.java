/*
 * Runs the non-math part of a timed test one question at a time. On creation it starts the test
 * and a countdown through MeasurePresenter. Each question arrives in showContentData, which either
 * hands over to the math screen or builds the matching layout into llParent. Pressing tv_start
 * gathers the answer, timing and position into answerParams and asks for the next question, and
 * showFinish opens the report. The presenter reports elapsed and remaining time through
 * showUseTime and showRemindTime, and each submission reads these.
 */
package com.rentarex.sat.ui.test.word;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseActivity;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.test.MeasureContentData;
import com.rentarex.sat.data.test.QuestionData;
import com.rentarex.sat.data.test.UploadAnswerParams;
import com.rentarex.sat.util.JsonUtil;
import com.rentarex.sat.wedgit.questionlayout.BlankChoiceLayout;
import com.rentarex.sat.wedgit.questionlayout.TranslateLayout;
import com.rentarex.sat.wedgit.questionlayout.WordCenterLayout;
import com.rentarex.sat.wedgit.questionlayout.WordLayout;

/**
 * 测评 词汇、填空、翻译、阅读,数学部分交给 MeasurementMathActivity
 */
@Route(path = RouterConfig.ACTIVITY_MEASURE, extras = Constant.NEED_LOGIN)
public class MeasurementActivity extends BaseActivity implements MeasureConstruct.View {

    @Autowired
    String testId;

    @BindView(R.id.tv_currnt_question_num)
    TextView tvCurrntQuestionNum;
    @BindView(R.id.tv_total_question_num)
    TextView tvTotalQuestionNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.tv_start)
    TextView tvStart;

    /**
     * Section numbers from the server. Word and translate get their own layouts, math leaves this
     * screen, and every other value falls through to the blank-choice layout.
     */
    private final int QUESTION_WORD = 1;
    private final int QUESTION_TRANSLATE = 3;
    private final int QUESTION_MATH = 5;

    /**
     * Each layout is created on first use and reused for later questions of the same kind, with
     * its content replaced each time.
     */
    private WordCenterLayout wordCenterLayout;
    private WordLayout wordLayout;
    private BlankChoiceLayout blankChoiceLayout;
    private TranslateLayout translateLayout;
    private QuestionData contentData;
    private UploadAnswerParams answerParams;
    private MeasurePresenter measurePresenter;
    private String nextSection;
    /**
     * True when the server's next section differs from this question's section, meaning the next
     * submission moves to another section.
     */
    private boolean isNext;
    /**
     * Both come from the presenter's timer; their difference at each submit is the time spent on
     * that question.
     */
    private long useTime;
    private long lastTime;
    /**
     * Last remaining time reported by the countdown. It is forwarded to the math screen and used
     * to compute the total time used.
     */
    private long remainTime;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_measurement);
        getToolBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        answerParams = new UploadAnswerParams();
        measurePresenter = new MeasurePresenter();
        setPresenter(measurePresenter);
        // The countdown starts right after the first request, with 7200 as its starting value and
        // tvTime as its display.
        measurePresenter.startMeasure(testId);
        measurePresenter.countTime(7200, tvTime);
    }

    @Override
    public void showContentData(MeasureContentData data) {
        contentData = data.getData();
        // The next section arrives as a number and is turned into a string so it can be compared
        // with the current section string.
        nextSection = String.valueOf(data.getNextSection());
        isNext = !nextSection.equals(contentData.getSection());
        // The section string must be a decimal integer, otherwise parseInt throws.
        int type = Integer.parseInt(contentData.getSection());
        // For math, the current question is serialized to JSON and sent with the remaining time
        // and total count. This screen then closes and returns without building a layout.
        if (type == QUESTION_MATH) {
            // 数学部分
            ARouter.getInstance().build(RouterConfig.ACTIVITY_MEASURE_MATH)
                    .withLong("remainTime", remainTime)
                    .withString("contentStr", JsonUtil.GsonString(contentData))
                    .withInt("allNum", data.getCount())
                    .navigation();
            close();
            return;
        }
        getToolBar().setTitle(String.format("Section%s:%s", contentData.getSection(), contentData.getMajor()));
        tvCurrntQuestionNum.setText(contentData.getNumber());
        // For example, a count of 40 is shown as "/40" next to the current question number.
        tvTotalQuestionNum.setText(String.format("/%d", data.getCount()));
        addChildView(type);
    }

    private void addChildView(int type) {
        // Clears the previous question's view first, so a reused layout has no parent when it is
        // added again.
        llParent.removeAllViews();
        switch (type) {
            case QUESTION_WORD:
                // The keyA length chooses between the two word layouts. getAnswer applies the same
                // test, so both must read the same contentData.
                if (contentData.getKeyA().length() < 18) {
                    if (wordCenterLayout == null) {
                        wordCenterLayout = new WordCenterLayout(this);
                    }
                    wordCenterLayout.setQuestion(contentData.getContent());
                    wordCenterLayout.setNextData(AnswerItemUtil.convertItem(contentData));
                    wordCenterLayout.setNextViewSelected(tvStart);
                    llParent.addView(wordCenterLayout);
                } else {
                    if (wordLayout == null) {
                        wordLayout = new WordLayout(this);
                    }
                    wordLayout.setQuestion(contentData.getContent());
                    wordLayout.setNextData(AnswerItemUtil.convertItem(contentData));
                    wordLayout.setNextViewSelected(tvStart);
                    llParent.addView(wordLayout);
                }
                break;
            case QUESTION_TRANSLATE:
                if (translateLayout == null) {
                    translateLayout = new TranslateLayout(this);
                }
                translateLayout.setTvQuestion(contentData.getContent());
                translateLayout.setNextView(tvStart);
                llParent.addView(translateLayout);
                break;
            default:
                // 填空和阅读: 文章 + 题目 + 选项
                addBlankChoiceView();
                break;
        }
    }

    private void addBlankChoiceView() {
        if (blankChoiceLayout == null) {
            blankChoiceLayout = new BlankChoiceLayout(this);
        }
        blankChoiceLayout.setNextData(AnswerItemUtil.convertItem(contentData));
        // An empty essay, or one containing "GRAMMAR", shows only the question content. Otherwise
        // the essay is the main text and the numbered question goes below it, so number 3 with
        // content "Pick" gives "3.Pick".
        if (TextUtils.isEmpty(contentData.getEssay()) || contentData.getEssay().contains("GRAMMAR")) {
            blankChoiceLayout.setQuestion(contentData.getContent());
        } else {
            blankChoiceLayout.setQuestion(contentData.getEssay());
            blankChoiceLayout.setEassayQuestion(contentData.getNumber() + "." + contentData.getContent());
        }
        blankChoiceLayout.setNextViewSelected(tvStart);
        llParent.addView(blankChoiceLayout);
    }

    /**
     * Repeats addChildView's section and keyA tests to read the answer from the layout built for
     * the current question, so it must run only after showContentData has built that layout.
     */
    private String getAnswer() {
        switch (Integer.parseInt(contentData.getSection())) {
            case QUESTION_WORD:
                return contentData.getKeyA().length() < 18 ? wordCenterLayout.getAnswer() : wordLayout.getAnswer();
            case QUESTION_TRANSLATE:
                return translateLayout.getAnswer();
            default:
                return blankChoiceLayout.getAnswer();
        }
    }

    @OnClick(R.id.tv_start)
    public void onViewClicked() {
        // When the next question is in another section, the submission carries number "0" and the
        // next section instead of this question's position.
        if (isNext) {
            answerParams.setNumber("0");
            answerParams.setSection(nextSection);
        } else {
            answerParams.setNumber(contentData.getNumber());
            answerParams.setSection(contentData.getSection());
        }
        answerParams.setAnswer(getAnswer());
        answerParams.setMajor(contentData.getMajor());
        answerParams.setQid(contentData.getQid());
        answerParams.setTpId(contentData.getTpId());
        // Time per question is the elapsed time since the last submit. For example, useTime 95 and
        // lastTime 60 give "35", and lastTime becomes 95 for the next question.
        answerParams.setTime(String.valueOf(useTime - lastTime));
        lastTime = useTime;
        // Total time used is 7200 minus the remaining time, so 6900 remaining gives "300".
        answerParams.setUserTime(String.valueOf(7200 - remainTime));
        measurePresenter.nextMeasure(answerParams);
        // Posted to the scroll view's queue rather than called directly, so it runs after the
        // current click handling finishes.
        scroll.post(new Runnable() {
            @Override
            public void run() {
                scroll.scrollTo(0, 0);
            }
        });
    }

    @Override
    public void showFinish() {
        ARouter.getInstance()
                .build(RouterConfig.ACTIVITY_MEASURE_REPORT)
                .navigation();
        close();
    }

    @Override
    public void showUseTime(long time) {
        useTime = time;
    }

    @Override
    public void showRemindTime(long time) {
        remainTime = time;
    }
}
