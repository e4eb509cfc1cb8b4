package com.rentarex.sat.wedgit.userinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentarex.sat.R;

import java.util.List;

/**
 * 用户信息收集 选择准备考SAT的月份
 */
public class SATTimeLayout extends LinearLayout {

    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    // 选中的月份
    private String time;

    public SATTimeLayout(final Context context) {
        super(context);
        RecyclerView rvList = LayoutInflater.from(context).inflate(R.layout.layout_user_info_list, this, true).findViewById(R.id.rv_list);
        rvList.setLayoutManager(new GridLayoutManager(context, 3));
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_user_info_item) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_item, item)
                        .setTextColor(R.id.tv_item, ContextCompat.getColor(context, item.equals(time) ? R.color.color_blue : R.color.black));
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                time = mAdapter.getData().get(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        rvList.setAdapter(mAdapter);
    }

    public void setData(List<String> data) {
        time = null;
        mAdapter.setNewData(data);
    }

    public String getTime() {
        return time;
    }
}
