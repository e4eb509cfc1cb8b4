/*
 * One practice tab whose mode, single or whole, comes from its arguments and decides which server
 * call fills the list and what the start button does. Data loads when the view is created, again
 * on each refresh event from the RxBus, and once more on resume after a practice was started from
 * here. A share from a list item unlocks that item on the server and updates the list in place.
 * The single mode also feeds the parent PracticeFragment's chart through setChartLine. The review
 * and start buttons pass the adapter's current selection to routed screens.
 */
package com.rentarex.sat.ui.practice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.socks.library.KLog;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseFragment;
import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.base.rx.RxBus;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.data.practice.PracticeMainData;
import com.rentarex.sat.data.practice.WholeStartData;
import com.rentarex.sat.event.RefreshPracticeAllEvent;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.manager.share.ShareManager;
import com.rentarex.sat.ui.practice.adapter.PracticeTypeItemAdapter;
import com.rentarex.sat.wedgit.base.BaseTipPop;
import com.rentarex.sat.wedgit.share.SharePop;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;

/**
 * 练习种类Fragment
 */
public class PracticeTypeFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_review)
    Button tvReview;
    @BindView(R.id.tv_start)
    Button tvStart;

    //单项
    public static final int PRACTICE_SINGLE = 301;
    //模考
    public static final int PRACTICE_REAL = 302;

    /**
     * Read from the "type" argument; any value other than PRACTICE_SINGLE, including the default
     * 0, is handled as whole practice.
     */
    private int type;

    private PracticeTypeItemAdapter mAdapter;

    private BaseTipPop baseTipPop;//弹框

    private SharePop bottomSharePop;//分享pop

    private PracticeFragment practiceFragment;

    /**
     * Set just before opening a practice screen, and cleared in _onResume_ after one reload, so
     * returning from practice refreshes the list exactly once.
     */
    private boolean isUpdate;//是否需要刷新数据

    private Disposable refreshDisposable;//刷新事件的订阅


    /**
     * Passes the mode in arguments rather than a constructor, so it is available again after the
     * fragment is recreated.
     */
    public static PracticeTypeFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        PracticeTypeFragment fragment = new PracticeTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onCreateFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setNeedToolBar(false);
        return inflater.inflate(R.layout.fragment_practice_type, container, false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        type = getArguments().getInt("type", 0);
        if (mAdapter == null) {
            initAdapter();
        }
        if (type == PRACTICE_SINGLE) {
            initSingleData();
        } else {
            initWholeData();
        }
        // Start stays disabled here; the adapter is given this button through setView.
        tvStart.setEnabled(false);
        // Any RefreshPracticeAllEvent with isRefresh true reloads this tab in its own mode; both
        // tabs subscribe, so one event refreshes both.
        refreshDisposable = RxBus.getDefault()
                .toFlowable(RefreshPracticeAllEvent.class)
                .subscribe(event -> {
                    if (event.isRefresh()) {
                        if (type == PRACTICE_SINGLE) {
                            initSingleData();
                        } else {
                            initWholeData();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops refresh events from reaching this fragment once its views are gone.
        refreshDisposable.dispose();
    }

    @Override
    protected void _onResume_() {
        super._onResume_();
        // Reloads only if an adapter exists and a practice was started from this tab since the
        // last reload.
        if (mAdapter != null&&isUpdate) {
            if (type == PRACTICE_SINGLE) {
                initSingleData();
            } else {
                initWholeData();
            }
            isUpdate = false;
        }
    }

    private void initAdapter() {
        if (mAdapter == null) {
            if (type == PRACTICE_SINGLE) {
                // Starts with placeholder rows for the mode, which setNewData replaces when the
                // server responds.
                mAdapter = new PracticeTypeItemAdapter(PracticeTypeUtil.getSinglePracticeData());
            } else {
                mAdapter = new PracticeTypeItemAdapter(PracticeTypeUtil.getWholePracticeData());
            }
        }
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        // The adapter gets both action buttons so it can update them from the list selection.
        mAdapter.setView(tvStart, tvReview);
        mAdapter.setOnShareListener(new PracticeTypeItemAdapter.OnShareListener() {
            @Override
            public void onShare(View view, ImageView imageView, String tpId, String major) {
                choiceSharePop(tpId, major, view, imageView);
            }
        });
        rvList.setAdapter(mAdapter);
        mAdapter.setmOnExpandleListener(new PracticeTypeItemAdapter.OnExpandleListener() {
            @Override
            public void onExenbable() {
                if (practiceFragment == null) {
                    // The cast assumes this fragment is always hosted as a PracticeFragment child,
                    // which initViewPager does.
                    practiceFragment = (PracticeFragment) getParentFragment();

                }
                // Collapses the parent header with animation when the adapter reports an expand.
                practiceFragment.getAppBar().setExpanded(false, true);
            }
        });
    }

    /**
     * 初始化单项数据
     */
    private void initSingleData() {
        // Only a CODE_SUCCESS_REQUEST response updates the list and the parent chart; other codes
        // and errors leave both unchanged.
        HttpUtil.startPractice()
                .subscribeWith(new AweSomeSubscriber<ResultBean<PracticeMainData>>() {
                    @Override
                    public void _onNext(ResultBean<PracticeMainData> data) {
                        if (data.getCode() == Constant.CODE_SUCCESS_REQUEST){
                            //设置数据
                            mAdapter.setNewData(PracticeTypeUtil.getSinglePracticeData(data.getData()));
                            //设置顶部数据
                            if (practiceFragment == null) {
                                practiceFragment = (PracticeFragment) getParentFragment();
                            }
                            practiceFragment.setChartLine(data.getData());
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {

                    }
                });
    }

    /**
     * 初始化多项数据
     */
    private void initWholeData() {
        HttpUtil.wholePractice()
                .subscribeWith(new AweSomeSubscriber<ResultBean<PracticeMainData>>() {
                    @Override
                    public void _onNext(ResultBean<PracticeMainData> data) {
                        // Whole mode updates only the list, not the parent chart.
                        if (data.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                            mAdapter.setNewData(PracticeTypeUtil.getWholePracticeData(data.getData()));
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        KLog.d(msg);
                    }
                });
    }


    /**
     * 分享allpopWindow
     */
    private void choiceSharePop(String tpId, String major, View view, ImageView imageView) {
        // A new share dialog is made on each call, and its callbacks capture this item's id, major
        // and views.
        bottomSharePop = new SharePop(getBaseActivity());
        bottomSharePop
                .setOnClickListener(new SharePop.OnShareListener() {
                    @Override
                    public void onShare(int plat) {
                        ShareManager.getInstance().shareImg(plat, new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                                // Only a completed share records the share and unlocks the item; a
                                // failed share shows its message, and a cancelled one does
                                // nothing.
                                ShareManager.getInstance().shareRecord("3",tpId, major);
                                toUnlock(tpId, major, view, imageView);
                            }

                            @Override
                            public void onError(Platform platform, int action, Throwable throwable) {
                                showToast(throwable.getMessage());
                            }

                            @Override
                            public void onCancel(Platform platform, int action) {

                            }
                        });
                    }
                }).show();
    }


    //解锁
    private void toUnlock(String tpId, String major, View view, ImageView imageView) {
        // The major is matched in this order: text containing "Math" sends 3, "Reading" sends 1,
        // "all" sends 4, and anything else sends 2.
        HttpUtil.practiceUnlock(tpId, major.contains("Math") ? 3 : major.contains("Reading") ? 1 : major.contains("all") ? 4 : 2)
                .subscribeWith(new AweSomeSubscriber<ResultBean>() {
                    @Override
                    public void _onNext(ResultBean data) {
                        if (data.getCode() != Constant.CODE_SUCCESS_REQUEST) {
                            return;
                        }
                        // On success the tapped row is updated directly by hiding its view and
                        // changing its icon, then the adapter is told the unlocked id and redraws
                        // every row.
                        showSharePop();
                        view.setVisibility(View.GONE);
                        imageView.setImageResource(R.drawable.select_choice);//刷新当前item
                        mAdapter.setUnlockId(tpId);//刷新其它item
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void _onError(int code, String msg) {

                    }
                });
    }

    /**
     * 解锁成功提示pop
     */
    private void showSharePop() {
        // The tip dialog is created once and reused for later unlocks.
        if (baseTipPop == null) {
            baseTipPop = new BaseTipPop(getBaseActivity());
        }
        baseTipPop
                .setTipText(R.string.str_practice_share_tip)
                .setAutoDismiss(true)
                .setShare("5")
                .show();
    }


    @OnClick({R.id.tv_review, R.id.tv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_review:
                // Opens the result screen for the adapter's current selection and major.
                ARouter.getInstance().build(RouterConfig.ACTIVITY_PRACTICE_RESULT)
                        .withString("id", mAdapter.getSelectId())
                        .withString("major", mAdapter.getType())
                        .navigation();
                break;
            case R.id.tv_start:
                if (type == PRACTICE_SINGLE) {
                    // Set before navigating so that _onResume_ reloads the list when the user
                    // comes back.
                    isUpdate = true;
                    ARouter.getInstance().build(RouterConfig.ACTIVITY_PRACTICE_START)
                            .withString("title", mAdapter.getTitle())
                            .withString("id", mAdapter.getSelectId())
                            .withString("major", mAdapter.getType())
                            .withInt("type", mAdapter.isReStart() ? 2 : 1)
                            .navigation();
                } else {
                    startWholePractice();
                }
                break;
        }
    }

    /**
     * 开始全真模拟
     */
    private void startWholePractice() {
        // Asks the server to begin or resume the whole practice for the selected item, then routes
        // on the response code.
        HttpUtil.wholePracticeStart(mAdapter.isReStart() ? 2 : 1, mAdapter.getSelectId())
                .subscribeWith(new AweSomeSubscriber<ResultBean<WholeStartData>>() {
                    @Override
                    public void _onNext(ResultBean<WholeStartData> data) {
                        // Code 5 opens the password login screen instead of the practice.
                        if (data.getCode() == 5){
                            ARouter.getInstance().build(RouterConfig.ACTIVITY_LOGIN_PSW).navigation();
                        }else if (data.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                            String path;
                            int time;
                            // A positive times value means the practice was already started, so it
                            // resumes the question screen with the rest of the 3*3600 budget. For
                            // example, times 1800 gives 10800 - 1800 = 9000. Otherwise the full
                            // 10800 is passed to the write screen.
                            if (data.getData().getTimes() > 0) {
                                path = RouterConfig.ACTIVITY_PRACTICE_WRITE_QUESTION;
                                time = 3*3600 - data.getData().getTimes();
                            }else {
                                path = RouterConfig.ACTIVITY_PRACTICE_WRITE;
                                time = 3 * 3600;
                            }
                            if (data.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                                isUpdate = true;
                                ARouter.getInstance().build(path)
                                        .withString("id", data.getData().getStartId())
                                        .withInt("time", time)
                                        .withString("part", "all")
                                        .navigation();
                            }
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {

                    }
                });
    }

}
