/*
 * Shows the result of a practice session along with recommended articles, and lets the user share
 * it. Creating the activity sets up the toolbar, then getData requests the result by the routed
 * id, major and remark. A successful response fills the analysis layout and the article list. Only
 * after that does setHotLayout attach the title and the click handler that opens an article. The
 * share button builds its popup on first use and reuses it afterwards.
 */
package com.rentarex.sat.ui.practice.result;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.socks.library.KLog;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseActivity;
import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.main.CommonPaperData;
import com.rentarex.sat.data.practice.PracticeResultData;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.manager.share.ShareManager;
import com.rentarex.sat.wedgit.article.HotArticleLayout;
import com.rentarex.sat.wedgit.questionlayout.ReportSingleAnalyzeLayout;
import com.rentarex.sat.wedgit.share.SharePop;

import java.util.HashMap;

@Route(path = RouterConfig.ACTIVITY_PRACTICE_RESULT, extras = Constant.NEED_LOGIN, name = "练习的结果页")
public class PracticeResultActivity extends BaseActivity {
    @BindView(R.id.analyzeLayout)
    ReportSingleAnalyzeLayout analyzeLayout;
    @BindView(R.id.hotLayout)
    HotArticleLayout hotLayout;
    private SharePop sharePop;
    @Autowired
    String id;
    @Autowired
    String major;
    @Autowired
    String remark;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_practice_result);
        getToolBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getToolBar().setTitle("学习回顾");
        getToolBar().setRightClickListener(R.drawable.ic_share_blue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is created once and kept in sharePop, but its share listener is set
                // again on every click before it is shown.
                if (sharePop == null) {
                    sharePop = new SharePop(PracticeResultActivity.this);
                }
                sharePop.setOnClickListener(new SharePop.OnShareListener() {

                    @Override
                    public void onShare(int shareType) {
                        ShareManager.getInstance().shareImg(shareType, new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                // 分享成功
                            }

                            // Only failures give feedback, a toast with the error's message;
                            // success and cancel do nothing.
                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {
//                   分享失败，提示错误描述
                                showToast(throwable.getMessage());
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
//                  取消分享

                            }

                        });
                    }
                }).show();
            }
        });
        getData();

    }

    private void getData() {
        HttpUtil.practiceResult(id, major, remark).subscribeWith(new AweSomeSubscriber<PracticeResultData>() {
            @Override
            public void _onNext(PracticeResultData practiceResultData) {
                // Logs the size of the answer list before the views are filled.
                KLog.i("ceshishsishisi", practiceResultData.getAnswer().size());
                analyzeLayout.setPracticeData(practiceResultData);
                hotLayout.setData(practiceResultData.getNews());
                // Because this runs only on success, a failed request leaves the article list
                // without a title or click handler.
                setHotLayout();
            }

            @Override
            public void _onError(int code, String message) {
                // Errors are only logged; nothing is shown to the user.
                KLog.d("ceshishsishisi", message);
            }
        });
    }

    private void setHotLayout() {
        hotLayout.setTitle("推荐文章");
        hotLayout.setOnItemListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's items are cast to CommonPaperData, and position picks the tapped
                // one.
                CommonPaperData item = (CommonPaperData) adapter.getData().get(position);
                // The article screen gets the same title shown here, the tapped item's id, and
                // isDownload set to false.
                ARouter.getInstance()
                        .build(RouterConfig.ACTIVITY_HOT_ARTICLE)
                        .withString("hotTitle", "推荐文章")
                        .withString("id", item.getId())
                        .withBoolean("isDownload", false)
                        .navigation();
            }
        });
    }
}
