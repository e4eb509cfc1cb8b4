/*
 * Binds each string of the list to the tv_title view of the item layout passed in, so that layout
 * must contain a tv_title view.
 */
package com.rentarex.sat.ui.practice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentarex.sat.R;

/**
 * 文字列表(排序、切换弹窗)
 */
public class TextListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TextListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);
    }
}
