/*
 * Renders each tip group as a title plus a nested vertical list of that group's bullet strings.
 */
package com.rentarex.sat.ui.test.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentarex.sat.R;
import com.rentarex.sat.data.test.MeasurementTipData;

import java.util.List;

public class MeasurementTipAdapter extends BaseQuickAdapter<MeasurementTipData, BaseViewHolder> {


    public MeasurementTipAdapter(int layoutResId, @Nullable List<MeasurementTipData> data) {
        super(layoutResId, data);
    }

    /**
     * Each bind creates a new layout manager and MeasurementTipItemAdapter for the row's inner
     * list, so a recycled row drops the previous group's bullets; for example, the second group
     * gets an inner list of four rows.
     */
    @Override
    protected void convert(BaseViewHolder helper, MeasurementTipData item) {

        helper.setText(R.id.tv_title,item.getTitle());

        RecyclerView rvItem = helper.getView(R.id.rv_item);
        rvItem.setLayoutManager(new LinearLayoutManager(rvItem.getContext()));
        MeasurementTipItemAdapter tipAdapter = new MeasurementTipItemAdapter(R.layout.activity_measurement_tip_item_2,item.getContent());
        rvItem.setAdapter(tipAdapter);

    }
}
