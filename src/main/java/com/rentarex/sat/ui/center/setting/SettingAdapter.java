/*
 * Renders the settings list in two row kinds. Section header rows show SettingData.header in
 * tv_head_time, and ordinary rows show the title and content of the wrapped item t.
 */
package com.rentarex.sat.ui.center.setting;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentarex.sat.R;
import com.rentarex.sat.data.center.SettingData;

import java.util.List;

public class SettingAdapter extends BaseSectionQuickAdapter<SettingData, BaseViewHolder> {

    public SettingAdapter(int layoutResId, int sectionHeadResId, List<SettingData> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SettingData item) {
        helper.setText(R.id.tv_head_time, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingData item) {
        // Every non-header row needs item.t to be set; a null t throws here.
        helper.setText(R.id.tv_title,item.t.getTitle());
        helper.setText(R.id.tv_content,item.t.getContent());

    }
}
