/*
 * Binds download-material rows the same way HotAdapter does, but loads images with the Context
 * passed to the constructor rather than each ImageView's own context.
 */
package com.rentarex.sat.ui.main.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentarex.sat.R;
import com.rentarex.sat.data.main.CommonPaperData;
import com.rentarex.sat.http.HeadUrlUtil;
import com.rentarex.sat.util.DateUtil;
import com.rentarex.sat.util.img.GlideUtils;

/**
 * 资料下载
 */
public class InfoDownloadAdapter extends BaseQuickAdapter<CommonPaperData, BaseViewHolder> {

    /**
     * Held for the adapter's whole lifetime, so that Context stays reachable as long as the
     * adapter does.
     */
    private final Context context;

    public InfoDownloadAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonPaperData item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Same seconds-to-milliseconds step as HotAdapter; createTime must parse as a long.
        helper.setText(R.id.tv_time, DateUtil.formatDate(Long.parseLong(item.getCreateTime()) * 1000, DateUtil.YYYY_MM_dd));
        GlideUtils.loadImage(context, HeadUrlUtil.SATURL + item.getImage(), helper.getView(R.id.iv_img), null);
    }
}
