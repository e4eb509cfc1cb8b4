/*
 * Shows the practice records in a fragment below a toolbar whose right-hand text opens a two-item
 * drop-down. Choosing an item sets the toolbar text and swaps in a new PracticeRecordAllFragment,
 * built with "Math" for "单项练习" and "all" for any other choice. changeFragment hides the current
 * fragment and adds or shows the new one, tracking it in nowFragment.
 */
package com.rentarex.sat.ui.center.practicerecord;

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

@Route(extras = Constant.NEED_LOGIN, path = RouterConfig.ACTIVITY_CENTER_PRACTICE_RECORD)
public class PracticeRecordActivity extends BaseActivity {

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    /**
     * Created on first use and reused afterwards.
     */
    private SortPop sortPop;

    /**
     * The fragment currently shown. It is null until the first changeFragment call.
     */
    private BaseFragment nowFragment;
    private MainNavHelper mHelper;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_center_collect);
        getToolBar().setTitle("练习记录");
        getToolBar().setRightClickListener("单项练习", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSortPop(view);
            }
        });
        getToolBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Starts on option 1, which matches the toolbar's initial "单项练习" label.
        setFragmentContainer(1);
    }

    private void showSortPop(View view) {
        if (sortPop == null)
            sortPop = new SortPop(this);
        // The data and listener are reset on every show, so the reused pop always holds the same
        // two options.
        sortPop.setData(Arrays.asList("单项练习", "真题练习"));
        sortPop.setClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String text = (String) adapter.getData().get(position);
                getToolBar().setRightText(text);
                // The choice is made by comparing label text, so any label other than "单项练习" leads
                // to option 2.
                if (text.equals("单项练习")) {
                    setFragmentContainer(1);
                } else {
                    setFragmentContainer(2);
                }
            }
        });
        sortPop.showAsDropDown(view);
    }

    private void setFragmentContainer(int position) {
        if (position == 1) {
            // newInstance builds a new fragment on each call, so changeFragment normally takes its
            // not-added branch.
            changeFragment(PracticeRecordAllFragment.newInstance("Math"));
        } else {
            changeFragment(PracticeRecordAllFragment.newInstance("all"));
        }
    }

    /**
     * If targetFragment is already added and differs from nowFragment, it swaps visibility.
     * Otherwise it hides any current fragment and adds the target to fragment_container. A
     * previous fragment is hidden, not removed.
     */
    private void changeFragment(BaseFragment targetFragment) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (targetFragment.isAdded()) {
            if (nowFragment != targetFragment) {
                transaction.hide(nowFragment).show(targetFragment).commit();
            }
        } else {
            if (nowFragment != null)
                transaction.hide(nowFragment);
            transaction.add(R.id.fragment_container, targetFragment).commit();
        }
        // Updated even when no transaction ran, so the next call compares against the latest
        // target.
        nowFragment = targetFragment;
    }
}
