/*
 * Shows practice questions one at a time and steps through a set. PracticePresenter loads a
 * question with startPractice, and showContentData renders it. The start button sends the answer
 * through uploadAnswer, and showUploadAnswerOk then loads the next id or opens the result page.
 * Math questions get an input layout when isFilling is "1" and a choice layout otherwise. Other
 * subjects show the passage in the expand text view, with this question's words marked and a
 * choice layout below. Each answer's duration is the gap between the timer value at the previous
 * submission and the latest one.
 */
package com.rentarex.sat.ui.practice.write;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.socks.library.KLog;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseActivity;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.test.QuestionData;
import com.rentarex.sat.ui.test.word.AnswerItemUtil;
import com.rentarex.sat.util.ScreenUtils;
import com.rentarex.sat.wedgit.base.CustomerExpandTextView;
import com.rentarex.sat.wedgit.base.CustomerScrollerView;
import com.rentarex.sat.wedgit.questionlayout.BlankChoiceLayout;
import com.rentarex.sat.wedgit.questionlayout.TranslateLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = RouterConfig.ACTIVITY_PRACTICE_WRITE_QUESTION, name = "文法、阅读练习做题页",extras = Constant.NEED_LOGIN)
public class PracticeWriteQuestionActivity extends BaseActivity implements PracticeConstruct.View {


    @Autowired
    String id;//套题ID或者模拟考部分
    /**
     * Passed to every startPractice and uploadAnswer call, and forwarded to the result page as
     * "major".
     */
    @Autowired
    String part;//major
    /**
     * 0 starts a count-up timer in init; any other value is used as the count-down start.
     */
    @Autowired
    int time;//时间

    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.x_text_view)
    CustomerExpandTextView xTextView;
    @BindView(R.id.tv_currnt_question_num)
    TextView tvCurrntQuestionNum;
    @BindView(R.id.tv_total_question_num)
    TextView tvTotalQuestionNum;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.scroller_parent)
    CustomerScrollerView scrollerParent;

    @BindView(R.id.ll_question_body)
    LinearLayout llParent;
    @BindView(R.id.tv_close_text)
    TextView tvCloseText;
    private PracticePresenter practicePresenter;
    private QuestionData questionData;
    private TranslateLayout translateLayout;
    private BlankChoiceLayout choiceLayout;
    private List<String> markVocabs;
    /**
     * Captured in next() before the upload, so showUploadAnswerOk can choose between loading this
     * id and finishing; an empty value means the current question is the last.
     */
    private String nextId;
    private boolean isNext;

    /**
     * currentTime holds the latest value from showUseTime, and lastTime holds it as of the
     * previous submission. If the last submission was at 60 and the timer now reports 95, the
     * answer is uploaded with 35.
     */
    private long lastTime, currentTime;
    private String nextSection;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setNeedLoading(true);

        setContentView(R.layout.activity_measurement_read_question_2);

        getToolBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PracticeWriteQuestionActivity.this.onBackPressed();
            }
        });
        // Hidden at first; the scroll listener below shows it again.
        tvCloseText.setVisibility(View.GONE);
        init();

    }


    private void init() {
        practicePresenter = new PracticePresenter();
        setPresenter(practicePresenter);

        /*
         * 答案校验完毕后，进行下一步按钮状态
         * */
        setNextViewSelected();

        // true only for this first load; showUploadAnswerOk passes false for later questions.
        practicePresenter.startPractice(id, part, true);

        if (time == 0) {
            practicePresenter.countTime(time, tvTime);
        } else {
            practicePresenter.countDownTime(time, tvTime);

        }
        scrollerParent.setOnScrollListener(new CustomerScrollerView.OnScrollListener() {
            @Override
            public void onScroll(int y, boolean isOnTouch) {
                xTextView.fanYiDissmis();
                // contentHeight - y is how much content lies below the scroll offset. With content
                // 3000, screen 1920 and y 1500, 1500 < 1920, so a touch scroll near the bottom
                // hides the close text. An untouched scroll with more than a screen left shows it,
                // but only while the text view is not expandable.
                int contentHeight = scrollerParent.getChildAt(0).getMeasuredHeight();
                if (isOnTouch) {
                    if (contentHeight - y < ScreenUtils.getScreenHeight()) {
                        if (tvCloseText.getVisibility() == View.VISIBLE)
                            tvCloseText.setVisibility(View.GONE);
                    }
                } else if (contentHeight - y > ScreenUtils.getScreenHeight()) {
                    if (!xTextView.getExpandAble()) {
                        tvCloseText.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }

    /**
     * The single BlankChoiceLayout is reused across questions, so llParent must be cleared first,
     * because a view that already has a parent cannot be added again. isArticle is true for Math
     * and false for passage questions.
     */
    private void addChoiceView(boolean isArticle) {
        if (choiceLayout == null) {
            choiceLayout = new BlankChoiceLayout(this);
        }
        choiceLayout.setQuestion(questionData.getContent());
        choiceLayout.setNextViewSelected(tvStart);
        choiceLayout.setNextData(AnswerItemUtil.convertItemSaveHtml(questionData), isArticle);
        llParent.addView(choiceLayout);
    }

    /**
     * Reused like choiceLayout. Shows the essay when it is non-empty, otherwise the question
     * content.
     */
    private void addInputView() {

        if (translateLayout == null) {
            translateLayout = new TranslateLayout(this);
        }
        translateLayout.setNextView(tvStart);
        translateLayout.setTvQuestion(TextUtils.isEmpty(questionData.getEssay()) ? questionData.getContent() : questionData.getEssay());
        llParent.addView(translateLayout);
    }


    /*
     * 答案校验完毕后，进行下一步按钮状态
     * */
    public void setNextViewSelected() {
        // Both question layouts are handed tvStart (setNextViewSelected and setNextView), so its
        // state is left to them after this reset.
        tvStart.setEnabled(false);
        tvStart.setSelected(false);
    }

    private void next() {
        nextId = questionData.getNextId();

        // An empty keyA marks a fill-in question, so the answer comes from translateLayout;
        // otherwise it comes from choiceLayout. The elapsed time is narrowed to int.
        practicePresenter.uploadAnswer(questionData.getQid(), TextUtils.isEmpty(questionData.getKeyA()) ? translateLayout.getAnswer() : choiceLayout.getAnswer(), (int) (currentTime - lastTime), part);
        // The next question's duration is measured from this submission.
        lastTime = currentTime;

    }

    private void toTop() {
        // Posted so the scroll runs after the views queued for this frame have been handled.
        scrollerParent.post(new Runnable() {
            @Override
            public void run() {
                scrollerParent.scrollTo(0, 0);
            }
        });
    }


    @Override
    public void showContentData(QuestionData data) {
        this.questionData = data;

        // For name "Test", time "3", major "Reading" and number "5", the title reads
        // "Test3-Reading-5".
        getToolBar().setTitle(String.format("%s-%s-%s", questionData.getName() + questionData.getTime(), questionData.getMajor(), questionData.getNumber()));
        // Detaches the previous question's layout so the reused layouts can be added again below.
        llParent.removeAllViews();
        tvCurrntQuestionNum.setText(data.getN());

        if (questionData.getMajor().contains("Math")) {
            xTextView.setVisibility(View.GONE);
            if (questionData.getIsFilling().equals("1")) {
                addInputView();
            } else {

                addChoiceView(true);
            }
        } else {
            xTextView.setVisibility(View.VISIBLE);
            xTextView.setCloseText(tvCloseText);
            xTextView.setExpandAble(false);
            if (markVocabs == null) {
                markVocabs = new ArrayList<>();
            }
            markVocabs.clear();//只标本题的单词
            // A null word list leaves markVocabs empty, so nothing is marked.
            if (data.getWord() != null) {
                for (QuestionData.WordBean wordBean : data.getWord()) {
                    markVocabs.add(wordBean.getWord());
                }
            }
            // Only Reading passages are numbered through filterContent and passed the extra true
            // flag.
            if (questionData.getMajor().contains("Reading")) {
                xTextView.setContent(questionData.getTopic() + "\n\n" + filterContent(questionData.getEssay()), markVocabs, true);

            } else {
                xTextView.setContent(questionData.getTopic() + "\n\n" + questionData.getEssay(), markVocabs);

            }
            xTextView.setFanYi(true);
            xTextView.setQid(data.getQid());
            addChoiceView(false);
        }


    }

    @Override
    public void showFinish() {
    }

    @Override
    public void showUploadAnswerOk() {

        toTop();
        // After the last question, opens the result page with the set's tpId and the part as
        // "major", then closes this screen.
        if (TextUtils.isEmpty(nextId)) {
            ARouter.getInstance().build(RouterConfig.ACTIVITY_PRACTICE_RESULT)
                    .withString("id", questionData.getTpId())
                    .withString("major", part)
                    .navigation();
            close();
        } else {
            practicePresenter.startPractice(nextId, part, false);
        }
    }

    @Override
    public void showUseTime(long time) {
        // Stores the latest timer value for the next call to next() to use.
        this.currentTime = time;
    }

    /**
     * 给阅读文章进行标号
     *
     * @param content
     * @return
     */
    private String filterContent(String content) {
        // Splitting on "</p>" drops those closing tags from the result. When there are at least 5
        // pieces, every fifth piece (index 4, 9, …) gets a "\n(n )" label with its 1-based number.
        // Seven pieces gain one label, "(5 )", before the fifth. With fewer than 5 pieces the
        // content is returned unchanged, tags included.
        StringBuilder cBuffer = new StringBuilder();
        String[] c = content.split("<\\/p>");
        if (c.length >= 5) {
            for (int i = 0; i < c.length; i++) {
                if ((i + 1) % 5 == 0) {
                    cBuffer.append(String.format("\n(%d )\t\t", i + 1));
                    cBuffer.append(c[i]);
                } else {
                    cBuffer.append(c[i]);
                }
            }

            content = cBuffer.toString();

        }

        KLog.i("");
        return content;
    }


    /**
     * tv_start submits the current answer. tv_close_text sets the text view back to not
     * expandable, which is also the condition the scroll listener checks before showing the close
     * text.
     */
    @OnClick({R.id.tv_start, R.id.tv_close_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.tv_start:
                next();
                break;
            case R.id.tv_close_text:
                xTextView.setExpandAble(false);
                break;

        }
    }

}
