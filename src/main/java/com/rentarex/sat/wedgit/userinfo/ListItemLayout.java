package com.rentarex.sat.wedgit.userinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentarex.sat.R;
import com.rentarex.sat.data.test.AnswerItemData;

import java.util.List;

/**
 * 用户信息收集 选项列表,点击选项即为答案并进入下一步
 */
public class ListItemLayout extends LinearLayout {

    private BaseQuickAdapter<AnswerItemData, BaseViewHolder> mAdapter;
    private BaseQuickAdapter.OnItemClickListener nextListener;
    // 选中的内容
    private String answer;

    public ListItemLayout(Context context) {
        super(context);
        RecyclerView rvList = LayoutInflater.from(context).inflate(R.layout.layout_user_info_list, this, true).findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new BaseQuickAdapter<AnswerItemData, BaseViewHolder>(R.layout.layout_user_info_item) {
            @Override
            protected void convert(BaseViewHolder helper, AnswerItemData item) {
                helper.setText(R.id.tv_item, item.getContent());
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                answer = mAdapter.getData().get(position).getContent();
                if (nextListener != null) {
                    nextListener.onItemClick(adapter, view, position);
                }
            }
        });
        rvList.setAdapter(mAdapter);
    }

    public void setNextData(List<AnswerItemData> data) {
        answer = null;
        mAdapter.setNewData(data);
    }

    public void setOnNextLisenter(BaseQuickAdapter.OnItemClickListener listener) {
        nextListener = listener;
    }

    public String getAnswer() {
        return answer;
    }
}
