/*
 * Pages through integral detail entries with BaseListActivity, which supplies the list, adapter
 * and page number. Each page comes from getLeiBean, and only its details list is handed back.
 */
package com.rentarex.sat.ui.center.leibean;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseListActivity;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.center.LeiBeanDetailData;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.ui.center.leibean.adapter.LeiBeanAdapter;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

@Route(path = RouterConfig.ACTIVITY_CENTER_LEI_BEAN_DETAIL, name = "雷豆明细")
public class LeiBeanDetailActivity extends BaseListActivity<LeiBeanDetailData.DetailsBean> {
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new LeiBeanAdapter(R.layout.activity_lei_bean_item);
    }

    @Override
    protected Flowable<List<LeiBeanDetailData.DetailsBean>> bindData(int requestPage) {
        // requestPage goes straight to getLeiBean, the same endpoint LeiBeanActivity calls with
        // page 1. The map drops every other field of the response.
        return HttpUtil.getLeiBean(requestPage).map(new Function<LeiBeanDetailData, List<LeiBeanDetailData.DetailsBean>>() {
            @Override
            public List<LeiBeanDetailData.DetailsBean> apply(LeiBeanDetailData leiBeanDetailData) throws Exception {
                return leiBeanDetailData.getDetails();
            }
        });
    }

    @Override
    protected String getBaseTitle() {
        return "明细";
    }
}
