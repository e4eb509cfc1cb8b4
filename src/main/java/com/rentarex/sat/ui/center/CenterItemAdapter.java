/*
 * Fills each cell of the center grid from a CenterItemData: the drawable goes into iv_title and
 * the title into tv_title, using the layout id passed to the constructor.
 */
package com.rentarex.sat.ui.center;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentarex.sat.R;
import com.rentarex.sat.data.center.CenterItemData;

public class CenterItemAdapter extends BaseQuickAdapter<CenterItemData,BaseViewHolder> {
    public CenterItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CenterItemData item) {
        // BaseQuickAdapter calls convert for every bound position, and the holder looks up and
        // caches the views by id.
        helper.setImageResource(R.id.iv_title,item.getDrawableResId());
        helper.setText(R.id.tv_title,item.getTitle());
    }
}
