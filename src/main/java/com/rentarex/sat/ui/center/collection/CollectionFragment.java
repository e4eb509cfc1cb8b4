/*
 * A paged list of the user's saved items, of one of two kinds chosen by the integer passed to
 * newInstance and kept in the fragment's arguments under "id". BaseListFragment calls
 * getBaseQuickAdapter and bindData. This class supplies the adapter, loads each page from
 * HttpUtil.getCollectionData for the same kind, and routes item clicks to the article screen. Kind
 * 1 gets the article layout, and any other value is treated as the download kind.
 */
package com.rentarex.sat.ui.center.collection;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseListFragment;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.data.main.CommonPaperData;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.ui.main.adapter.HotAdapter;
import com.rentarex.sat.ui.main.adapter.InfoDownloadAdapter;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends BaseListFragment<CommonPaperData> {

    int type;

    /**
     * The kind goes into the arguments bundle, not a field, so every method below reads it back
     * from getArguments().
     */
    public static CollectionFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("id", type);
        CollectionFragment fragment = new CollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getBaseActivity());
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // Example: 1 gives a HotAdapter; 2, or any other value, gives an InfoDownloadAdapter.
        int id = getArguments().getInt("id");
        if (id == 1) {
            return new HotAdapter(R.layout.fragment_main_item);
        } else {
            return new InfoDownloadAdapter(getBaseActivity(), R.layout.fragment_main_download);
        }
    }

    @Override
    protected Flowable<List<CommonPaperData>> bindData(int page) {
        return HttpUtil.getCollectionData(page, getArguments().getInt("id"))
                .map(new Function<ResultBean<List<CommonPaperData>>, List<CommonPaperData>>() {
                    @Override
                    public List<CommonPaperData> apply(ResultBean<List<CommonPaperData>> listResultBean) throws Exception {
                        // Every item here comes from the saved-items call, so each one is marked
                        // as collected before it reaches the adapter.
                        List<CommonPaperData> listData = new ArrayList<>();
                        for (CommonPaperData di : listResultBean.getData()) {
                            di.setIsCollect(true);
                            listData.add(di);
                        }
                        return listData;
                    }
                });
    }

    @Override
    protected void onClickItemListener(BaseQuickAdapter adapter, View view, int position) {
        super.onClickItemListener(adapter, view, position);
        CommonPaperData infoData = (CommonPaperData) adapter.getData().get(position);
        String id = infoData.getId();
        // Both kinds open the same route with the item's id; only the non-1 kind also passes
        // isDownload as true.
        int type = getArguments().getInt("id");
        if (type == 1) {
            ARouter.getInstance().build(RouterConfig.ACTIVITY_HOT_ARTICLE).withString("id", id).navigation();
        } else {
            ARouter.getInstance().build(RouterConfig.ACTIVITY_HOT_ARTICLE).withString("id", id).withBoolean("isDownload", true).navigation();
        }
    }
}
