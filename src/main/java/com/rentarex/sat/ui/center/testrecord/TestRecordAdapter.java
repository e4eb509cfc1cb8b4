/*
 * Binds each assessment record to a row showing its formatted time and a result label, and wires
 * the row's view button to open the measure report screen for that record's id.
 */
package com.rentarex.sat.ui.center.testrecord;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentarex.sat.R;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.center.TestRecordData;
import com.rentarex.sat.util.DateUtil;

public class TestRecordAdapter extends BaseQuickAdapter<TestRecordData, BaseViewHolder> {

    public TestRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TestRecordData item) {
        // The record date is taken as epoch seconds in string form and multiplied by 1000 for
        // milliseconds (e.g. "1600000000" gives 1600000000000); a non-numeric string makes
        // Long.parseLong throw NumberFormatException.
        helper.setText(R.id.tv_time, String.format("%s\n测评结果", DateUtil.formatDate(Long.parseLong(item.getDate())*1000,DateUtil.YYYY_MM_dd_HH_MM)));
        // The listener is set again on every bind, replacing the one left by whichever item the
        // recycled view showed before, so a click always opens the report of the item bound now.
        helper.getView(R.id.tv_see).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build(RouterConfig.ACTIVITY_MEASURE_REPORT)
                        .withString("id", item.getId())
                        .navigation();
            }
        });
    }
}
