/*
 * Builds the home tab: a rounded image banner, a scrolling notice line and a four-page ViewPager
 * driven by a MagicIndicator tab strip, all inside a collapsing AppBarLayout. onActivityCreated
 * pads the top bar below the status bar, prepares the banner URL list and starts the banner and
 * notice requests. It then builds the pages and tabs and recolors the top bar as the app bar
 * collapses. The banner response fills bannerImgUrls and bannerData in the same order, and the
 * click handler indexes bannerData by banner position.
 */
package com.rentarex.sat.ui.main;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseFragment;
import com.rentarex.sat.base.adapter.TabPagerAdapter;
import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.data.main.InformData;
import com.rentarex.sat.data.main.MainData;
import com.rentarex.sat.http.HeadUrlUtil;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.ui.main.course.MainCourseFragment;
import com.rentarex.sat.ui.main.group.GroupFragment;
import com.rentarex.sat.util.ScreenUtils;
import com.rentarex.sat.util.SizeUtils;
import com.rentarex.sat.util.StatusBarUtils;
import com.rentarex.sat.util.img.GlideImageLoader;
import com.rentarex.sat.wedgit.imgview.ViewStyleSetter;
import com.rentarex.sat.wedgit.tablayout.TabIPagerTitleView;
import com.rentarex.sat.wedgit.text.ToastTextView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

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
 * 首页
 */
public class MainFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    MagicIndicator tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_to_review)
    LinearLayout llToReview;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.view_top)
    View viewTop;
    /**
     * Page fragments in tab order; index i must match tabTitles[i] because the pager adapter and
     * the tab strip are fed separately.
     */
    private List<BaseFragment> fragments;
    private final String[] tabTitles = {"热门资讯", "资料下载", "提分课程","小组"};
    /**
     * Banner image URLs, each a banner image path prefixed with HeadUrlUtil.SATURL; parallel to
     * bannerData by index.
     */
    private List<String> bannerImgUrls;
    private List<MainData.BannerBean> bannerData;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.tv_toast_copntent)
    ToastTextView tvToastCopntent; // 系统公告


    @Override
    protected View onCreateFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setNeedToolBar(false);
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Top padding is the status bar height plus 16dp. For example, a 72 px status bar at 3x
        // density gives 72 + 48 = 120 px, which keeps the bar's content below the status bar.
        viewTop.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()) + SizeUtils.dp2px(16), 0, 0);

        // initBanner must run before getBannerData, since the response callback appends to
        // bannerImgUrls and needs the list to exist.
        initBanner();
        getBannerData();
        initViewPager();
        setToast();

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports 0 when fully expanded and negative offsets while
                // collapsing. Blue returns at full expansion, and white is applied past 30% of the
                // screen height. On a 2000 px screen the threshold is -600, so -700 turns white
                // while -300 keeps whichever color was last set.
                if (verticalOffset == 0) {
                    viewTop.setBackgroundColor(getResources().getColor(R.color.color_blue));
                } else if (verticalOffset < -ScreenUtils.getScreenHeight()*0.3) {
                    viewTop.setBackgroundColor(getResources().getColor(R.color.white));
                }
            }
        });
    }

    private void setToast() {
        tvToastCopntent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the notice line opens the common page route with
                // HeadUrlUtil.BAI_DU_SHANG_QIAO as its url, whichever notice is showing.
                ARouter.getInstance().build(RouterConfig.ACTIVITY_COMMON_DEAL)
                        .withString("url", HeadUrlUtil.BAI_DU_SHANG_QIAO)
                        .navigation();
            }
        });
        HttpUtil.getInform().subscribeWith(new AweSomeSubscriber<ResultBean<List<InformData>>>() {
            @Override
            public void _onNext(ResultBean<List<InformData>> listResultBean) {
                // The notice list is handed to ToastTextView as returned; request errors are
                // ignored and the line keeps its previous content.
                tvToastCopntent.setData(listResultBean.getData());
            }

            @Override
            public void _onError(int code, String msg) {

            }
        });


    }

    private void initBanner() {
        if (bannerImgUrls == null) {
            bannerImgUrls = new ArrayList<>();

        }
        // The 5dp rounded outline is applied only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewStyleSetter viewStyleSetter = new ViewStyleSetter(banner);
            viewStyleSetter.setRound(SizeUtils.dp2px(5));
        }

    }

    private void initViewPager() {
        // The list is appended to, not reset, so each call adds the four pages again.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        // The argument is the category id that MainInformationFragment uses to choose its adapter,
        // request and click target.
        fragments.add(MainInformationFragment.newInstance(2));
        fragments.add(MainInformationFragment.newInstance(8));
        fragments.add(MainCourseFragment.newInstance(6));
        fragments.add(new GroupFragment());
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the four titles across the strip's width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setLeftPadding(SizeUtils.dp2px(10));
        commonNavigator.setRightPadding(SizeUtils.dp2px(10));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from tabTitles alone, so adding a page means adding its
                // title too, or the pager and the tab strip disagree.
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
                        // index is captured per title, so each tab jumps to its own page.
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

        // A limit of 4 on each side of the current page keeps all three other pages created, so
        // switching tabs does not reload their lists.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        TabPagerAdapter viewPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabTitles) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        viewPager.setAdapter(viewPagerAdapter);
        ViewPagerHelper.bind(tabLayout, viewPager);

    }

    /*****************
     * 获取轮播图数据
     ******************/
    private void getBannerData() {
        HttpUtil.getMainData().subscribeWith(new AweSomeSubscriber<ResultBean<MainData>>() {
            @Override
            public void _onNext(ResultBean<MainData> mainDataResultBean) {
                // bannerData keeps the same order as the URLs added below, so a banner click at
                // position p reads the link of the image at p.
                bannerData = mainDataResultBean.getData().getBanner();
                for (MainData.BannerBean bannerBean : mainDataResultBean.getData().getBanner()) {
                    bannerImgUrls.add(HeadUrlUtil.SATURL + bannerBean.getImage());
                }
                banner.setBannerStyle(1)  //圆点指示器
                        .setDelayTime(5000)
                        .setImageLoader(new GlideImageLoader())
                        .setImages(bannerImgUrls)
                        .isAutoPlay(true)
                        .setIndicatorGravity(6)  //指示器居中
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // An empty link falls back to HeadUrlUtil.BAI_DU_SHANG_QIAO;
                                // otherwise the banner's own url opens in the common page route.
                                ARouter.getInstance().build(RouterConfig.ACTIVITY_COMMON_DEAL)
                                        .withString("url", TextUtils
                                                .isEmpty(bannerData.get(position).getUrl()) ?
                                                HeadUrlUtil.BAI_DU_SHANG_QIAO : bannerData.get(position).getUrl())
                                        .navigation();
                            }
                        })
                        .start();
            }

            @Override
            public void _onError(int code, String msg) {
            }
        });
    }

    /**
     * MainInformationFragment pages use this to expand the header again when their fast button is
     * tapped.
     */
    public AppBarLayout getAppBar() {
        return appBar;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
