/*
 * Hosts the practice screen: a seven-day line chart with a done-count, a notice text, a sign-in
 * link and two tabs backed by PracticeTypeFragment pages. On activity creation the chart starts at
 * all zeros, then the tab strip and ViewPager are bound together. The single-practice child later
 * pushes server counts back through setChartLine(PracticeMainData), which redraws the chart and
 * totals the count. An app bar offset listener shows a top view once the header is mostly
 * collapsed and hides it when fully expanded.
 */
package com.rentarex.sat.ui.practice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.socks.library.KLog;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseFragment;
import com.rentarex.sat.base.adapter.TabPagerAdapter;
import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.data.main.InformData;
import com.rentarex.sat.data.practice.PracticeMainData;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.util.DateUtil;
import com.rentarex.sat.util.ScreenUtils;
import com.rentarex.sat.util.SizeUtils;
import com.rentarex.sat.wedgit.chart.ChartLineView;
import com.rentarex.sat.wedgit.tablayout.TabIPagerTitleView;
import com.rentarex.sat.wedgit.text.ToastTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class PracticeFragment extends BaseFragment {


    @BindView(R.id.tv_done_num)
    TextView tvDoneNum;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.chart_line)
    ChartLineView chartLine;
    @BindView(R.id.tv_toast_copntent)
    ToastTextView tvToastCopntent;
    @BindView(R.id.tab_layout)
    MagicIndicator tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.appBar)
    AppBarLayout appBar;


    /**
     * Index order matters: tab i shows tabTitles[i] and pages to fragments.get(i), so these two
     * must stay aligned with the two adds in initViewPager.
     */
    private final String[] tabTitles = new String[]{"单项练习","真题练习"};
    private List<BaseFragment> fragments;


    @Override
    protected View onCreateFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setNeedToolBar(false);
        return inflater.inflate(R.layout.fragment_practice, container, false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Draws an empty chart first so the view has its seven labels before any server data
        // arrives.
        noChartData();
        initViewPager();
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // With a 2000 px screen the threshold is -400: offset 0 hides viewTop, -500 shows
                // it, and offsets between 0 and -400 leave it as it was.
                if (verticalOffset == 0) {
                    viewTop.setVisibility(View.GONE);
                } else if(verticalOffset < -ScreenUtils.getScreenHeight()*0.2) {
                    viewTop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds the two child pages, a tab strip that spreads its titles evenly with 24 dp side
     * padding, and a pager adapter that serves pages from the fragments list.
     */
    private void initViewPager() {
        if(fragments==null) {
            fragments = new ArrayList<>();
        }
        fragments.add(PracticeTypeFragment.newInstance(PracticeTypeFragment.PRACTICE_SINGLE));
        fragments.add(PracticeTypeFragment.newInstance(PracticeTypeFragment.PRACTICE_REAL));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setLeftPadding(SizeUtils.dp2px(24));
        commonNavigator.setRightPadding(SizeUtils.dp2px(24));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                TabIPagerTitleView titleView = new TabIPagerTitleView(context);
                titleView.setNormalColor(getContext().getResources().getColor(R.color.tv_v3));
                titleView.setSelectedColor(getContext().getResources().getColor(R.color.color_blue));
                titleView.setText(tabTitles[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tapped title jumps the pager to its own index, which was captured when
                        // the title view was made.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getContext().getResources().getColor(R.color.color_blue));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        tabLayout.setNavigator(commonNavigator);
        // With a limit equal to the tab count, both pages stay alive when the user switches tabs.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(),tabTitles) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // Links pager scroll and selection events to the tab strip so the indicator follows
        // swipes.
        ViewPagerHelper.bind(tabLayout, viewPager);
    }


    private void setChartLine(List<Float> pts){
        // Reverses the given list in place, so the caller's list is left reversed after this
        // returns.
        Collections.reverse(pts);
        chartLine.setData(getClose7Day(),pts);
    }

    private void noChartData(){
        // Seven zero points, one for each label from getClose7Day.
        chartLine.setData(getClose7Day(),Arrays.asList(0f,0f,0f,0f,0f,0f,0f));
    }

    /**
     * Returns seven labels: six dates formatted as MM_dd from six days ago up to yesterday,
     * stepping one day at a time, then "今天" for the current time, since six one-day steps land
     * exactly on current.
     */
    private List<String> getClose7Day(){
        List<String> days = new ArrayList<>();
        long current = System.currentTimeMillis();
        long weekDay = current-6*24*60*60*1000;
        while (weekDay<=current){
            if(weekDay==current){
                days.add("今天");
            }else {
                days.add(DateUtil.formatDate(weekDay, DateUtil.MM_dd));
            }
            weekDay+= 24*60*60*1000;
        }
        KLog.i("时间",days.size());
        return days;
    }

    /**
     * Fills the notice view from the server's inform list; errors are ignored, so the view keeps
     * whatever it showed before.
     */
    private void setToast(){
        HttpUtil.getInform().subscribeWith(new AweSomeSubscriber<ResultBean<List<InformData>>>(){

            @Override
            public void _onNext(ResultBean<List<InformData>> data) {
                tvToastCopntent.setData(data.getData());
            }

            @Override
            public void _onError(int code, String msg) {

            }
        });
    }


    @OnClick(R.id.ll_sign)
    public void onViewClicked() {
        ARouter.getInstance().build(RouterConfig.ACTIVITY_PRACTICE_SIGN).navigation();
    }

    /**
     * Lets a child page collapse the shared app bar.
     */
    public AppBarLayout getAppBar() {
        return appBar;
    }

    /**
     * 设置charTline 数据
     * @param data
     */
    public void setChartLine(PracticeMainData data){
        // Sums the counts into an int, and each += truncates toward an int. For counts 1.0, 2.0
        // and 3.0 the label reads 6题. The in-place reverse just above does not change the total.
        setChartLine(data.getCount());
        int temp = 0;
        for (Float point:data.getCount()) {
            temp+=point;
        }
        tvDoneNum.setText(String.format("%d题",temp));
    }
}
