/*
 * Lists the practice sets for one subject in pages and starts practice from the chosen set or the
 * first unfinished one. Refresh loads page 1 through setTestData, and scrolling to the end loads
 * the next page. Each response passes through markContinue, which picks a default questionId and
 * the button label, then through updateData, which fills the adapter. A tap on a row overrides
 * that default, and the start button routes to one of two screens with the chosen id and major.
 */
package com.rentarex.sat.ui.practice.start;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.rentarex.sat.data.practice.StartListData;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.ui.practice.adapter.StartAdapter;
import com.rentarex.sat.wedgit.load.LoadingLayout;

import java.util.List;

@Route(path = RouterConfig.ACTIVITY_PRACTICE_START, name = "练习开始页", extras = Constant.NEED_LOGIN)
public class PracticeStartActivity extends BaseActivity {
    @Autowired
    String title;
    @Autowired
    String id;
    @Autowired
    String major;
    @Autowired
    int type;

    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.rv_list_start)
    RecyclerView rvListStart;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;

    private StartAdapter startAdapter;
    private LoadingLayout loadingLayout;
    /**
     * The 1-based page last requested; refresh resets it to 1, and loadMore increments it before
     * the request.
     */
    private int page;
    /**
     * Size of page 1; later pages shorter than this end loading more.
     */
    private int pageSize;
    private int currentPageSize;
    //是否从第一项开始做题
    private boolean isStartFormFirst = true;
    /**
     * Row the user tapped; while it is null, markContinue keeps choosing questionId from the
     * loaded pages.
     */
    private StartListData startListData;
    private String questionId;
    /**
     * Set once any loaded set is complete, which selects the continue label.
     */
    private boolean isContinue = false;
    private String startContinue = "继续做题";

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_practice_start);
        getToolBar().setTitle(title);
        getToolBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        init();
    }

    private void init() {
        initRv();
        setSwRefresh();
        // Must follow initRv, since refresh uses startAdapter.
        refresh();
        tvStart.setEnabled(true);
        tvStart.setSelected(true);
    }

    private void initRv() {
        if (startAdapter == null) {
            startAdapter = new StartAdapter(R.layout.activity_practice_start_item);
        }
        loadingLayout = new LoadingLayout(this);
        // The loading layout serves as the adapter's empty view and stays in its loading state
        // until the first response calls showContent.
        loadingLayout.showLoading();
        startAdapter.setEmptyView(loadingLayout);
        rvListStart.setLayoutManager(new LinearLayoutManager(this));
        rvListStart.setHasFixedSize(true);
        rvListStart.setAdapter(startAdapter);
        startAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rvListStart);
        startAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startListData = (StartListData) adapter.getData().get(position);
                tvStart.setEnabled(true);
                tvStart.setSelected(true);
                startAdapter.setSelectItem(position);
                startAdapter.notifyDataSetChanged();
                questionId = startListData.getId();
                // Any row but the first sends the start button to the question screen, whatever
                // the major.
                if (position != 0) {
                    isStartFormFirst = false;
                } else {
                    isStartFormFirst = true;
                }
            }
        });
    }

    private void setSwRefresh() {
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {
        // Load-more is switched off while page 1 reloads, so no later page is requested during the
        // refresh.
        startAdapter.setEnableLoadMore(false);
        page = 1;
        setTestData(true, page);
    }

    private void loadMore() {
        page += 1;
        setTestData(false, page);
    }

    private void setTestData(final boolean refresh, final int page) {
        HttpUtil.practiceLsit(id, major, type, page)
                .subscribeWith(new AweSomeSubscriber<ResultBean<List<StartListData>>>() {

                    @Override
                    public void _onNext(ResultBean<List<StartListData>> data) {
                        loadingLayout.showContent();
                        if (data.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                            swRefresh.setRefreshing(false);
                            // Uses the page parameter, so only a page-1 response sets the
                            // reference size.
                            if (page == 1) {
                                pageSize = data.getData().size();
                            }
                            currentPageSize = data.getData().size();
                            markContinue(data.getData());
                            // On success this fills or appends the list; on failure it clears the
                            // list on refresh, or ends load-more otherwise.
                            updateData(data.getData(), refresh ? 1 : 3);
                        } else {
                            swRefresh.setRefreshing(false);
                            updateData(data.getData(), refresh ? 2 : 5);
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        swRefresh.setRefreshing(false);
                        updateData(null, refresh ? 2 : 4);
                    }
                });
    }

    //标记是继续做题，还是开始做题(已选了题就不改)
    private void markContinue(List<StartListData> data) {
        // Walks rows only until the user has picked one. Each row's id becomes questionId, and the
        // loop stops at the first row whose isComplete is not 1, while each completed row it
        // passes sets isContinue. Example: rows complete, complete, incomplete pick the third row
        // and show the continue label; when every row is complete, the last row's id stays.
        for (int i = 0; i < data.size() && startListData == null; i++) {
            questionId = data.get(i).getId();
            if (data.get(i).getIsComplete() != 1) {
                questionId = data.get(i).getId();
                break;
            } else {
                if (!isContinue) {
                    isContinue = true;
                }
            }
        }
        if (isContinue) {
            tvStart.setText(startContinue);
        } else {
            startContinue = "开始做题";
            tvStart.setText(startContinue);
        }

    }

    // 1 刷新, 2 刷新出错, 3 加载更多, 4 加载更多出错, 5 加载更多无数据
    private void updateData(List<StartListData> data, int type) {
        if (startAdapter == null) {
            return;
        }
        switch (type) {
            case 1:
                startAdapter.setNewData(convertData(data));
                break;
            case 2:
                // Clearing the data lets the empty view show its no-data message.
                startAdapter.setNewData(null);
                if (loadingLayout != null) {
                    loadingLayout.showEmpty("没有数据哦");
                }
                break;
            case 3:
                startAdapter.addData(convertData(data));
                // Example: with a first page of 20 rows, a page of 7 ends load-more, while a page
                // of 20 lets another page be requested.
                if (currentPageSize < pageSize) {
                    startAdapter.loadMoreEnd(true);
                } else {
                    startAdapter.loadMoreComplete();
                }
                break;
            case 4:
                startAdapter.loadMoreEnd();
                break;
            case 5:
                startAdapter.loadMoreEnd();
                break;
            default:
                break;
        }
    }

    public List<StartListData> convertData(List<StartListData> dataBeans) {
        for (StartListData data : dataBeans) {
            // Edits the rows in place; e.g. title "Reading" with major "R" and number 3 gives
            // "Reading-R-3". The same list is returned.
            data.setTitle(String.format("%s-%s-%s", title, data.getMajor(), data.getNumber()));
        }
        return dataBeans;
    }

    @OnClick(R.id.tv_start)
    public void onViewClicked() {
        String path = RouterConfig.ACTIVITY_PRACTICE_WRITE_QUESTION;
        // The write screen is used only when starting from the first row of a major without "Math"
        // in its name. For example, "Reading" goes there, while "Math" or any later row goes to
        // the question screen.
        if (isStartFormFirst) {
            if (!major.contains("Math")) {
                path = RouterConfig.ACTIVITY_PRACTICE_WRITE;
            }
        }
        ARouter.getInstance().build(path).withString("id", questionId)
                .withString("part", major).navigation();

    }
}
