/*
 * Shows a title above a list of articles that does not scroll on its own. The constructor inflates
 * the layout into this view and wires a HotAdapter. setTitle, setData and setOnItemListener
 * forward to the title view and to that adapter.
 */
package com.rentarex.sat.wedgit.article;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rentarex.sat.R;
import com.rentarex.sat.data.main.CommonPaperData;
import com.rentarex.sat.ui.main.adapter.HotAdapter;

import java.util.List;

/**
 * 推荐文章:标题 + 文章列表
 **/

public class HotArticleLayout extends LinearLayout {

    private TextView tvTitle;

    private HotAdapter mAdapter;

    public HotArticleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_hot_article, this, true);
        tvTitle = view.findViewById(R.id.tv_title);
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off, so the list moves with an enclosing scroll view instead of
        // scrolling by itself.
        rvList.setNestedScrollingEnabled(false);
        mAdapter = new HotAdapter(R.layout.fragment_main_item);
        rvList.setAdapter(mAdapter);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setData(List<CommonPaperData> data) {
        mAdapter.setNewData(data);
    }

    public void setOnItemListener(BaseQuickAdapter.OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
    }
}
