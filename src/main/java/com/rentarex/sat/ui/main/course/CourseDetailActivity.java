/*
 * Course detail screen. It opens with a course id and an image path from the route, then asks
 * HotArticlePresenter for the course record. The record fills the header, price, enrolment and
 * start-time views and then builds a two-tab pager whose fragments read data back from this
 * activity. Control runs onCreateActivity, then getHotArticleData(id), then showContentData, then
 * initPager. dec is only set in showContentData, so the introduction tab sees the description
 * because its fragment is created after that point.
 */
package com.rentarex.sat.ui.main.course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseActivity;
import com.rentarex.sat.base.BaseFragment;
import com.rentarex.sat.base.adapter.TabPagerAdapter;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.main.CommonPagerDetailData;
import com.rentarex.sat.data.main.CommonPaperData;
import com.rentarex.sat.http.HeadUrlUtil;
import com.rentarex.sat.ui.main.hot.HotArticleConstruct;
import com.rentarex.sat.ui.main.hot.HotArticlePresenter;
import com.rentarex.sat.util.StatusBarUtils;
import com.rentarex.sat.util.img.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 详细课程
 */
@Route(extras = Constant.NEED_LOGIN, path = RouterConfig.ACTIVITY_COURSE_DETAIL)
public class CourseDetailActivity extends BaseActivity implements HotArticleConstruct.View {
    /**
     * Course id from the "id" extra. It is sent as the key of the detail request.
     */
    @Autowired
    String id;
    /**
     * Image path relative to HeadUrlUtil.SATURL. When it is empty or null, the header image is
     * left unloaded.
     */
    @Autowired
    String img;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_class)
    ImageView ivClass;
    @BindView(R.id.tv_class_title)
    TextView tvClassTitle;
    @BindView(R.id.tv_class_book)
    TextView tvClassBook;
    @BindView(R.id.tv_class_time)
    TextView tvClassTime;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_orgin)
    TextView tvPriceOrgin;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_book)
    TextView tvBook;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.cl_class)
    ConstraintLayout clClass;
    /**
     * Record from the last detail response; it is set and read only inside showContentData.
     */
    private CommonPaperData commonPaperData;

    private HotArticlePresenter hotArticlePresenter;
    /**
     * Tab labels in pager order. Their count also sets the offscreen limit, so both pages stay
     * alive.
     */
    private final String[] tabTitles = new String[]{"课程介绍", "授课老师"};
    /**
     * Created on first use in initPager. Pager position n returns element n.
     */
    private List<BaseFragment> fragments;
    /**
     * Course description handed to the introduction tab through getDec. It is null until
     * showContentData runs.
     */
    private String dec;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setNeedToolBar(false);
        setNeedLoading(true);
        setFullScreen();
        setContentView(R.layout.activity_course_detail);
        // Full-screen mode draws under the status bar, so the top bar is padded down by the status
        // bar height.
        rlTop.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        hotArticlePresenter = new HotArticlePresenter();
        // The presenter is attached before the request because its result comes back to this
        // activity's showContentData.
        setPresenter(hotArticlePresenter);
        hotArticlePresenter.getHotArticleData(id);//请求课程详细数据
    }

    /**
     * Left empty: this screen shows no collect state.
     */
    @Override
    public void showCollect() {
    }


    /**
     * Builds the tab pager. Index 0 is the course introduction and index 1 is the teacher
     * introduction, matching the tabTitles order. The tab listener scrolls the pager when a tab is
     * tapped, and the TabLayoutOnPageChangeListener moves the tab indicator when the user swipes,
     * keeping the two in step.
     */
    private void initPager() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.add(new CourseIntroductionFragment());
        fragments.add(new TeacherIntroductionFragment());//老师
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // With a limit of 2 and two pages, neither fragment is destroyed when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // The adapter returns the prebuilt fragments by position; tabTitles is passed as the
        // labels.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), tabTitles) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

        });
    }

    /**
     * Back closes the screen. The book button opens the common page route with
     * HeadUrlUtil.BAI_DU_SHANG_QIAO as its "url" extra.
     */
    @OnClick({R.id.iv_back, R.id.tv_book})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_book:
                ARouter.getInstance().build(RouterConfig.ACTIVITY_COMMON_DEAL)
                        .withString("url", HeadUrlUtil.BAI_DU_SHANG_QIAO).navigation();
                break;
        }
    }

    /**
     * Success callback for the detail request. It fills the views from data.getData() and builds
     * the pager last, so the fragments are created only after dec is set.
     */
    @Override
    public void showContentData(CommonPagerDetailData data) {
        commonPaperData = data.getData();

        if (!TextUtils.isEmpty(img)) {
            // img is joined to HeadUrlUtil.SATURL, e.g. "/a.png" loads SATURL + "/a.png".
            GlideUtils.loadImage(this, HeadUrlUtil.SATURL + img, ivClass, null);
        }
        //判断是否是收费的
        if (TextUtils.isEmpty(commonPaperData.getPrice())) {
            // An empty or null price hides the whole price row; otherwise the price text is shown
            // as given.
            llPrice.setVisibility(View.GONE);


        } else {
            tvPrice.setText(commonPaperData.getPrice());
        }
        tvClassTitle.setText(commonPaperData.getName());
        tvCourseName.setText(commonPaperData.getName());
        // The view count is shown as the number enrolled, e.g. 12 gives "已报人数：12人".
        tvClassBook.setText(String.format("已报人数：%s人", commonPaperData.getViewCount()));
        // An empty or null start date falls back to the fixed "随时开班" label.
        tvClassTime.setText(String.format("开班时间：%s", TextUtils.isEmpty(commonPaperData.getCommencement()) ? "随时开班" : commonPaperData.getCommencement()));
        dec = commonPaperData.getDescription();
        initPager();
    }

    /**
     * Left empty: this screen shows no like state.
     */
    @Override
    public void showLike(String data) {

    }

    /**
     * Read by CourseIntroductionFragment when its activity is created.
     */
    public String getDec() {
        return dec;
    }

    /**
     * Returns the course id passed to this screen.
     */
    public String getTeacher() {
        return id;
    }
}
