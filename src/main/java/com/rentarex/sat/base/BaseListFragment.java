/*
 * Fragment form of the paged list. It inflates the shared list layout without a toolbar, builds
 * the subclass's adapter and loads pages from bindData. Setup waits for onActivityCreated, when
 * the views are bound, and then starts a refresh. After that, pull-to-refresh calls refresh and
 * the adapter's load-more callback calls loadMore, and both end in getData, which passes results
 * to updateData as BaseListDataType codes. A LoadingLayout of its own serves as the adapter's
 * empty view. _onPause_ drops it and _onResume_ builds a new one, and may refresh again when
 * canRefresh allows.
 */
package com.rentarex.sat.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.socks.library.KLog;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseListDataType.InitDataTypeChecker;
import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.wedgit.base.CustomHeadView;
import com.rentarex.sat.wedgit.load.LoadingLayout;

import io.reactivex.Flowable;

import java.util.List;

import static com.rentarex.sat.base.BaseListDataType.TYPE_LOAD_MORE_FAIL;
import static com.rentarex.sat.base.BaseListDataType.TYPE_LOAD_MORE_NO_DATA;
import static com.rentarex.sat.base.BaseListDataType.TYPE_LOAD_MORE_SUCCESS;
import static com.rentarex.sat.base.BaseListDataType.TYPE_REFRESH_FAIL;
import static com.rentarex.sat.base.BaseListDataType.TYPE_REFRESH_SUCCESS;

public abstract class BaseListFragment<T> extends BaseFragment {

    Unbinder unbinder;
    /**
     * Bound by ButterKnife when BaseFragment.onCreateView binds the root view; filled from the
     * layout's rv_list.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.fab_fast_to_top)
    FloatingActionButton fabFastToTop;
    /**
     * Created by initRv and null until then, which _onResume_ checks before touching the list.
     */
    private BaseQuickAdapter baseQuickAdapter;
    private int page = 1;
    /**
     * Taken from the size of page 1 on every refresh; stays 0 until a page 1 with items arrives.
     */
    private int pageSize = 0;
    /**
     * Size of the latest response, or 0 after an empty or failed one; updateData compares it with
     * pageSize.
     */
    private int currentPageSize = 0;
    private boolean isFirst = true;
    private CustomHeadView headView;
    /**
     * The adapter's empty view; _onPause_ sets it to null and the next _onResume_ attaches a fresh
     * one.
     */
    private LoadingLayout loadingLayout;

    @Override
    protected View onCreateFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be set here, because BaseFragment.onCreateView checks needToolbar only after
        // onCreateFragment returns. needLoading stays false, so the base class builds no loading
        // view, and loadingLayout takes that role.
        setNeedToolBar(false);
        View view = inflater.inflate(R.layout.fragment_base_list, container, false);
        return view;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Setup runs only while the list has no adapter, so once per created view. getArgs comes
        // first, so subclasses can read their arguments before getBaseQuickAdapter and bindData
        // are called.
        if (rvList.getAdapter() == null) {
            getArgs();
            initRv();
            refresh();
            if (getFastButtonVisible()) {
                fabFastToTop.setVisibility(View.VISIBLE);
            } else {
                fabFastToTop.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void _onResume_() {
        super._onResume_();

        // In view pager mode this can run from onViewCreated before onActivityCreated has built
        // the adapter; in that case it does nothing.
        if (rvList == null || baseQuickAdapter == null) {
            return;
        }
        // After a pause, loadingLayout is null, so a new one is built and attached; unlike in
        // initRv, it is not switched to the loading state.
        if (loadingLayout == null) {
            loadingLayout = new LoadingLayout(getActivity());
            baseQuickAdapter.setEmptyView(loadingLayout);
        }

        // canRefresh defaults to false, so a resume reloads page 1 only when a subclass opts in.
        if (canRefresh()) {
            refresh();
        }
    }

    private void initRv() {
        if (rvList == null){
            return;
        }
        if (swRefresh == null){
            return;
        }
        baseQuickAdapter = getBaseQuickAdapter();
        // Shows loading while the adapter is still empty, which covers the first request.
        loadingLayout = new LoadingLayout(getActivity());
        loadingLayout.showLoading();
        baseQuickAdapter.setEmptyView(loadingLayout);
        rvList.setLayoutManager(getLayoutManager());
        rvList.setHasFixedSize(true);
        rvList.setAdapter(baseQuickAdapter);

        // The adapter calls this near the end of the list while load more is enabled.
        baseQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                                   @Override
                                                   public void onLoadMoreRequested() {
                                                       loadMore();
                                                   }
                                               }, rvList
        );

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
        // Pull-to-refresh reloads from page 1.
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isFirst = true;
                refresh();
            }
        });
    }


    private void refresh() {
        // Load more is off while page 1 loads, so a second page cannot be requested at the same
        // time; _onComplete turns it back on through canLoadMore.
        baseQuickAdapter.setEnableLoadMore(false);
        page = 1;
        getData(page,true);
    }

    private void loadMore() {
        KLog.d("首页刷新","加载更多");
        // page is not moved back when the request fails; only refresh resets it to 1.
        page+=1;
        getData(page,false);
    }

    private void getData(int page , boolean isReFresh) {
       // The callbacks capture the page argument, not the field, so page == 1 below tests the
       // request that produced this result.
       bindData(page)
               .subscribeWith(new AweSomeSubscriber<List<T>>() {
                   @Override
                   public void _onNext(List<T> objects) {
                       // The layout is switched to content for any result; if the refresh brought
                       // nothing, REFRESH_FAIL then switches it to the empty message.
                       if (loadingLayout != null){
                           loadingLayout.showContent();
                       }
                       if (objects != null && objects.size()>0){
                           updateData(objects,"",isReFresh ? TYPE_REFRESH_SUCCESS : TYPE_LOAD_MORE_SUCCESS);
                           // Later pages are judged full or short against the length of page 1;
                           // for example, if page 1 returns 10, pageSize becomes 10.
                           if (page == 1){
                               pageSize = objects.size();
                           }
                           // Stored after updateData has run, so updateData sees the previous
                           // response's size. With sizes 10, 6, 3, page 2 sees 10 and completes,
                           // and page 3 sees 6 < 10 and ends paging.
                           currentPageSize = objects.size();
                       } else{
                           currentPageSize = 0;
                           updateData(null,"",isReFresh ? TYPE_REFRESH_FAIL : TYPE_LOAD_MORE_NO_DATA);
                       }
                   }

                   @Override
                   public void _onError(int errorCode, String message) {
                       if (loadingLayout != null){
                           loadingLayout.showContent();
                       }
                       KLog.d(message);
                       // The error path also stops the refresh spinner at once, without waiting
                       // for _onComplete.
                       swRefresh.setRefreshing(false);
                       currentPageSize = 0;
                       updateData(null,message,isReFresh ? TYPE_REFRESH_FAIL : TYPE_LOAD_MORE_FAIL);
                   }

                   @Override
                   public void _onComplete() {
                       super._onComplete();
                       // After each request, load more is turned back on only if canLoadMore
                       // allows it, and the refresh spinner is stopped.
                       isFirst = false;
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
        switch (type){
            case TYPE_REFRESH_SUCCESS:
                baseQuickAdapter.setNewData(datas);
                break;
            case TYPE_REFRESH_FAIL:
                // A failed or empty refresh clears all items, so the adapter shows loadingLayout,
                // which is switched to a fixed empty message.
                baseQuickAdapter.setNewData(null);
                if (loadingLayout != null){
                    loadingLayout.showEmpty("没有数据哦");
                }
                break;
            case TYPE_LOAD_MORE_SUCCESS:
                baseQuickAdapter.addData(datas);
                // A short page ends paging; a full one lets the adapter request the next page.
                if (currentPageSize < pageSize){
                    baseQuickAdapter.loadMoreEnd(true);
                }else {
                    baseQuickAdapter.loadMoreComplete();
                }
                break;
            case TYPE_LOAD_MORE_FAIL:
                // After a failed load, paging stays ended until a refresh resets page and turns
                // load more back on.
                baseQuickAdapter.loadMoreEnd();
                break;
            case TYPE_LOAD_MORE_NO_DATA:
                baseQuickAdapter.loadMoreEnd();
                break;
            default:
                break;
        }
    }

    @Override
    protected void _onPause_() {
        super._onPause_();
        // Leaves the detached layout showing content, then drops the reference so the next resume
        // attaches a new one.
        if (loadingLayout!= null){
            loadingLayout.showContent();
        }
        loadingLayout = null;
    }

    /**
     * Freshtip
     * @return
     */
    protected  String freshTip(){
        return "文章发布已更新";
    }

    /**
     * true is can load more, false can not load more
     * @return
     */
    protected boolean canLoadMore(){
        return true;
    }

    /**
     * whether to refresh on resume or not
     * @return
     */
    protected boolean canRefresh() {
        // By default a resume keeps the shown data and does not reload it.
        return false;
    }

    /**
     * get other params in this method
     */
    protected void getArgs() {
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
     * bind listData to fragment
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
     * get  focusButton default gone
     * @return
     */
    protected boolean getFastButtonVisible(){return false;};

    @OnClick(R.id.fab_fast_to_top)
    public void onViewClicked() {
        // Bound by ButterKnife through BaseFragment.onCreateView; after jumping to the top, it
        // calls the subclass hook.
        rvList.scrollToPosition(0);
        setFastButtonOnClick();
    }

    /**
     * called after the fast-to-top button is clicked
     */
    protected void setFastButtonOnClick(){};
}
