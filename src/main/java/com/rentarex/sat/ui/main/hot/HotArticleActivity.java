/*
 * Shows one article or downloadable material and lets the user like, collect and share it;
 * materials can also be downloaded. onCreateActivity wires the views and asks HotArticlePresenter
 * to load the item by id. The presenter calls back showContentData, which stores the item before
 * enabling sharing and downloading, so those actions always have data. Like and collect clicks go
 * to the presenter, whose success callbacks showLike and showCollect update the icons. isDownload
 * decides the fallback title, the collect type sent and whether the download button appears.
 */
package com.rentarex.sat.ui.main.hot;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseActivity;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.main.CommonPagerDetailData;
import com.rentarex.sat.data.main.CommonPaperData;
import com.rentarex.sat.http.HeadUrlUtil;
import com.rentarex.sat.manager.share.ShareManager;
import com.rentarex.sat.wedgit.share.SharePop;
import com.rentarex.sat.wedgit.web.CommonWebViewClick;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadRecord;

/**
 * 热门文章、资料详情:点赞、收藏、分享,资料可下载
 */
@Route(path = RouterConfig.ACTIVITY_HOT_ARTICLE)
public class HotArticleActivity extends BaseActivity implements HotArticleConstruct.View {
    @Autowired
    String id;
    @Autowired
    String hotTitle;
    @Autowired
    boolean isLike;
    @Autowired
    boolean isDownload;

    private TextView tvTitle;
    private CommonWebViewClick webView;
    private ImageView ivLike;
    private ImageView ivCollect;
    private TextView tvDownload;
    private HotArticlePresenter hotArticlePresenter;
    /**
     * Null until showContentData runs; share and download read it, which is why their listeners
     * are installed only there.
     */
    private CommonPaperData commonPaperData;
    /**
     * Local copy of the server's collect state. It drives the icon and decides the toggle value
     * sent on the next collect click.
     */
    private boolean isCollect;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setNeedLoading(true);
        setContentView(R.layout.activity_hot_article);
        // A non-empty routed title is used as is; otherwise the fallback title depends on
        // isDownload.
        getToolBar().setTitle(TextUtils.isEmpty(hotTitle) ? (isDownload ? "资料下载" : "热门资讯") : hotTitle);
        getToolBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvTitle = (TextView) findViewById(R.id.tv_title);
        webView = (CommonWebViewClick) findViewById(R.id.web_view);
        ivLike = (ImageView) findViewById(R.id.iv_like);
        ivCollect = (ImageView) findViewById(R.id.iv_collect);
        tvDownload = (TextView) findViewById(R.id.tv_download);
        // Starts from the like state passed by the caller so the icon is right before details
        // arrive; showContentData later overwrites it with the server's value.
        ivLike.setSelected(isLike);
        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter is created further down in this method, and clicks cannot arrive
                // before onCreateActivity returns, so it is set by then.
                hotArticlePresenter.addLike(id);
            }
        });
        ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click requests the opposite of the current state: with isCollect true on an
                // article this sends (id, 1, 0), and on a material (id, 2, 0).
                hotArticlePresenter.collect(id, isDownload ? 2 : 1, isCollect ? 0 : 1);
            }
        });
        hotArticlePresenter = new HotArticlePresenter();
        // The presenter is registered with the base activity before the load request, whose first
        // step calls the view.
        setPresenter(hotArticlePresenter);
        hotArticlePresenter.getHotArticleData(id);
    }

    @Override
    public void showContentData(CommonPagerDetailData data) {
        commonPaperData = data.getData();
        tvTitle.setText(commonPaperData.getTitle());
        webView.setHtmlText(commonPaperData.getDescription(), HeadUrlUtil.SATURL);
        ivLike.setSelected(commonPaperData.isLike());
        isCollect = commonPaperData.isCollect();
        ivCollect.setSelected(isCollect);
        getToolBar().setRightClickListener(R.drawable.ic_share_blue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        // The download button is made visible and wired only when isDownload is true, and only
        // once the item data is present.
        if (isDownload) {
            tvDownload.setVisibility(View.VISIBLE);
            tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    download();
                }
            });
        }
    }

    /**
     * Opens the share popup and passes the chosen platform type to ShareManager along with the
     * loaded item. Success shows a toast, an error shows the throwable's message, and cancel does
     * nothing.
     */
    private void share() {
        new SharePop(this).setOnClickListener(new SharePop.OnShareListener() {
            @Override
            public void onShare(int shareType) {
                ShareManager.getInstance().shareWeb(shareType, commonPaperData, false, new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        showToast("分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        showToast(throwable.getMessage());
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
            }
        });
    }

    //下载资料,标题存在记录的extra1里,我的资料显示它
    private void download() {
        // The file address is the SAT base URL plus the item's url, and the title is passed last.
        // The success consumer shows its toast for every record the stream emits, and the error
        // consumer shows a failure toast.
        RxDownload.getInstance(this)
                .download(HeadUrlUtil.SATURL + commonPaperData.getUrl(), null, null, commonPaperData.getTitle())
                .subscribe(new Consumer<DownloadRecord>() {
                    @Override
                    public void accept(DownloadRecord record) throws Exception {
                        showToast("下载完成，可在我的资料中查看");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast("下载失败");
                    }
                });
    }

    @Override
    public void showCollect() {
        // Called only after the server accepts a collect request, so flipping the flag keeps it in
        // step with the value just sent.
        isCollect = !isCollect;
        ivCollect.setSelected(isCollect);
    }

    @Override
    public void showLike(String data) {
        // Each successful like turns the icon on, never off, and shows the server's message.
        ivLike.setSelected(true);
        showToast(data);
    }
}
