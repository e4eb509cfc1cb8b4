/*
 * Shows either the vocabulary book or the wrong-question book, chosen by the injected type, as a
 * month-grouped list with swipe refresh, paging and multi-select deletion. Requests go through
 * WrongTopicPresenter, and its answers come back through showContentData, showNull and
 * showDeleteOk. Those callbacks read page and isRefresh, which refresh and loadMore set before
 * each request, to decide whether to replace the list or append to it. convetData turns raw
 * entries into header and item rows. The toolbar's delete icon and the bottom bar switch selection
 * mode on and off.
 */
package com.rentarex.sat.ui.center.wrongtopic;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.socks.library.KLog;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseActivity;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.center.VocabData;
import com.rentarex.sat.data.center.VocabItemData;
import com.rentarex.sat.util.DateUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Route(path = RouterConfig.ACTIVITY_CENTER_WRONG_TOPIC, name = "错题、生词本", extras = Constant.NEED_LOGIN)
public class WrongTopicActivity extends BaseActivity implements WrongTopicConstruct.View {
    /**
     * Value of type that selects the vocabulary book; every other value selects the wrong-question
     * book.
     */
    public final static int TYPE_VOCAB = 1;
    public final static int TYPE_WRONG = 2;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    private WrongTopicPresenter wrongTopicPresenter;
    @Autowired
    int type;
    private WrongTopicAdapter topicAdapter;

    /**
     * One-based number of the page last requested.
     */
    private int page;
    /**
     * Size of the first page, used as the full-page size when judging whether a later page was the
     * last one.
     */
    private int pageSize;
    private int currentPageSize;
    /**
     * True while the pending response should replace the list rather than be appended to it.
     */
    private boolean isRefresh;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setNeedLoading(true);
        setContentView(R.layout.activity_wrong);
        // type must already be injected here, since both the title and the adapter built in initRv
        // depend on it.
        getToolBar().setTitle(type == TYPE_VOCAB ? "生词本" : "错题本");
        getToolBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        getToolBar().setRightClickListener(R.drawable.ic_delet, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom bar's visibility is the only record of whether selection mode is on;
                // the adapter's delete flag is switched to match it.
                if (llBottom.getVisibility() == View.GONE) {
                    topicAdapter.delete(true);
                    llBottom.setVisibility(View.VISIBLE);
                } else {
                    topicAdapter.delete(false);
                    llBottom.setVisibility(View.GONE);
                }
            }
        });

        wrongTopicPresenter = new WrongTopicPresenter();
        setPresenter(wrongTopicPresenter);
        llBottom.setVisibility(View.GONE);
        // initRv must run before refresh, because refresh calls topicAdapter directly.
        initRv();
        initRefresh();
        refresh(true);

    }

    private void initRefresh() {
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(false);
            }
        });
    }

    private void refresh(boolean needLoading) {
        page = 1;
        // Load-more is switched off while page 1 is reloading, so a scroll near the bottom cannot
        // call loadMore and advance page during the refresh.
        topicAdapter.setEnableLoadMore(false);
        isRefresh = true;
        if (type == TYPE_VOCAB) {
            wrongTopicPresenter.getVocab(page, needLoading);
        } else {
            wrongTopicPresenter.getWrong(page, needLoading);
        }

    }

    private void loadMore() {
        // page is increased before the request, so showContentData sees the page that was asked
        // for.
        page++;
        isRefresh = false;
        if (type == TYPE_VOCAB) {
            wrongTopicPresenter.getVocab(page, false);
        } else {
            wrongTopicPresenter.getWrong(page, false);
        }

    }

    // type: 1 replace, 2 clear, 3 append page, 4/5 no more data
    private void updateData(List<VocabItemData> allData, int type) {
        // initRv returns without creating the adapter when views are unbound, so updates are
        // dropped in that case.
        if (topicAdapter == null) return;
        switch (type) {
            case 1:
                topicAdapter.setNewData(allData);
                break;
            case 2:
                topicAdapter.setNewData(null);
                break;
            case 3:
                topicAdapter.addData(allData);
                // A page shorter than the first one ends paging. For example, a first page of 20
                // sets pageSize to 20, and a later page of 7 gives 7 < 20, so no further load-more
                // is asked for.
                if (currentPageSize < pageSize) {
                    topicAdapter.loadMoreEnd(true);
                } else {
                    topicAdapter.loadMoreComplete();
                }
                break;
            case 4:
                topicAdapter.loadMoreEnd();
                break;
            case 5:
                topicAdapter.loadMoreEnd();
                break;
        }
    }

    private void initRv() {
        if (rvList == null) return;
        if (swRefresh == null) return;
        // Rows use separate item and header layouts; the list starts empty and type is passed so
        // the adapter can vary its rows.
        topicAdapter = new WrongTopicAdapter(R.layout.activity_wrong_item, R.layout.activity_wrong_item_head, null, type);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setHasFixedSize(true);

        rvList.setAdapter(topicAdapter);
        topicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VocabItemData vocabItemData = (VocabItemData) adapter.getData().get(position);
                // Header rows are ignored, and item clicks have no further action here.
                if (vocabItemData.isHeader) return;

            }
        });
        // Binding the load-more listener to rvList lets the adapter ask for the next page as the
        // list scrolls to its end.
        topicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rvList);

    }

    // Groups entries by creation month in the server's order, each group preceded by a header item
    // (a page appended to the month already shown gets no second header)
    private List<VocabItemData> convetData(List<VocabData> allData) {
        List<VocabItemData> resultData = new ArrayList<>();
        String lastMonth = null;
        // When appending, the loop keeps the last header already shown, so a page that continues
        // that month adds no duplicate header.
        if (!isRefresh) {
            for (VocabItemData shown : topicAdapter.getData()) {
                if (shown.isHeader) lastMonth = shown.header;
            }
        }

        // A LinkedHashMap keeps months in first-seen order. Entries of one month that are not
        // adjacent are merged: months A, B, A give group A with both A entries, then group B.
        Map<String, List<VocabData>> dateMonthPair = new LinkedHashMap<>();

        for (VocabData eachVocabData : allData) {
            // Creation time is read as epoch seconds, scaled to milliseconds and formatted to year
            // and month, which becomes the grouping key.
            String createTimeStr = DateUtil.formatDate(Long.parseLong(eachVocabData.getCreateTime()) * 1000, DateUtil.YYYY_MM);
            if (dateMonthPair.containsKey(createTimeStr)) {
                dateMonthPair.get(createTimeStr).add(eachVocabData);
            } else {
                List<VocabData> perMonthData = new ArrayList<>();
                perMonthData.add(eachVocabData);
                dateMonthPair.put(createTimeStr, perMonthData);
            }
        }

        for (Map.Entry<String, List<VocabData>> eachDateMonthPair : dateMonthPair.entrySet()
        ) {
            String key = eachDateMonthPair.getKey();
            List<VocabData> vocabDataList = eachDateMonthPair.getValue();
            // Month keys are unique within a page, so at most one group, the one matching
            // lastMonth, is added without a header.
            if (!key.equals(lastMonth)) resultData.add(new VocabItemData(true, key));
            for (VocabData eachVocab : vocabDataList) {
                resultData.add(new VocabItemData(eachVocab));
            }
        }
        KLog.i("ooooooooo", resultData.size());
        return resultData;
    }

    @Override
    public void showContentData(List<VocabData> allData) {
        swRefresh.setRefreshing(false);

        if (page == 1) {
            // Only page 1 sets pageSize; later pages set only currentPageSize for the end-of-data
            // check in updateData.
            pageSize = allData.size();
        }
        currentPageSize = allData.size();
        updateData(convetData(allData), isRefresh ? 1 : 3);

    }

    @Override
    public void showNull() {
        swRefresh.setRefreshing(false);
        // An empty refresh takes case 1 with null, which clears the list; an empty later page
        // takes case 5, which ends paging.
        updateData(null, isRefresh ? 1 : 5);
    }

    @Override
    public void showDeleteOk() {
        // Selected ids are cleared before reloading page 1, so the next deletion starts with an
        // empty selection.
        topicAdapter.clearIds();
        refresh(false);
    }


    @OnClick({R.id.ll_cancel, R.id.ll_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel:
                // Cancel leaves selection mode by hiding the bar and switching off the adapter's
                // delete state.
                llBottom.setVisibility(View.GONE);
                topicAdapter.delete(false);
                break;
            case R.id.ll_delete:
                // The selected ids go to the delete call for the current list type; the list is
                // reloaded only when showDeleteOk is called back.
                if (type == TYPE_VOCAB) {
                    wrongTopicPresenter.deleteVocab(topicAdapter.getSelectId());
                } else {
                    wrongTopicPresenter.deleteWrong(topicAdapter.getSelectId());
                }

                break;
        }
    }

}
