/*
 * Binds one integral history entry to a row: its behavior text, its creation date and the amount
 * with a plus sign.
 */
package com.rentarex.sat.ui.center.leibean.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentarex.sat.R;
import com.rentarex.sat.data.center.LeiBeanDetailData;
import com.rentarex.sat.util.DateUtil;

public class LeiBeanAdapter extends BaseQuickAdapter<LeiBeanDetailData.DetailsBean, BaseViewHolder> {

    public LeiBeanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LeiBeanDetailData.DetailsBean detailsBean) {
        baseViewHolder.setText(R.id.tv_type, detailsBean.getBehavior());
        // createTime is a string of seconds, so "1600000000" becomes 1600000000000 ms. A
        // non-numeric value throws NumberFormatException.
        baseViewHolder.setText(R.id.tv_time, DateUtil.formatDate(Long.parseLong(detailsBean.getCreateTime()) * 1000, DateUtil.YYYY_MM_dd));
        // The plus sign is always added, so "5" shows as "+5".
        baseViewHolder.setText(R.id.tv_new_count, String.format("+%s", detailsBean.getIntegral()));
    }
}
