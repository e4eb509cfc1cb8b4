/*
 * Base activity for a paged list. It inflates the shared list layout, wires up an adapter supplied
 * by the subclass and loads pages through the Flowable from bindData. The first load and
 * pull-to-refresh both go through refresh, which resets page to 1. The adapter's load-more
 * callback goes through loadMore, which moves page forward. Both end in getData, which subscribes
 * and passes each result to updateData with a BaseListDataType code. updateData then replaces the
 * adapter's items, appends to them or ends paging. Subclasses supply the layout manager, adapter
 * and data source, and may override the click, title and fast-button hooks.
 */
package com.rentarex.sat.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.socks.library.KLog;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseListDataType.InitDataTypeChecker;
import com.rentarex.sat.base.rx.AweSomeSubscriber;

import io.reactivex.Flowable;

import java.util.List;

import static com.rentarex.sat.base.BaseListDataType.TYPE_LOAD_MORE_FAIL;
import static com.rentarex.sat.base.BaseListDataType.TYPE_LOAD_MORE_NO_DATA;
import static com.rentarex.sat.base.BaseListDataType.TYPE_LOAD_MORE_SUCCESS;
import static com.rentarex.sat.base.BaseListDataType.TYPE_REFRESH_FAIL;
import static com.rentarex.sat.base.BaseListDataType.TYPE_REFRESH_SUCCESS;

/**
 * use listData base activity
 */

public abstract class BaseListActivity<T> extends BaseActivity {


    /**
     * Package-private so BaseListActivity_ViewBinding in the same package can assign it; it is
     * filled from the layout's rv_list.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.fab_fast_to_top)
    FloatingActionButton fabFastToTop;
    /**
     * Created once by initRv from getBaseQuickAdapter; refresh, loadMore and updateData all work
     * on this same instance.
     */
    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Page index passed to bindData; set to 1 by each refresh and raised by one for each load-more
     * request.
     */
    private int page = 1;
    /**
     * Expected length of a full page; a load-more result judged shorter than this ends paging.
     */
    private int pageSize = 4;
    /**
     * Size of the most recent response, or 0 after an empty or failed one; updateData reads it to
     * decide whether paging continues.
     */
    private int currentPageSize = 4;
    private boolean isFirst = true;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        // Requested before setContentView; showLoading then covers the list until the first
        // response reaches showContent in getData.
        setNeedLoading(true);
        setContentView(R.layout.fragment_base_list);
        showLoading();
        // initRv must run before refresh, because refresh and getData use the adapter that initRv
        // creates.
        initRv();
        initSwipeRefreshLayout();
        refresh();
        getToolBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getToolBar().setTitle(getBaseTitle());
    }

    @SuppressLint("RestrictedApi")
    private void initRv() {
        // Both bound views are required; if either is missing, setup stops before any adapter is
        // created.
        if (rvList == null){
            return;
        }
        if (swRefresh == null){
            return;
        }

        rvList.setLayoutManager(getLayoutManager());
        baseQuickAdapter = getBaseQuickAdapter();
        // The adapter shows this view whenever it holds no items, for example after a refresh that
        // returned nothing on the first load.
        @SuppressLint("ResourceType") View  emptyView
                = getLayoutInflater().inflate(R.layout.empty_view, null);
        baseQuickAdapter.setEmptyView(emptyView);
        rvList.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onClickItemListener(adapter,view,position);
            }
        });
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onClickItemChildListener(adapter,view,position);
            }
        });
        addLoadMoreListener();
        // The fast-to-top button is shown and scrolls to position 0 only when the subclass returns
        // true; otherwise it is removed from the layout.
        if (getFastButtonVisible()){
            fabFastToTop.setVisibility(View.VISIBLE);
            fabFastToTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rvList.scrollToPosition(0);
                }
            });
        }else {
            fabFastToTop.setVisibility(View.GONE);
        }
    }

    /**
     * add refreshListener
     */
    private void initSwipeRefreshLayout(){
        // Pull-to-refresh reloads from page 1 through the same path as the first load.
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * add addLoadMore
     */
    private void addLoadMoreListener(){
        // The adapter calls this when rvList is scrolled near its end while load more is enabled.
        baseQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        loadMore();
                    }
                }, rvList
        );
    }

    private void refresh() {
        // Load more is switched off while page 1 loads, so the adapter cannot ask for page 2 at
        // the same time; _onComplete switches it back on through canLoadMore.
        baseQuickAdapter.setEnableLoadMore(false);
        page = 1;
        getData(page,true);
    }

    private void loadMore() {
        // page moves forward before the request and is not moved back if the request fails; only
        // refresh sets it back to 1.
        page+=1;
        getData(page,false);
    }

    private void getData(int page , boolean isReFresh) {
       // Each call makes a new subscription. A result goes to _onNext or _onError, and _onComplete
       // restores load more and stops the refresh spinner.
       bindData(page)
               .subscribeWith(new AweSomeSubscriber<List<T>>() {
                   @Override
                   public void _onNext(List<T> objects) {
                       showContent();
                       swRefresh.setRefreshing(false);
                       // A null or empty list counts as no data: on refresh it becomes
                       // REFRESH_FAIL, which leaves the current items in place; on load more it
                       // ends paging.
                       if (objects != null && objects.size()>0){
                           updateData(objects,"",isReFresh ? TYPE_REFRESH_SUCCESS : TYPE_LOAD_MORE_SUCCESS);
                           // Stored only after updateData has run, so updateData compares the
                           // previous response's size with pageSize. With sizes 4, 2, 1 for pages
                           // 1 to 3, page 2 sees 4 and completes, and page 3 sees 2 < 4 and ends
                           // paging.
                           currentPageSize = objects.size();
                       } else{
                           currentPageSize = 0;
                           updateData(null,"",isReFresh ? TYPE_REFRESH_FAIL : TYPE_LOAD_MORE_NO_DATA);
                       }
                   }

                   @Override
                   public void _onError(int errorCode, String message) {
                       KLog.d(message);
                       showContent();
                       swRefresh.setRefreshing(false);
                       // An error clears the stored size and maps to REFRESH_FAIL or
                       // LOAD_MORE_FAIL; its message is only logged.
                       currentPageSize = 0;
                       updateData(null,message,isReFresh ? TYPE_REFRESH_FAIL : TYPE_LOAD_MORE_FAIL);
                   }

                   @Override
                   public void _onComplete() {
                       super._onComplete();
                       isFirst = false;
                       // After every request, load more is turned back on only if canLoadMore
                       // allows it.
                       baseQuickAdapter.setEnableLoadMore(canLoadMore());
                       swRefresh.setRefreshing(false);
                   }
               });
    }
    @InitDataTypeChecker
    private void updateData(List<T> datas,String msg,int type){
        if (baseQuickAdapter == null){
            return;
        }
        // REFRESH_SUCCESS replaces all items, LOAD_MORE_SUCCESS appends, both load-more failures
        // end paging, and REFRESH_FAIL keeps what is shown.
        switch (type){
            case TYPE_REFRESH_SUCCESS:
                baseQuickAdapter.setNewData(datas);
                break;
            case TYPE_REFRESH_FAIL:
                break;
            case TYPE_LOAD_MORE_SUCCESS:
                baseQuickAdapter.addData(datas);
                // A short page ends paging; a full one marks this load as finished, so the adapter
                // may request the next page.
                if (currentPageSize < pageSize){
                    baseQuickAdapter.loadMoreEnd(true);
                }else {
                    baseQuickAdapter.loadMoreComplete();
                }
                break;
            case TYPE_LOAD_MORE_FAIL:
                baseQuickAdapter.loadMoreEnd();
                break;
            case TYPE_LOAD_MORE_NO_DATA:
                baseQuickAdapter.loadMoreEnd();
                break;
            default:
                break;
        }
    }

    /**
     * true is can load more, false can not load more
     * @return
     */
    protected boolean canLoadMore(){
        // By default load more is re-enabled after every request; return false for lists that
        // never need a second page.
        return true;
    }

    /**
     * get  recyclerview`s layoutmanager
     * @return
     */
    protected abstract RecyclerView.LayoutManager getLayoutManager();

    /**
     * get  RecyclerViewAdapter
     * @return
     */
    protected abstract BaseQuickAdapter getBaseQuickAdapter();

    /**
     * bind listData to activity
     * @param page
     * @return
     */
    protected abstract Flowable<List<T>> bindData(int page);

    /**
     * RecyclerViewAdapter onClickItem Listener
     */
    protected void onClickItemListener(BaseQuickAdapter adapter, View view, int position){};

    /**
     * RecyclerViewAdapter onClickItemchild Listener
     */
    protected void onClickItemChildListener(BaseQuickAdapter adapter,View view,int position){};

    /**
     * get  ToolBar Title
     * @return
     */
    protected String getBaseTitle(){return "";};

    /**
     * get  focusButton default gone
     * @return
     */
    protected boolean getFastButtonVisible(){return false;};
}
