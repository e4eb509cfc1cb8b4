/*
 * Shows the signed-in user's assessment records as a paged vertical list by supplying the hooks
 * that BaseListActivity calls: a linear layout manager, a TestRecordAdapter for the rows, a
 * per-page loader and a title. The loader fetches one page through HttpUtil and hands only its
 * record list on, so what the base list does with pages and refreshes is not decided here.
 */
package com.rentarex.sat.ui.center.testrecord;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseListActivity;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.data.center.TestRecordData;
import com.rentarex.sat.http.HttpUtil;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

@Route(path = RouterConfig.ACTIVITY_CENTER_TEST_RECORD, name = "测试记录", extras = Constant.NEED_LOGIN)
public class TestRecordActivity extends BaseListActivity<TestRecordData> {
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // A plain vertical list, one record per row.
        return new LinearLayoutManager(this);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new TestRecordAdapter(R.layout.activity_test_record_item);
    }

    @Override
    protected Flowable<List<TestRecordData>> bindData(int page) {
        // Unwraps each ResultBean response to its data list, dropping the rest of the envelope, so
        // the stream emits exactly the List type the base class expects for this page.
        return HttpUtil.getTestRecord(page)
                .map(new Function<ResultBean<List<TestRecordData>>, List<TestRecordData>>() {
                    @Override
                    public List<TestRecordData> apply(ResultBean<List<TestRecordData>> bean) throws Exception {
                        return bean.getData();
                    }
                });
    }

    @Override
    protected String getBaseTitle() {
        return "测评记录";
    }
}
