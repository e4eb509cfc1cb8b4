/*
 * Popup listing strings in a RecyclerView, sized to its content on a transparent background. A tap
 * on a row is passed to the listener given through setClickListener and then closes the popup, and
 * a release above the top of the list also closes it. setData replaces the rows.
 */
package com.rentarex.sat.ui.practice.start;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rentarex.sat.R;
import com.rentarex.sat.ui.practice.adapter.TextListAdapter;

import java.util.List;

public class SortPop extends PopupWindow {

    private View parentView;
    private RecyclerView rvList;

    private TextListAdapter listAdapter;

    public SortPop(Context context) {
        super(context);
        // Inflated without a parent, so the layout's root size attributes are not applied; the
        // popup's size comes from initParams.
        parentView = LayoutInflater.from(context).inflate(R.layout.layout_pop_sort, null);
        rvList = parentView.findViewById(R.id.rv_list);
        setContentView(parentView);
        initParams();
        initRv(context);

    }

    private void initRv(Context context) {
        if (listAdapter == null) {
            listAdapter = new TextListAdapter(R.layout.layout_pop_sort_item);
        }
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener set, a row tap just closes the popup.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(adapter, view, position);
                }
                dismiss();
            }
        });
    }

    private void initParams() {
        // 设置宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置背景色，透明色
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);
        parentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Compares the release point with the list's top edge; e.g. with the list top at
                // 120, a release at y 80 dismisses, while a release at y 300 does not.
                int height = parentView.findViewById(R.id.rv_list).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returns true for every event, so the root view consumes all the touches it
                // receives.
                return true;
            }
        });
    }

    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener;

    public void setClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * The adapter is created in the constructor, so this always replaces the rows.
     */
    public void setData(List<String> data) {
        if (listAdapter != null) {
            listAdapter.setNewData(data);
        }
    }
}
