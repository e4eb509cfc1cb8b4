/*
 * Walks the user through a questionnaire, one question at a time in a single container: school
 * grade, whether they took the SAT and their score, whether they took TOEFL or IELTS and that
 * score, the month they plan to sit the SAT, and a target score. The int field type holds the
 * current step. next() checks the answer on screen, writes it into an UploadBaseUserParams, moves
 * type forward, and then calls switchView(type) to rebuild the container for that step. List
 * questions advance as soon as an item is tapped, while score and month questions advance through
 * the next button. On creation the screen also fetches the selectable exam months in the
 * background, and the last step uploads everything collected.
 */
package com.rentarex.sat.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseActivity;
import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.data.user.TestTimeData;
import com.rentarex.sat.data.user.UploadBaseUserParams;
import com.rentarex.sat.data.user.UserData;
import com.rentarex.sat.data.user.UserSource;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.ui.test.word.AnswerItemUtil;
import com.rentarex.sat.wedgit.userinfo.ListItemLayout;
import com.rentarex.sat.wedgit.userinfo.SATTimeLayout;
import com.rentarex.sat.wedgit.userinfo.ScoreInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = RouterConfig.ACTIVITY_COLLECT_USER, extras = Constant.NEED_LOGIN)
public class CollectUserInfoActivity extends BaseActivity {

    /**
     * Step identifiers. The full path is GRADE, SAT, SAT_GRADE, TOEFL_IELTS, then TOEFL or IELTS,
     * SAT_TIME and SAT_GOAL. SAT_GRADE is skipped when the user answers that they never took the
     * SAT, and both language-score steps are skipped when neither test was taken.
     */
    private final int TYPE_GRADE = 1;
    private final int TYPE_SAT = 2;
    private final int TYPE_SAT_GRADE = 3;
    private final int TYPE_TOEFL_IELTS = 4;
    private final int TYPE_TOEFL = 5;
    private final int TYPE_IELTS = 6;
    private final int TYPE_SAT_TIME = 7;
    private final int TYPE_SAT_GOAL = 8;
    /**
     * The current step. It starts at the grade question and changes only inside next(), and only
     * after the answer passes its checks.
     */
    private int type = TYPE_GRADE;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    /**
     * Each layout is created the first time its kind of step is shown and is then reused. The
     * single scoreInputLayout serves the SAT, TOEFL, IELTS and goal steps, and it is given new
     * bounds each time.
     */
    private ListItemLayout listItemLayout;
    private SATTimeLayout satTimeLayout;
    private ScoreInputLayout scoreInputLayout;

    /**
     * Collects answers across all steps and is sent as a whole by upload().
     */
    private UploadBaseUserParams params;

    @Autowired
    UserSource userSource;
    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setFullScreen();
        setNeedToolBar(false);
        setContentView(R.layout.activity_collect);
        // Created before the first step is shown, because next() writes into it from the first
        // answer onward.
        params = new UploadBaseUserParams();

        switchView(type);
        // Started right away so the month list can arrive before the user reaches the SAT_TIME
        // step.
        testTime();
    }

    /**
     * Clears the container and adds the layout for the given step, with its title. It runs after
     * every next() call, including failed checks, so a rejected step is simply redrawn in place.
     */
    private void switchView(int type) {
        // The layouts are reused instances, so each must be detached from the container before it
        // is added again; Android's addView throws if the view already has a parent.
        if(llParent.getChildCount() > 0){
            llParent.removeAllViews();
        }
        // A value outside 1 to 8 leaves the container empty with the title unchanged.
        switch (type){
            case TYPE_GRADE:
                tvTitle.setText("选择所在的年级");
                // The labels here must stay identical to the strings next() compares against,
                // because the branching there uses exact equals() checks.
                addListView(Arrays.asList("高一","高二","高三","其他"));
                break;
            case TYPE_SAT:
                tvTitle.setText("是否考过SAT");
                addListView(Arrays.asList("考过","没有"));
                break;
            case TYPE_SAT_GRADE:
                tvTitle.setText("SAT多少分");
                // The bounds are passed to the layout, but next() checks the same 400 to 1600
                // range again on its own.
                addInputView(400,1600);
                break;
            case TYPE_TOEFL_IELTS:
                tvTitle.setText("是否考过托福或雅思");
                addListView(Arrays.asList("考过托福","考过雅思","没有"));
                break;
            case TYPE_TOEFL:
                tvTitle.setText("托福多少分");
                addInputView(0,120);
                break;
            case TYPE_IELTS:
                tvTitle.setText("雅思多少分");
                addInputView(0,9);
                break;
            case TYPE_SAT_TIME:
                tvTitle.setText("准备几月考SAT");
                addTimeView();
                break;
            case TYPE_SAT_GOAL:
                tvTitle.setText("目标分");
                addInputView(400,1600);
                break;
        }
    }

    /**
     * Validates the answer for the current step. On success it stores the value in params and
     * moves type forward; on failure it shows a toast and leaves type unchanged. Each inner break
     * leaves the whole switch, so the switchView call at the end always runs.
     */
    private void next() {
        switch (type){
            case TYPE_GRADE:
                if(!TextUtils.isEmpty(listItemLayout.getAnswer())){
                    type = TYPE_SAT;
                    params.setGrades(listItemLayout.getAnswer());
                }else {
                    showToast("请选择您所在的年级哦");
                }
                break;
            case TYPE_SAT:
                if(!TextUtils.isEmpty(listItemLayout.getAnswer())){
                    // Only the exact "none" label sends the user past the score question. Any
                    // other non-empty answer counts as having taken the SAT.
                    if(listItemLayout.getAnswer().equals("没有")){
                        params.setIsSat(0);
                        type = TYPE_TOEFL_IELTS;
                    }else {
                        type = TYPE_SAT_GRADE;
                        params.setIsSat(1);
                    }

                }else {
                    showToast("请选择是否考过SAT");
                }
                break;
            case TYPE_SAT_GRADE:
                if(!TextUtils.isEmpty(scoreInputLayout.getInput())){
                    int score = Integer.parseInt(scoreInputLayout.getInput());
                    // For example, 1700 shows the over-limit toast and keeps the step, while 1200
                    // stores setSat(1200) and moves on to the TOEFL/IELTS question.
                    if(score > 1600){
                        showToast("分数不能超过1600分哦");
                        break;
                    }else if(score < 400){
                        showToast("分数不能低于400分哦");
                        break;
                    }else {
                        type = TYPE_TOEFL_IELTS;
                        params.setSat(score);
                    }
                }else{
                    showToast("请填写您的SAT分数");
                }
                break;
            case TYPE_TOEFL_IELTS:
                //考过托福、雅思、没有
                if(TextUtils.isEmpty(listItemLayout.getAnswer())){
                    showToast("请选择是否考过托福或雅思");
                    break;
                }
                // Answering "none" clears both flags and jumps straight to the month question,
                // skipping both score steps.
                if(listItemLayout.getAnswer().equals("没有")){
                    type = TYPE_SAT_TIME;
                    params.setIsIelts(0);
                    params.setIsToefl(0);
                    break;
                }
                // Only the exact IELTS label leads to the IELTS score step. Every other answer,
                // the TOEFL label included, goes to the TOEFL step, and only the matching flag is
                // set to 1 here.
                if(listItemLayout.getAnswer().equals("考过雅思")){
                    type = TYPE_IELTS;
                    params.setIsIelts(1);
                }else {
                    type = TYPE_TOEFL;
                    params.setIsToefl(1);
                }
                break;
            case TYPE_TOEFL:
                //托福多少分
                if(TextUtils.isEmpty(scoreInputLayout.getInput())){
                    showToast("请填写你的托福分数");
                    break;
                }else {
                    int score = Integer.parseInt(scoreInputLayout.getInput());
                    // The range is inclusive: 0 and 120 pass, while 121 or -1 keep the user on
                    // this step.
                    if(score > 120 || score < 0){
                        showToast("分数只能在0-120分之间哦");
                        break;
                    }
                    type = TYPE_SAT_TIME;
                    params.setToefl(score);
                }
                break;
            case TYPE_IELTS:
                //雅思多少分
                if(TextUtils.isEmpty(scoreInputLayout.getInput())){
                    showToast("请填写你的雅思分数");
                    break;
                }else {
                    int score = Integer.parseInt(scoreInputLayout.getInput());
                    // Accepts whole numbers from 0 to 9 inclusive, since the input is read with
                    // Integer.parseInt.
                    if(score > 9 || score <0){
                        showToast("分数只能在0-9分之间哦");
                        break;
                    }
                    type = TYPE_SAT_TIME;
                    params.setIelts(score);
                }
                break;
            case TYPE_SAT_TIME:
                //准备几月份考SAT
                if(TextUtils.isEmpty(satTimeLayout.getTime())){
                    showToast("请选择考试时间");
                    break;
                }else {
                    type = TYPE_SAT_GOAL;
                    params.setTime(satTimeLayout.getTime());
                }
                break;
            // The final step does not change type. After upload() starts, switchView redraws this
            // same goal step behind the progress dialog, so if the upload fails the user can press
            // next to try again.
            case TYPE_SAT_GOAL:
                //目标分
                if(TextUtils.isEmpty(scoreInputLayout.getInput())){
                    showToast("请输入您的目标分数");
                    break;
                }else {
                    int score = Integer.parseInt(scoreInputLayout.getInput());
                    if(score < 400 || score > 1600){
                        showToast("分数只能在400-1600之间哦");
                        break;
                    }
                    params.setTarget(score);
                    upload();
                }
                break;
        }
        switchView(type);
    }


    /**
     * Shared by the grade, SAT and TOEFL/IELTS questions. The next button is hidden because
     * tapping an item calls next() directly, and next() reads the choice back through getAnswer().
     */
    private void addListView(List<String> data){
        if(listItemLayout == null){
            listItemLayout = new ListItemLayout(this);
        }
        ivNext.setVisibility(View.GONE);
        listItemLayout.setNextData(AnswerItemUtil.getItemUser(data));
        // The listener is set again each time the step is shown; the new one always calls the same
        // next().
        listItemLayout.setOnNextLisenter(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    next();
            }
        });
        llParent.addView(listItemLayout);
    }


    /**
     * Shows the next button because typed scores have no tap that would advance the step.
     */
    private void addInputView(int lowScore, int highScore) {
        if(scoreInputLayout == null){
            scoreInputLayout = new ScoreInputLayout(this);
        }
        ivNext.setVisibility(View.VISIBLE);
        scoreInputLayout.setLowAndH(lowScore,highScore);
        llParent.addView(scoreInputLayout);
    }

    /**
     * Holds exam month names for the time step. It stays null until testTime() gets a response and
     * remains null if that request errors.
     */
    private List<String> timeStr;

    private void addTimeView() {
        if(satTimeLayout == null){
            satTimeLayout = new SATTimeLayout(this);
        }
        ivNext.setVisibility(View.VISIBLE);
        // If the months have not arrived yet, the layout is shown without them. testTime() does
        // not push them into the layout later, so they are set only when this step is built again.
        if(timeStr != null){
            satTimeLayout.setData(timeStr);
        }
        llParent.addView(satTimeLayout);
    }

    /**
     * Reached through the click binding on iv_next. The id check means only that button triggers
     * next().
     */
    @OnClick(R.id.iv_next)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_next) {
            next();
        }
    }

    /**
     * Sends params and shows a progress dialog until a response or error arrives. A success code
     * with a stored user marks that user's isUserExtend as 1, saves the user and opens the main
     * screen. A non-success code also opens the main screen. Both paths then close this screen; a
     * success with no stored user closes without navigating.
     */
    private void upload() {
        showProgress("请稍候");
        HttpUtil.upLoadUserBaseInfo(params)
                .subscribeWith(new AweSomeSubscriber<ResultBean>(){
                    @Override
                    public void _onNext(ResultBean resultBean) {
                        hideProgress();
                        if(resultBean.getCode() == Constant.CODE_SUCCESS_REQUEST){
                            UserData user = userSource.getUser();
                            if(user != null){
                                user.setIsUserExtend(1);
                                userSource.saveUser(user,false);
                                ARouter.getInstance()
                                        .build(RouterConfig.ACTIVITY_MAIN)
                                        .navigation();
                            }
                        }else {
                            ARouter.getInstance()
                                    .build(RouterConfig.ACTIVITY_MAIN)
                                    .navigation();
                        }
                        close();
                    }

                    @Override
                    public void _onError(int errorCode, String errorMessage) {
                        // On error the screen stays open on the goal step with the message shown.
                        hideProgress();
                        showToast(errorMessage);
                    }
                });
    }

    /**
     * Fetches the selectable exam months into timeStr. Any response, even one with a failure code,
     * leaves timeStr as a non-null list that may be empty; only a success code with a non-empty
     * time list adds names.
     */
    private void testTime() {
        HttpUtil.testTime()
                .subscribeWith(new AweSomeSubscriber<TestTimeData>() {
                    @Override
                    public void _onNext(TestTimeData testTimeData) {
                        if(timeStr == null){
                            timeStr = new ArrayList<>();
                        }
                        if(testTimeData.getCode() == Constant.CODE_SUCCESS_REQUEST){
                            if(testTimeData.getTime() != null && testTimeData.getTime().size() > 0){
                                for(TestTimeData.TimeBean timeBean : testTimeData.getTime()){
                                    timeStr.add(timeBean.getName());
                                }
                            }
                        }else {
                            showToast("数据加载出错");
                        }
                    }

                    @Override
                    public void _onError(int errorCode, String errorMessage) {
                        showToast(errorMessage);
                    }
                });
    }
}
