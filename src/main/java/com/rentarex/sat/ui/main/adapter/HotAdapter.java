/*
 * Binds each hot-news item to a row: the title, the creation date formatted as year-month-day, and
 * an image loaded from the server root plus the item's image path.
 */
package com.rentarex.sat.ui.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentarex.sat.R;
import com.rentarex.sat.data.main.CommonPaperData;
import com.rentarex.sat.http.HeadUrlUtil;
import com.rentarex.sat.util.DateUtil;
import com.rentarex.sat.util.img.GlideUtils;

/**
 * 热门资讯
 */
public class HotAdapter extends BaseQuickAdapter<CommonPaperData, BaseViewHolder> {

    public HotAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonPaperData item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // createTime is a string of seconds and is scaled by 1000 to milliseconds, e.g.
        // "1600000000" becomes 1600000000000. A null or non-numeric value makes Long.parseLong
        // throw.
        helper.setText(R.id.tv_time, DateUtil.formatDate(Long.parseLong(item.getCreateTime()) * 1000, DateUtil.YYYY_MM_dd));
        ImageView ivImg = helper.getView(R.id.iv_img);
        GlideUtils.loadImage(ivImg.getContext(), HeadUrlUtil.SATURL + item.getImage(), ivImg, null);
    }
}
