/*
 * Shows the user's saved items in one container and switches between two CollectionFragment lists
 * through a drop-down picker on the toolbar's right button. onCreateActivity opens list 1. Each
 * pick in the SortPop calls setFragmentContainer, which creates the matching fragment on first use
 * and passes it to changeFragment. Both fragments stay in fields and are hidden or shown rather
 * than replaced, so each keeps its loaded pages while the other is visible. nowFragment records
 * which one is on screen.
 */
package com.rentarex.sat.ui.center.collection;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseActivity;
import com.rentarex.sat.base.BaseFragment;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.ui.main.MainNavHelper;
import com.rentarex.sat.ui.practice.start.SortPop;

import java.util.Arrays;

@Route(extras = Constant.NEED_LOGIN, path = RouterConfig.ACTIVITY_CENTER_COLLECTION, name = "我的收藏")
public class CollectionActivity extends BaseActivity {

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    private MainNavHelper mHelper;
    /**
     * The fragment currently on screen; it is null until the first changeFragment call, which is
     * why that method has a branch with nothing to hide.
     */
    private BaseFragment nowFragment;
    private BaseFragment articleFragment, materialFragment;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_center_collect);
        getToolBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getToolBar().setTitle("收藏夹");
        getToolBar().setRightClickListener("喜爱文章", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSortPop(view);
            }
        });
        // Opens on list 1, which matches the label given to the right toolbar button just above.
        setFragmentContainer(1);
    }

    /**
     * Created on first use and then reused; its data and click listener are set again each time it
     * is shown.
     */
    private SortPop sortPop;

    private void showSortPop(View view) {
        if (sortPop == null) {
            sortPop = new SortPop(this);
        }
        sortPop.setData(Arrays.asList("喜爱文章", "热爱资料"));
        sortPop.setClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chosen label is also written to the toolbar button, and any label other than
                // the first maps to list 2.
                String sort = (String) adapter.getData().get(position);
                getToolBar().setRightText(sort);
                if (sort.equals("喜爱文章")) {
                    setFragmentContainer(1);
                } else {
                    setFragmentContainer(2);
                }
            }
        });
        sortPop.showAsDropDown(view);
    }

    private void setFragmentContainer(int index) {
        if (index == 1) {
            if (articleFragment == null) articleFragment = CollectionFragment.newInstance(1);
            changeFragment(articleFragment);
        } else {
            if (materialFragment == null) materialFragment = CollectionFragment.newInstance(2);
            changeFragment(materialFragment);
        }
    }

    /**
     * Example: at start list 1 is not added and nowFragment is null, so it is only added. Picking
     * list 2 hides list 1 and adds list 2. Picking list 1 again finds it already added and
     * different from nowFragment, so list 2 is hidden and list 1 shown. Picking the list already
     * on screen commits nothing.
     */
    private void changeFragment(BaseFragment fragment) {
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        if (fragment.isAdded()) {
            if (nowFragment != fragment) {
                trx.hide(nowFragment).show(fragment).commit();
            }
        } else if (nowFragment != null) {
            trx.hide(nowFragment).add(R.id.fragment_container, fragment).commit();
        } else {
            trx.add(R.id.fragment_container, fragment).commit();
        }
        nowFragment = fragment;
    }


}
