/*
 * Lists the user's messages page by page through BaseListActivity, unwrapping each getMessage
 * response to its data list for MessageAdapter.
 */
package com.rentarex.sat.ui.center.message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseListActivity;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.data.center.MeassageData;
import com.rentarex.sat.http.HttpUtil;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

@Route(path = RouterConfig.ACTIVITY_CENTER_MESSAGE, name = "消息", extras = Constant.NEED_LOGIN)
public class MessageActivity extends BaseListActivity<MeassageData> {

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new MessageAdapter(R.layout.activity_message_item);
    }

    @Override
    protected Flowable<List<MeassageData>> bindData(int requestPage) {
        // Only getData is read. The response's other fields, such as its code, are not checked
        // here.
        return HttpUtil.getMessage(requestPage).map(new Function<ResultBean<List<MeassageData>>, List<MeassageData>>() {
            @Override
            public List<MeassageData> apply(ResultBean<List<MeassageData>> listResultBean) throws Exception {
                return listResultBean.getData();
            }
        });
    }

    @Override
    protected String getBaseTitle() {
        return "消息中心";
    }
}
