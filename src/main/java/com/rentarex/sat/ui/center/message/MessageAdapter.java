/*
 * Renders a message row with a fixed prefix and shows the iv_tip marker only for messages whose
 * status is "1".
 */
package com.rentarex.sat.ui.center.message;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentarex.sat.R;
import com.rentarex.sat.data.center.MeassageData;

public class MessageAdapter extends BaseQuickAdapter<MeassageData, BaseViewHolder> {


    public MessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MeassageData meassageData) {
        baseViewHolder.setText(R.id.tv_message, String.format("系统消息：\n%s", meassageData.getNews()));
        // Both branches set visibility explicitly because row views are reused. A null status
        // throws NullPointerException.
        if(!meassageData.getStatus().equals("1"))
        baseViewHolder.getView(R.id.iv_tip).setVisibility(View.GONE);
        else
        baseViewHolder.getView(R.id.iv_tip).setVisibility(View.VISIBLE);
    }
}
