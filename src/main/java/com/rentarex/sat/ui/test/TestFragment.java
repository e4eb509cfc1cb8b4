/*
 * Shows one of two panels on the assessment tab, depending on whether the server reports the user
 * as already tested. judeFirst queries the server, clears llParent and adds either the untested
 * panel or the tested panel with its report id; a failed request falls back to the untested panel.
 * The query runs when the activity is created and again for each RefreshTestEvent whose flag is
 * true, until onDestroyView disposes that subscription. Panels are cached in fields and reused
 * while the view lives, and the tested panel's share button opens a reusable share popup.
 */
package com.rentarex.sat.ui.test;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseFragment;
import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.base.rx.RxBus;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.data.test.ISTestData;
import com.rentarex.sat.data.user.UserSource;
import com.rentarex.sat.event.RefreshTestEvent;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.manager.share.ShareManager;
import com.rentarex.sat.wedgit.share.SharePop;
import com.rentarex.sat.wedgit.testlayout.TestFristLayout;
import com.rentarex.sat.wedgit.testlayout.TestSecondLayout;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;

/**
 * Needed because judeFirst discards the Disposable returned by subscribeWith.
 */
@SuppressLint("CheckResult")
public class TestFragment extends BaseFragment {

    @Autowired
    UserSource userSource;

    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    private TestFristLayout fristLayout;
    private TestSecondLayout secondLayout;

    private SharePop sharePop;

    /**
     * Kept so onDestroyView can stop the refresh listener; otherwise events arriving after the
     * view is gone would still call judeFirst.
     */
    private Disposable refreshDisposable;//刷新事件的订阅

    @Override
    protected View onCreateFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setNeedToolBar(false);
        return inflater.inflate(R.layout.fragment_test, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        judeFirst();

        refreshDisposable = RxBus.getDefault()
                .toFlowable(RefreshTestEvent.class)
                .subscribeWith(new AweSomeSubscriber<RefreshTestEvent>() {
                    @Override
                    public void _onNext(RefreshTestEvent event) {
                        // Only events carrying true trigger a new query; false events are ignored.
                        if (event.isRefresh()) {
                            judeFirst();
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        refreshDisposable.dispose();
        //布局属于旧的页面,重建时重新创建
        fristLayout = null;
        secondLayout = null;
    }

    /**
     * Callers clear llParent first, since adding a cached panel that still has a parent throws
     * IllegalStateException.
     */
    private void addFirstLayout() {
        if (null == fristLayout) {
            fristLayout = new TestFristLayout(getBaseActivity());
        }
        // The avatar is set on every add, not just on creation, so a reused panel shows the user
        // currently held by userSource.
        fristLayout.setCircleImageView(userSource.getUser());
        llParent.addView(fristLayout);
    }

    /**
     * reportId comes from the server reply; the report id, user data and share listener are all
     * reassigned on every add, so a reused panel never keeps stale values.
     */
    private void addSecondLayout(String reportId) {
        if (null == secondLayout) {
            secondLayout = new TestSecondLayout(getBaseActivity());
        }
        secondLayout.setReportId(reportId);
        secondLayout.setUserData(userSource.getUser());
        secondLayout.setShareListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is created on the first tap and reused; its share callback is set
                // again before each show.
                if (null == sharePop) {
                    sharePop = new SharePop(getBaseActivity());
                }
                sharePop.setOnClickListener(new SharePop.OnShareListener() {
                    @Override
                    public void onShare(int shareType) {
                        ShareManager.getInstance().shareImg(shareType, new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {
                                // Only failures reach the user, as a toast with the throwable's
                                // message; completion and cancel stay silent.
                                showToast(throwable.getMessage());
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {

                            }
                        });
                    }
                }).show();
            }
        });
        llParent.addView(secondLayout);
    }

    /**
     * Every path removes all children before adding one panel, so llParent never holds both.
     * Example: a reply with isIsTest true and report id "r1" clears the container and adds the
     * second panel with "r1"; false or any error adds the first panel.
     */
    private void judeFirst() {
        HttpUtil.judeMeasure()
                .subscribeWith(new AweSomeSubscriber<ResultBean<ISTestData>>() {
                    @Override
                    public void _onNext(ResultBean<ISTestData> data) {
                        if (data.getData().isIsTest()) {
                            llParent.removeAllViews();
                            addSecondLayout(data.getData().getReportId());
                        } else {
                            llParent.removeAllViews();
                            addFirstLayout();
                        }
                    }

                    @Override
                    public void _onError(int status, String msg) {
                        llParent.removeAllViews();
                        addFirstLayout();
                    }
                });
    }

}
