/*
 * Course list split into sections. Header rows show ClassData.header in tv_head, and content rows
 * unwrap ClassData.t and bind it through setCourse, which CourseAdapter also uses.
 */
package com.rentarex.sat.ui.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentarex.sat.R;
import com.rentarex.sat.data.main.ClassData;
import com.rentarex.sat.data.main.CommonPaperData;
import com.rentarex.sat.http.HeadUrlUtil;
import com.rentarex.sat.util.img.GlideUtils;

import java.util.List;

/**
 * 提分课程:人气课程,精品课程两组
 */
public class CourseSectionAdapter extends BaseSectionQuickAdapter<ClassData, BaseViewHolder> {

    public CourseSectionAdapter(int layoutResId, int sectionHeadResId, List<ClassData> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ClassData item) {
        helper.setText(R.id.tv_head, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassData item) {
        setCourse(helper, item.t);
    }

    /**
     * Package-private static so both course adapters share one binding. The item's image path is
     * appended to HeadUrlUtil.SATURL, so it must be a path relative to that root, e.g. "img/a.png"
     * loads from SATURL followed by "img/a.png".
     */
    static void setCourse(BaseViewHolder helper, CommonPaperData item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_price, item.getPrice());
        ImageView ivImg = helper.getView(R.id.iv_img);
        GlideUtils.loadImage(ivImg.getContext(), HeadUrlUtil.SATURL + item.getImage(), ivImg, null);
    }
}
