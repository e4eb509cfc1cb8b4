/*
 * Shows a bottom-anchored, full-width dialog with a four-column grid of share targets and reports
 * the chosen target as an integer code to a caller-supplied listener. The constructors set up the
 * window and call show() at once, which makes Dialog run onCreate to inflate the list and bind the
 * items. The caller then attaches an OnShareListener through setOnClickListener. A tap maps the
 * item's position to a code, calls the listener and closes the dialog.
 */
package com.rentarex.sat.wedgit.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rentarex.sat.R;
import com.rentarex.sat.data.center.CenterItemData;
import com.rentarex.sat.ui.center.CenterItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class SharePop extends Dialog {

    /**
     * Share-type codes handed to OnShareListener.onShare; toActivity only ever sends QQ_FRIENDS or
     * QQ_ZONE.
     */
    public static final int QQ_FRIENDS = 12;
    public static final int QQ_ZONE = 13;
    public static final int WE_CHAT = 10;
    public static final int WE_FRIENDS = 11;

    private OnShareListener onShareListener;

    private Context context;

    private CenterItemAdapter centerItemAdapter;

    public SharePop(@NonNull Context context) {
        this(context, R.style.ActionSheetDialogStyle);
        this.context = context;

    }


    public SharePop(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initDialog();
    }

    /**
     * Pins the window to the bottom edge at full screen width and content height, and removes the
     * decor padding so the sheet reaches the screen edges. A tap outside cancels it, and the final
     * show() means every constructed SharePop is visible immediately.
     */
    private void initDialog() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);

        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recyclerview_white);
        RecyclerView rvList = findViewById(R.id.rv_list);
        // The adapter is kept across onCreate calls, so it is built only the first time.
        if (centerItemAdapter == null) {
            centerItemAdapter = new CenterItemAdapter(R.layout.layout_share_pop);
        }
        rvList.setNestedScrollingEnabled(false);
        rvList.setFocusable(false);
        rvList.setLayoutManager(new GridLayoutManager(context, 4));
        rvList.setHasFixedSize(true);
        rvList.setAdapter(centerItemAdapter);
        // The item order from getData must match the position switch in toActivity.
        centerItemAdapter.setNewData(getData());
        centerItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toActivity(position);
            }
        });
    }

    private List<CenterItemData> getData() {
        List<CenterItemData> list = new ArrayList<>();
        list.add(new CenterItemData("分享到QQ", R.drawable.ic_qq));
        list.add(new CenterItemData("分享到QQ空间", R.drawable.ic_qq_zone));

        return list;
    }

    // Maps the clicked item position to a share target, then closes the dialog
    private void toActivity(int position) {
        // Position 0 is the first entry from getData and becomes QQ_FRIENDS, and position 1
        // becomes QQ_ZONE; any other position sends nothing. The listener is called without a null
        // check, so setOnClickListener must run before the user taps an item.
        switch (position) {
            case 0:
                onShareListener.onShare(QQ_FRIENDS);
                break;
            case 1:
                onShareListener.onShare(QQ_ZONE);
        }
        dismiss();
    }

    /**
     * Returns this so it can be chained right after the constructor, e.g. new
     * SharePop(ctx).setOnClickListener(l).
     */
    public SharePop setOnClickListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
        return this;
    }

    public interface OnShareListener {
        void onShare(int shareType);
    }
}
