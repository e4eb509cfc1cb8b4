/*
 * Shows a tabbed pager of practice-record lists, each page a PracticeRecordFragment. The "id"
 * argument picks the tabs: "all" gives three book tabs (OG, KAPLAN, BARRON), and any other value
 * gives three subject tabs. newInstance stores the argument and onCreateFragment inflates the
 * layout. onActivityCreated then calls initViewPager, which builds the page list, a MagicIndicator
 * navigator and a ViewPager adapter over the same tabTitles array. Finally it binds the navigator
 * to the pager so swipes and tab clicks stay in step.
 */
package com.rentarex.sat.ui.center.practicerecord;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseFragment;
import com.rentarex.sat.base.adapter.TabPagerAdapter;
import com.rentarex.sat.util.SizeUtils;
import com.rentarex.sat.wedgit.tablayout.TabIPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 历史记录（全部&阅读&数学等tab）
 **/
public class PracticeRecordAllFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    MagicIndicator tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Default book titles. initViewPager swaps this reference to tabTitles1 for any id other than
     * "all". The navigator count, tab labels, offscreen limit and pager titles all read whichever
     * array is left here.
     */
    private String[] tabTitles = {"OG", "KAPLAN", "BARRON"};
    private String[] tabTitles1 = {"文法", "阅读", "数学"};
    /**
     * Pages in tab order. Entry i must match tabTitles[i], because both the pager adapter and the
     * title views index by position.
     */
    private List<BaseFragment> fragments;

    /**
     * Puts id under the "id" key that initViewPager reads: "all" selects book tabs, and anything
     * else selects subject tabs.
     */
    public static PracticeRecordAllFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        PracticeRecordAllFragment practiceRecordAllFragment = new PracticeRecordAllFragment();
        practiceRecordAllFragment.setArguments(args);
        return practiceRecordAllFragment;
    }

    @Override
    protected View onCreateFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setNeedToolBar(false);
        return inflater.inflate(R.layout.fragment_practice_record, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs here rather than in onCreateFragment because it needs the bound tabLayout and
        // viewPager to exist.
        initViewPager();
    }

    private void initViewPager() {
        // The list is created once and cleared on every call, so a repeated call rebuilds exactly
        // three pages instead of appending three more.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        // The fragment must be built through newInstance with a non-null id; otherwise the equals
        // call below throws NullPointerException.
        String id = getArguments().getString("id");
        if (id.equals("all")) {
            fragments.add(PracticeRecordFragment.newInstance(PracticeRecordType.OG));
            fragments.add(PracticeRecordFragment.newInstance(PracticeRecordType.KAPLAN));
            fragments.add(PracticeRecordFragment.newInstance(PracticeRecordType.BARRON));
        } else {
            tabTitles = tabTitles1;
            fragments.add(PracticeRecordFragment.newInstance(PracticeRecordType.WRITING));
            fragments.add(PracticeRecordFragment.newInstance(PracticeRecordType.READING));
            fragments.add(PracticeRecordFragment.newInstance(PracticeRecordType.MATH));
        }

        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode makes the titles share the bar width instead of scrolling, with 10dp padding
        // on each side.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setLeftPadding(SizeUtils.dp2px(10));
        commonNavigator.setRightPadding(SizeUtils.dp2px(10));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title array yields zero tabs rather than an exception.
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                TabIPagerTitleView popTabTitle = new TabIPagerTitleView(context);
                popTabTitle.setNormalColor(getContext().getResources().getColor(R.color.tv_v3));
                popTabTitle.setSelectedColor(getContext().getResources().getColor(R.color.color_blue));
                popTabTitle.setText(tabTitles[index]);
                // Clicking title i moves the pager to page i; the indicator follows through the
                // ViewPagerHelper binding made at the end.
                popTabTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return popTabTitle;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getContext().getResources().getColor(R.color.color_blue));
                // MODE_WRAP_CONTENT sizes the underline to the title text width rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        tabLayout.setNavigator(commonNavigator);
        // With a limit equal to the tab count (three), every page stays alive off screen, so
        // switching tabs does not rebuild and reload a list.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), tabTitles) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance rather than creating a new one, so page i is
                // always fragments.get(i).
                return fragments.get(position);
            }
        });
        // Links pager scroll and selection events to the indicator so the underline and
        // highlighted title track the current page.
        ViewPagerHelper.bind(tabLayout, viewPager);
    }

}
