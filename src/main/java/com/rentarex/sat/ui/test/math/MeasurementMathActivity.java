/*
 * Shows one math question at a time, submits the entered answer with timing data, and swaps in
 * each next question the presenter returns. The first question arrives as JSON in the contentStr
 * extra; later ones come through showContentData, which reuses the same BlankChoiceLayout. The
 * presenter's timer feeds showUseTime and showRemindTime, and next reads those values to report
 * per-question and total time.
 */
package com.rentarex.sat.ui.test.math;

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
import com.rentarex.sat.ui.test.word.AnswerItemUtil;
import com.rentarex.sat.ui.test.word.MeasureConstruct;
import com.rentarex.sat.ui.test.word.MeasurePresenter;
import com.rentarex.sat.util.JsonUtil;
import com.rentarex.sat.wedgit.questionlayout.BlankChoiceLayout;

@Route(path = RouterConfig.ACTIVITY_MEASURE_MATH, extras = Constant.NEED_LOGIN)
public class MeasurementMathActivity extends BaseActivity implements MeasureConstruct.View {

    /**
     * Total question count shown after the slash; each server response replaces it with its own
     * count.
     */
    @Autowired
    int allNum;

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
    @BindView(R.id.scroll)
    ScrollView scroll;

    private BlankChoiceLayout blankChoiceLayout;
    private QuestionData contentData;
    private UploadAnswerParams answerParams;
    private MeasurePresenter measurePresenter;
    private String nextSection;
    private boolean isNext;
    /**
     * Elapsed time from the presenter's timer; lastTime holds its value at the previous
     * submission, so each answer's time is the difference between the two.
     */
    private long useTime;
    private long lastTime;
    @Autowired
    long remainTime;

    @Autowired
    String contentStr;

    @BindView(R.id.tv_start)
    TextView tvStart;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_measurement);
        getToolBar().setTitle("Section5:Math1");
        getToolBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // init reads contentData immediately, so the first question must be supplied through a
        // non-empty contentStr.
        if (!TextUtils.isEmpty(contentStr)) {
            contentData = JsonUtil.GsonToBean(contentStr, QuestionData.class);
        }
        init();
    }


    private void init() {
        addBlankChoiceView();
        answerParams = new UploadAnswerParams();
        measurePresenter = new MeasurePresenter();
        setPresenter(measurePresenter);
        measurePresenter.countTime((int) remainTime, tvTime);
    }

    private void addBlankChoiceView() {
        tvCurrntQuestionNum.setText(contentData.getNumber());
        tvTotalQuestionNum.setText(String.format("/%d", allNum));

        // The old question view is removed and the same layout instance re-added, so each question
        // replaces the previous one instead of stacking below it.
        llParent.removeAllViews();
        if (blankChoiceLayout == null) {
            blankChoiceLayout = new BlankChoiceLayout(this);
        }

        // A .png or .jpg in option A sets the flag passed to setNextData: for example, "a.png"
        // gives true and plain text gives false.
        if (contentData.getKeyA().contains(".png") || contentData.getKeyA().contains(".jpg")) {
            blankChoiceLayout.setNextData(AnswerItemUtil.convertItemSaveHtml(contentData), true);
        } else {
            blankChoiceLayout.setNextData(AnswerItemUtil.convertItemSaveHtml(contentData), false);
        }
        blankChoiceLayout.setNextViewSelected(tvStart);
        blankChoiceLayout.setQuestion(contentData.getContent());
        llParent.addView(blankChoiceLayout);
    }

    @OnClick(R.id.tv_start)
    public void onViewClicked() {
        next();
    }

    private void next() {
        if (isNext) {
            answerParams.setNumber("0");
            answerParams.setSection(nextSection);
        } else {
            answerParams.setNumber(contentData.getNumber());
            answerParams.setSection(contentData.getSection());
        }
        answerParams.setAnswer(blankChoiceLayout.getAnswer());
        answerParams.setMajor(contentData.getMajor());
        answerParams.setQid(contentData.getQid());
        answerParams.setTpId(contentData.getTpId());
        // Per-question time is the elapsed time since the previous submission: with useTime 300
        // and lastTime 120, "180" is sent and lastTime moves to 300.
        answerParams.setTime(String.valueOf(useTime - lastTime));
        lastTime = useTime;
        // Total used time counts down from 7200: with remainTime 5400, the value sent is "1800".
        answerParams.setUserTime(String.valueOf(7200 - remainTime));
        measurePresenter.nextMeasure(answerParams);
        toTop();
    }

    private void toTop() {
        // Posting defers the jump to the top until the UI work already queued ahead of it has run.
        scroll.post(new Runnable() {
            @Override
            public void run() {
                scroll.scrollTo(0, 0);
            }
        });
    }


    @Override
    public void showContentData(MeasureContentData measureContentData) {
        // Each response carries the current count and the next question, and both replace the
        // previous ones before the view is rebuilt.
        allNum = measureContentData.getCount();
        contentData = measureContentData.getData();
        addBlankChoiceView();
    }

    @Override
    public void showUseTime(long time) {
        useTime = time;
    }

    @Override
    public void showRemindTime(long time) {
        remainTime = time;
    }

    @Override
    public void showFinish() {
        // When the presenter signals the end, the report screen is opened and this activity
        // closes.
        ARouter.getInstance()
            .build(RouterConfig.ACTIVITY_MEASURE_REPORT)
            .navigation();
        close();
    }
}
