/*
 * Shows one paged list of CommonPaperData for the category id passed to newInstance, built on
 * BaseListFragment. The id, read in getArgs, selects the row adapter and the request that bindData
 * sends for each page. It also decides whether pull-to-refresh is offered and which detail route
 * an item tap opens. The optional type flag decides whether the fast button also re-expands the
 * parent MainFragment's header.
 */
package com.rentarex.sat.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.socks.library.KLog;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseListFragment;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.data.main.CommonPaperData;
import com.rentarex.sat.data.main.PaperData;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.ui.main.adapter.CourseAdapter;
import com.rentarex.sat.ui.main.adapter.HotAdapter;
import com.rentarex.sat.ui.main.adapter.InfoDownloadAdapter;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 热门资讯-资料下载
 */
public class MainInformationFragment extends BaseListFragment<CommonPaperData> {
    private int catId;
    private boolean isMain = false;

    public static MainInformationFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        MainInformationFragment fragment = new MainInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passing type true stops setFastButtonOnClick from casting the parent to MainFragment, so
     * this variant suits pages hosted elsewhere.
     */
    public static MainInformationFragment newInstance(int id,boolean type) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putBoolean("type",type);
        MainInformationFragment fragment = new MainInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        // getArguments is read without a null check, so instances must come from newInstance.
        catId = getArguments().getInt("id");
        KLog.d(Constant.DEBUG_TAG,catId);
    }



    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        KLog.d(Constant.DEBUG_TAG,"getLayoutManager");
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        KLog.d(Constant.DEBUG_TAG,"getBaseQuickAdapter");
        // Ids 2 and 24 share HotAdapter with the same row layout, 6 and 23 use CourseAdapter with
        // different rows, and 8 uses InfoDownloadAdapter; any other id yields null.
        if (catId == 2) {
            return new HotAdapter(R.layout.fragment_main_item);
        } else if (catId == 8) {
            return new InfoDownloadAdapter(getBaseActivity(), R.layout.fragment_main_download);
        } else if (catId == 6) {
            return new CourseAdapter(R.layout.fragment_main_course_item);
        }else if (catId == 23) {
            return new CourseAdapter(R.layout.fragment_main_course_item_2);
        } else if (catId == 24) {
            return new HotAdapter(R.layout.fragment_main_item);
        }else{
            return null;
        }
    }


    @Override
    protected void onClickItemListener(BaseQuickAdapter adapter, View view, int position) {
        super.onClickItemListener(adapter, view, position);
        // The tapped row is read back from the adapter's data list, so the cast holds as long as
        // every adapter here lists CommonPaperData.
        CommonPaperData commonPaperData = (CommonPaperData) adapter.getData().get(position);

        if (catId == 2 || catId == 24) {
            ARouter.getInstance().build(RouterConfig.ACTIVITY_HOT_ARTICLE)
                    .withString("id", commonPaperData.getId())
                    .withBoolean("isLike", commonPaperData.isLike())
                    .navigation();
        } else if (catId == 8) {
            // Download items open the same article route as ids 2 and 24, but with isDownload true
            // and no isLike; ids outside these branches navigate nowhere.
            ARouter.getInstance().build(RouterConfig.ACTIVITY_HOT_ARTICLE)
                    .withString("id", commonPaperData.getId())
                    .withBoolean("isDownload", true)
                    .navigation();
        } else if (catId == 23 || catId == 6) {
            ARouter.getInstance().build(RouterConfig.ACTIVITY_COURSE_DETAIL)
                    .withString("id", commonPaperData.getId())
                    .withString("img",commonPaperData.getTeacherImage())
                    .navigation();
        }
    }

    @Override
    protected Flowable<List<CommonPaperData>> bindData(int page) {
        return HttpUtil.getInformationData(catId, page).map(new Function<ResultBean<PaperData>, List<CommonPaperData>>() {
            @Override
            public List<CommonPaperData> apply(ResultBean<PaperData> paperDataResultBean) throws Exception {
                // Only the inner list of the response page is passed on, and the page number goes
                // to getInformationData unchanged.
                return paperDataResultBean.getData().getData();
            }
        });
    }


    @Override
    protected boolean canRefresh() {
        // Pull-to-refresh is offered only for category 2.
        return catId==2;
    }

    @Override
    protected void setFastButtonOnClick() {
        super.setFastButtonOnClick();
        // With no type argument getBoolean returns false, so pages made by the one-argument
        // newInstance always cast getParentFragment to MainFragment and need that parent; the true
        // flag animates the expansion.
        if(!getArguments().getBoolean("type")){
            ((MainFragment) getParentFragment()).getAppBar().setExpanded(true, true);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }
    @Override
    protected boolean getFastButtonVisible() {
        // The fast button is shown for every category.
        return true;
    }

}
