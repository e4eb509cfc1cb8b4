/*
 * Hosts the four bottom-navigation screens and checks for an app update at start. onCreateActivity
 * builds the layout and registers four fragments with a MainNavHelper, each keyed by the id of its
 * nav view, then shows the nav_main one. It then asks UpdateVisionPresenter for the latest
 * version, and the answer comes back through showApk. Taps on the nav bar update currentId and
 * switch fragments, and currentId also decides which fragment receives forwarded activity results.
 */
package com.rentarex.sat.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseActivity;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.apk.ApkVersionData;
import com.rentarex.sat.ui.center.CenterFragment;
import com.rentarex.sat.ui.center.setting.UpdateVisionConstruct;
import com.rentarex.sat.ui.center.setting.UpdateVisionPresenter;
import com.rentarex.sat.ui.practice.PracticeFragment;
import com.rentarex.sat.ui.test.TestFragment;
import com.rentarex.sat.ui.updateapk.UpdateApkPop;
import com.rentarex.sat.util.ClickUtils;

/**
 * 首页
 */
@Route(path = RouterConfig.ACTIVITY_MAIN, name = "首页",extras = Constant.NEED_LOGIN)
public class MainActivity extends BaseActivity implements UpdateVisionConstruct.View {

    private MainNavHelper mHelper;

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * Holds the nav id last tapped; it starts at nav_main to match the fragment initFrag shows
     * first.
     */
    private int currentId = R.id.nav_main;
    private UpdateVisionPresenter updateVisionPresenter;
    private UpdateApkPop updateApkPop;


    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {

        setNeedToolBar(false);
        setFullScreen();
        setContentView(R.layout.activity_main);

        initParams();

        updateVisionPresenter = new UpdateVisionPresenter();
        setPresenter(updateVisionPresenter);
        // The installed version code comes from getAppVersionCode, which yields 0 if the package
        // lookup throws.
        updateVisionPresenter.getApkVersion(getAppVersionCode(getBaseContext()),false);
    }

    /**
     * 初始化参数
     */
    private void initParams() {

        mHelper = new MainNavHelper(this, getSupportFragmentManager(), R.id.fragment_container);
        initFrag();

    }

    /**
     * 添加默认fragment
     */
    private void initFrag() {

        // Each fragment is registered under the id of the nav view that selects it, so
        // onViewClicked can pass the tapped view straight to switchFragment.
        mHelper.addFragment(new MainFragment(), R.id.nav_main);
        mHelper.addFragment(new TestFragment(), R.id.nav_estimate);
        mHelper.addFragment(new PracticeFragment(), R.id.nav_review);
        mHelper.addFragment(new CenterFragment(), R.id.nav_center);

        mHelper.replaceFragment(R.id.nav_main);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the fragment registered under currentId, the last tapped nav id,
        // rather than to every hosted fragment.
        mHelper.getNaviMapFragment().get(currentId).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.nav_main, R.id.nav_estimate, R.id.nav_review, R.id.nav_center})
    public void onViewClicked(View view) {
        currentId = view.getId();
        switch (currentId) {
            case R.id.nav_main:
            case R.id.nav_estimate:
            case R.id.nav_review:
            case R.id.nav_center:
                mHelper.switchFragment(view);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back exits the whole process only when ClickUtils reports a second press in quick
        // succession; super is not called, so a single press does nothing.
        if (ClickUtils.isDoubleClick(getBaseContext())) {
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void toReview() {
        // Shows the nav_main fragment without changing currentId.
        mHelper.replaceFragment(R.id.nav_main);
    }

    @Override
    public void showApk(ApkVersionData apkVersionData) {
        // A null result keeps any popup built by an earlier call, and that popup is shown again;
        // if none was built yet, nothing appears.
        if(apkVersionData != null) {
            updateApkPop = new UpdateApkPop(this, apkVersionData);
        }

        if (updateApkPop != null) {
            updateApkPop.show();
        }
    }

    /**
     * 获取本地软件版本号
     */
    public static int getAppVersionCode(Context ctx) {
        int versionCode = 0;
        try {
            versionCode = ctx.getPackageManager().
                    getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }
}
