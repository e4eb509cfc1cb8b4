/*
 * Binds StartListData rows. Each row gets a title, a done marker and a title colour chosen from
 * isComplete, and the choice icon is selected only on the row at selectItem.
 */
package com.rentarex.sat.ui.practice.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentarex.sat.R;
import com.rentarex.sat.data.practice.StartListData;

public class StartAdapter extends BaseQuickAdapter<StartListData, BaseViewHolder> {
    private int selectItem = -1;

    public StartAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StartListData item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Only a value of 1 counts as done. Any other value is shown as not done.
        if (item.getIsComplete() == 1) {
            helper.setVisible(R.id.tv_done, true);
            helper.setTextColor(R.id.tv_title, Color.parseColor("#5296d5"));
        } else {
            helper.setVisible(R.id.tv_done, false);
            helper.setTextColor(R.id.tv_title, Color.parseColor("#383838"));
        }
        if (selectItem != -1 && selectItem == helper.getAdapterPosition()) {
            helper.getView(R.id.iv_choice).setSelected(true);
        } else {
            helper.getView(R.id.iv_choice).setSelected(false);
        }
    }

    /**
     * This only stores the position, so callers must refresh the adapter to redraw the rows.
     * Passing -1 clears the selection.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }
}
