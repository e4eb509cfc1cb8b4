/*
 * Binds each RxDownload record to a row that shows its date with a fixed suffix, a title, and an
 * icon picked from its URL.
 */
package com.rentarex.sat.ui.center.download;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentarex.sat.R;
import com.rentarex.sat.util.DateUtil;

import zlc.season.rxdownload2.entity.DownloadRecord;

public class DownloadRecordAdapter extends BaseQuickAdapter<DownloadRecord, BaseViewHolder> {
    public DownloadRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadRecord item) {
        helper.setText(R.id.tv_date, String.format("%s\t\t|\t\t已下载", DateUtil.formatDate(item.getDate(), DateUtil.MM_dd)));
        // extra1 is used as the title when it is set; otherwise the saved file name is shown.
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getExtra1()) ? item.getSaveName() : item.getExtra1());
        // The checks test substrings in order and the first match wins, so a URL ending in .docx
        // matches .doc and one ending in .xlsx matches .xls.
        if (item.getUrl().contains(".pdf")) {
            helper.setImageResource(R.id.iv_icon, R.drawable.ic_pdf);
        } else if (item.getUrl().contains(".doc")) {
            helper.setImageResource(R.id.iv_icon, R.drawable.ic_doc);
        } else if (item.getUrl().contains(".xls")) {
            helper.setImageResource(R.id.iv_icon, R.drawable.ic_excel);
        } else if (item.getUrl().contains(".ppt")) {
            helper.setImageResource(R.id.iv_icon, R.drawable.ic_ppt);
        } else {
            // Resource 0 clears the icon, so a reused row does not keep the previous file's image.
            helper.setImageResource(R.id.iv_icon, 0);
        }
    }
}
