/*
 * List adapter for plain course rows. Each row is filled by CourseSectionAdapter.setCourse, so
 * both course lists bind title, price and image the same way.
 */
package com.rentarex.sat.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentarex.sat.data.main.CommonPaperData;

/**
 * 课程
 */
public class CourseAdapter extends BaseQuickAdapter<CommonPaperData, BaseViewHolder> {

    public CourseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonPaperData item) {
        CourseSectionAdapter.setCourse(helper, item);
    }
}
