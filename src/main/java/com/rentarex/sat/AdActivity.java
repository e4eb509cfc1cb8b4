/*
 * Full-screen ad screen that shows one banner image built from the injected url, counts down, and
 * then opens the main screen. The user can leave early with the skip label or the back button. The
 * countdown subscription is kept so onDestroy can dispose of it.
 */
package com.rentarex.sat;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rentarex.sat.base.BaseActivity;
import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.base.rx.RxHelper;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.http.HeadUrlUtil;
import com.rentarex.sat.ui.main.MainActivity;
import com.rentarex.sat.util.img.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;

@Route(path = RouterConfig.ACTIVITY_AD)
public class AdActivity extends BaseActivity {


    /**
     * ARouter injection in BaseActivity.onCreate sets this before onCreateActivity runs, so it is
     * ready when the banner's image list is built.
     */
    @Autowired
    String url;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    private Disposable disposable;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        // This flag must be set before setContentView, because setContentView reads it to decide
        // whether to wrap the layout in a title bar.
        setNeedToolBar(false);
        setContentView(R.layout.activity_ad);
        setFullScreen();
        // The banner gets a one-image list made of the base URL constant plus the injected path,
        // and switches every 5000 ms. A tap opens the common deal route with a fixed URL constant.
        banner.setBannerStyle(1)
                .setDelayTime(5000)
                .setImages(Arrays.asList(HeadUrlUtil.SATURL + url))
                .setImageLoader(new GlideImageLoader())
                .isAutoPlay(true)
                .setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        ARouter.getInstance().build(RouterConfig.ACTIVITY_COMMON_DEAL).withString("url", HeadUrlUtil.BAI_DU_SHANG_QIAO).navigation();
                    }
                })
                .start();

        // On each tick the skip label is updated, for example a value of 2 shows "跳过2". When the
        // value reaches 0, the activity leaves for the main screen.
        disposable = RxHelper.countDown(3).subscribeWith(new AweSomeSubscriber<Integer>() {
            @Override
            public void _onNext(Integer integer) {
                if (integer == 0) {
                    goMain();
                } else {
                    tvJump.setText(String.format("跳过%d", integer));
                }
            }

            @Override
            public void _onError(int responseCode, String responseMsg) {

            }
        });
    }

    private void goMain() {
        startActivity(MainActivity.class);
        close();
    }

    @OnClick(R.id.tv_jump)
    public void onViewClicked() {
        goMain();
    }

    @Override
    public void onBackPressed() {
        goMain();
        close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(!disposable.isDisposed()){
            disposable.dispose();
        }
    }
}
