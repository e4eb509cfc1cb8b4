/*
 * Shows each tip string in the tv_content view of the supplied item layout. The initial list,
 * which may be null, is handed to the base adapter.
 */
package com.rentarex.sat.ui.test.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentarex.sat.R;

import java.util.List;

/**
 * 测评须知 每一条
 */
public class MeasurementTipItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MeasurementTipItemAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
    }
}
