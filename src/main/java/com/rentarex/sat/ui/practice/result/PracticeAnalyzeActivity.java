/*
 * Shows the review of one answered practice question. Creating the activity sets the layout and
 * toolbar, then getData requests the analysis for the routed id and remark. On a response, the
 * passage goes into the expandable text view and the question is drawn in one of two ways. A
 * fill-in answer is written straight into the input text view, while a choice question is copied
 * into contentData and drawn by setView. Both ways then set the question number and pass the
 * correct and user answers to the result panel.
 */
package com.rentarex.sat.ui.practice.result;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseActivity;
import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.practice.PracticeAnalyzeData;
import com.rentarex.sat.data.test.QuestionData;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.ui.test.word.AnswerItemUtil;
import com.rentarex.sat.wedgit.base.CustomerExpandTextView;
import com.rentarex.sat.wedgit.questionlayout.BlankChoiceLayout;
import com.rentarex.sat.wedgit.questionlayout.ResultAnalyzeLayout;

import java.util.ArrayList;

/**
 * 练习解析页面
 */
@Route(path = RouterConfig.ACTIVITY_PRACTICE_ANALYZE, extras = Constant.NEED_LOGIN, name = "练习通用解析页面")
public class PracticeAnalyzeActivity extends BaseActivity {
    @BindView(R.id.x_text_view)
    CustomerExpandTextView xTextView;
    @BindView(R.id.tv_currnt_question_num)
    TextView tvCurrntQuestionNum;
    @BindView(R.id.tv_total_question_num)
    TextView tvTotalQuestionNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_question)
    BlankChoiceLayout llQuestion;
    @BindView(R.id.resultAnalyzeLayout)
    ResultAnalyzeLayout resultAnalyzeLayout;
    @BindView(R.id.input)
    TextView input;
    @Autowired
    String id;
    @Autowired
    String remark;

    /**
     * Holds the choice question's answer, options, stem and user answer; it is filled in the
     * response handler and read only by setView.
     */
    private QuestionData contentData;


    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_practice_analyze);
        getToolBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getToolBar().setTitle("错题解析");
        // Called last so the layout and toolbar are set before any response arrives.
        getData();

    }

    private void getData() {
        // A fresh holder is made for every request, so no data from an earlier response carries
        // over.
        contentData = new QuestionData();
        HttpUtil.practiceAnalyze(id, remark)
                .subscribeWith(new AweSomeSubscriber<PracticeAnalyzeData>() {
                    @Override
                    public void _onNext(PracticeAnalyzeData practiceAnalyzeData) {
                        PracticeAnalyzeData.DataBean data = practiceAnalyzeData.getData();
                        // TextUtils.isEmpty treats null and "" alike, so either one makes the view
                        // show the content instead of the essay.
                        xTextView.setContent(TextUtils.isEmpty(data.getEssay()) ? data.getContent() : data.getEssay(), new ArrayList());
                        xTextView.setFanYi(true);
                        xTextView.setQid(data.getQid());
                        xTextView.setPosition(1);
                        //判断是否是填空题
                        if (practiceAnalyzeData.getData().getIsFilling().equals("1")) {
                            llQuestion.setVisibility(View.GONE);
                            input.setText(practiceAnalyzeData.getAnswer().getAnswer());
                            // An answer type other than "1" gives the typed answer a red border
                            // and red text; "1" keeps the default look.
                            if (!practiceAnalyzeData.getAnswer().getAnswerType().equals("1")) {
                                input.setBackgroundResource(R.drawable.shape_react_border_red);
                                input.setTextColor(getResources().getColor(R.color.tv_red));
                            }
                        } else {
                            // The choice branch hides the input view and the fill-in branch hides
                            // the choice layout, so only one answer area is visible.
                            llQuestion.setVisibility(View.VISIBLE);
                            input.setVisibility(View.GONE);
                            contentData.setAnswer(data.getAnswer());
                            contentData.setKeyA(data.getKeyA());
                            contentData.setKeyB(data.getKeyB());
                            contentData.setKeyC(data.getKeyC());
                            contentData.setKeyD(data.getKeyD());
                            contentData.setContent(data.getContent());
                            contentData.setUserAnswer(practiceAnalyzeData.getAnswer().getAnswer());
                            setView();
                        }
                        tvCurrntQuestionNum.setText(practiceAnalyzeData.getData().getN());
                        resultAnalyzeLayout.setTvAnswer(data.getAnswer(), practiceAnalyzeData.getAnswer().getAnswer());

                    }

                    // Failures are ignored, so the screen stays as the layout first drew it.
                    @Override
                    public void _onError(int code, String message) {

                    }
                });

    }

    /**
     * Draws the options in image mode when option A's text contains ".png" or ".jpg"; only option
     * A is checked, so "a.jpg" there turns image mode on for every option. It then marks the
     * correct and chosen answers and sets the stem.
     */
    private void setView() {
        if (contentData.getKeyA().contains(".png") || contentData.getKeyA().contains(".jpg")) {
            llQuestion.setNextData(AnswerItemUtil.convertItemSaveHtml(contentData), true);
        } else {
            llQuestion.setNextData(AnswerItemUtil.convertItemSaveHtml(contentData), false);
        }

        llQuestion.setReview(contentData.getAnswer(), contentData.getUserAnswer());
        llQuestion.setQuestion(contentData.getContent());
    }
}
