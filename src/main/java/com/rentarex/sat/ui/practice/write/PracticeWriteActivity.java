/*
 * Shows a reading or writing practice passage before the timed question screen. On creation it
 * asks PracticePresenter for the question. showContentData then builds the displayed text, numbers
 * Reading paragraphs and highlights vocabulary words. Selecting text in the passage can open a
 * translation window or add the word to the vocabulary list. Tapping start opens the question
 * screen and closes this one. questionData, fanYiTxt and markVocabs are shared between these
 * callbacks.
 */
package com.rentarex.sat.ui.practice.write;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.socks.library.KLog;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseActivity;
import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.data.test.QuestionData;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.util.HtmlUtil;
import com.rentarex.sat.wedgit.base.BaseTipPop;
import com.rentarex.sat.wedgit.base.CustomerScrollerView;
import com.rentarex.sat.wedgit.load.XToast;
import com.rentarex.sat.wedgit.seletext.GetWordUtil;
import com.rentarex.sat.wedgit.seletext.MyTextView;
import com.rentarex.sat.wedgit.seletext.OnSelectListener;
import com.rentarex.sat.wedgit.seletext.OperateWindow;

import java.util.ArrayList;
import java.util.List;

@Route(path = RouterConfig.ACTIVITY_PRACTICE_WRITE, extras = Constant.NEED_LOGIN, name = "文法、阅读练习首页")
public class PracticeWriteActivity extends BaseActivity implements PracticeConstruct.View {
    @BindView(R.id.tv_read_content)
    MyTextView tvContent;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.scroller)
    CustomerScrollerView scroller;

    private QuestionData questionData;
    private OperateWindow operateWindow;

    @Autowired
    String id;
    @Autowired
    String part;
    @Autowired
    String time;

    private String fanYiTxt;
    private PracticePresenter practicePresenter;
    private List<String> markVocabs;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setNeedLoading(true);
        setContentView(R.layout.activity_practice_read);
        getToolBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                onBackPressed();
            }
        });

        tvStart.setText("开始做题");
        tvStart.setSelected(true);
        practicePresenter = new PracticePresenter();
        setPresenter(practicePresenter);
        // Passing true shows the loading state for this first request, and id and part come from
        // the route extras.
        practicePresenter.startPractice(id, part, true);

        tvContent.setOnSelectListener(new OnSelectListener() {

            @Override
            public void onFanYi(CharSequence text, int position) {
                // An empty selection reuses the last selected word, so the action applies to the
                // previous word until a new one is chosen. If nothing was ever selected, the call
                // returns.
                if (!TextUtils.isEmpty(text)) {
                    fanYiTxt = text.toString();
                } else if (fanYiTxt == null) {
                    return;//还没选过单词
                }

                fanYiTxt = fanYiTxt.trim();
                // Only a single word passes: after trimming, any space or newline marks a phrase,
                // which gets a toast instead.
                if (!fanYiTxt.contains(" ") && !fanYiTxt.contains("\n")) {
                    // Any open translation window is dismissed first, so only one is shown at a
                    // time.
                    if (operateWindow != null) {
                        operateWindow.dismiss();
                        operateWindow = null;
                    }
                    operateWindow = new OperateWindow(PracticeWriteActivity.this);
                    operateWindow.setText(fanYiTxt);
                    operateWindow.show(tvContent, position);
                } else {
                    XToast.show("只能翻译单词哦！");
                }
            }

            @Override
            public void onAddVocab(CharSequence text) {
                if (!TextUtils.isEmpty(text)) {
                    fanYiTxt = text.toString();
                } else if (fanYiTxt == null) {
                    return;//还没选过单词
                }
                fanYiTxt = fanYiTxt.trim();
                if (!fanYiTxt.contains(" ") && !fanYiTxt.contains("\n")) {
                    // questionData is set only by showContentData, so adding a word depends on the
                    // question having loaded.
                    HttpUtil.addVocab(fanYiTxt, questionData.getQid()).subscribeWith(new AweSomeSubscriber<ResultBean>() {
                        @Override
                        public void _onNext(ResultBean bean) {
                            if (bean.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                                if (markVocabs == null) {
                                    markVocabs = new ArrayList<>();
                                }
                                // On success the word joins markVocabs and the whole current text
                                // is marked again, so the new word is highlighted alongside the
                                // earlier ones.
                                markVocabs.add(fanYiTxt);
                                GetWordUtil.markWord(tvContent, tvContent.getText().toString(), markVocabs);
                                new BaseTipPop(PracticeWriteActivity.this).setTipText("已成功添加至生词本")
                                        .setAutoDismiss(true).show();
                            } else {
                                new BaseTipPop(PracticeWriteActivity.this).setTipText(bean.getMessage())
                                        .setTipDrawable(R.drawable.ic_tip_wran)
                                        .setAutoDismiss(true).show();
                            }
                        }

                        @Override
                        public void _onError(int code, String message) {
                            showToast(message);
                        }
                    });
                } else {
                    XToast.show("只能添加单词哦！");
                }
            }
        });
        scroller.setOnScrollListener(new CustomerScrollerView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY, boolean isEnd) {
                // A scroll position above 10 dismisses the current text selection.
                if (scrollY > 10) {
                    tvContent.dismiss();
                }
            }
        });
    }

    @Override
    public void showContentData(QuestionData data) {
        questionData = data;
        // The title joins name and time with no separator, then adds major and number. For
        // example, name "Test", time "3", major "Reading" and number "5" give "Test3-Reading-5".
        getToolBar().setTitle(String.format("%s-%s-%s", data.getName() + data.getTime(), data.getMajor(), data.getNumber()));

        String contentStr;
        // Reading passages get paragraph numbering through filterContent before stripHtml. Other
        // majors skip the numbering and use stripHtml2.
        if (data.getMajor().contains("Reading")) {
            contentStr = HtmlUtil.stripHtml(data.getTopic() + "\n\n" + data.getDetails() + "\n\n" + filterContent(data.getEssay()));
        } else {
            contentStr = HtmlUtil.stripHtml2(data.getTopic() + "\n\n" + data.getDetails() + "\n\n" + data.getEssay());
        }
        // The question's words are appended to markVocabs without clearing it, so words added
        // earlier on this screen stay in the list.
        if (markVocabs==null){
            markVocabs = new ArrayList<>();
        }
        if (data.getWord()!=null) {
            for (QuestionData.WordBean word : data.getWord()) {
                markVocabs.add(word.getWord());
            }
        }
        // With no words to mark, the plain text is set directly. Otherwise GetWordUtil.markWord
        // receives the text and the word list.
        if (markVocabs.size()==0) {
            tvContent.setText(contentStr);
        } else {
            GetWordUtil.markWord(tvContent, contentStr, markVocabs);
        }

    }

    // Prefixes every fifth paragraph with its line number
    private String filterContent(String essay) {
        // Splitting on the closing paragraph tag also removes it. With 7 pieces, piece 5 becomes
        // "\n(5 )\t\t" followed by its text. Essays with fewer than 5 pieces are returned
        // unchanged, tags included.
        final String[] split = essay.split("<\\/p>");
        if (split.length >= 5) {
            String allEssay = "";
            for (int i = 0; i < split.length; i++) {
                int number = i + 1;
                allEssay = number % 5 == 0 ? allEssay + String.format("\n(%d )\t\t", number) + split[i] : allEssay + split[i];
            }
            essay = allEssay;
        }
        KLog.i("");
        return essay;
    }

    @Override
    public void showFinish() {

    }

    @Override
    public void showUseTime(long time) {

    }

    @Override
    public void showUploadAnswerOk() {
    }

    @OnClick(R.id.tv_start)
    public void onViewClicked() {
        // The question screen gets a fixed limit of 3 * 60 * 60 = 10800 seconds as an int, unlike
        // the string time this screen received, and then this screen is closed.
        ARouter.getInstance().build(RouterConfig.ACTIVITY_PRACTICE_WRITE_QUESTION).withString("id", id)
                .withInt("time", 3 * 60 * 60)
                .withString("part", part)
                .navigation();

        close();
    }
}
