/*
 * Chooses the first screen at launch. If the protocol dialog must be shown, its click leads to
 * login. Otherwise a stored phone or email with a password is used to log in again: success leads
 * to an ad lookup and failure leads to login. The ad lookup opens the ad screen when an image
 * comes back and the main screen otherwise. Each exit path initializes the SDKs and finishes this
 * activity, and the pending request is kept in disposable so it can be disposed on destroy.
 */
package com.rentarex.sat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.rentarex.sat.base.BaseActivity;
import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.data.main.CommonPaperData;
import com.rentarex.sat.data.user.LoginData;
import com.rentarex.sat.data.user.UserData;
import com.rentarex.sat.data.user.UserRepository;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.ui.login.LoginPswActivity;
import com.rentarex.sat.ui.main.MainActivity;
import com.rentarex.sat.util.SharedPreferencesUtils;
import com.rentarex.sat.xieyi.UserPop;

import io.reactivex.disposables.Disposable;

public class SplashActivity extends BaseActivity{

    private UserRepository userSource;
    private UserData userData;
    private Disposable disposable;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setNeedToolBar(false);
        setContentView(R.layout.activity_splash);
        userSource = new UserRepository();
        userData = userSource.getUser();
        // While the protocol flag is set, no automatic login is tried, and the dialog's click
        // listener goes straight to login.
        if(SharedPreferencesUtils.getIsShowProtocol()){
            UserPop userPop = new UserPop();
            userPop.showDialog(getSupportFragmentManager());
            userPop.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goLogin();
                }
            });
        }else{
            if(userData!=null){
                // Phone is tried before email, and both need a non-empty password. For example, a
                // user with both a phone and an email logs in by phone.
                if(!TextUtils.isEmpty(userData.getPhone())&&!TextUtils.isEmpty(userData.getPassword())) {
                    disposable = userSource.loginByPsw(userData.getPhone(), userData.getPassword()).subscribeWith(new AweSomeSubscriber<LoginData>() {
                        @Override
                        public void _onNext(LoginData data) {
                            goAd();
                        }

                        @Override
                        public void _onError(int responseCode, String responseMsg) {
                            goLogin();
                            showToast(responseMsg);
                        }
                    });
                }else if(!TextUtils.isEmpty(userData.getEmail())&&!TextUtils.isEmpty(userData.getPassword())){
                    disposable = userSource.loginByPsw(userData.getEmail(), userData.getPassword()).subscribeWith(new AweSomeSubscriber<LoginData>() {
                        @Override
                        public void _onNext(LoginData data) {
                            goAd();
                        }

                        @Override
                        public void _onError(int responseCode, String responseMsg) {
                            goLogin();
                            showToast(responseMsg);
                        }
                    });
                }else{
                    // The stored user has no usable credentials, so it is cleared before the login
                    // screen asks for new ones.
                    userSource.clearUser();
                    goLogin();
                }
            }else{
                goLogin();
            }
        }
    }
    private void goAd(){
        // A failed request, a non-success code or a null payload all fall back to the main screen.
        disposable = HttpUtil.mainAd().subscribeWith(new AweSomeSubscriber<ResultBean<CommonPaperData>>() {
            @Override
            public void _onNext(ResultBean<CommonPaperData> data) {
                if(data.getCode()==Constant.CODE_SUCCESS_REQUEST){
                    if(data.getData()!=null){
                        goAdActivity(data.getData().getImage());
                    }else{
                        goMain();
                    }
                }else{
                    goMain();
                }
            }

            @Override
            public void _onError(int responseCode, String responseMsg) {
                goMain();
            }
        });
    }

    private void goMain() {
        initSDK();
        startActivity(MainActivity.class);
        close();
    }
    private void goAdActivity(String url) {
        initSDK();
        // The image path is passed as the "url" extra, which AdActivity's injector copies into its
        // url field.
        ARouter.getInstance().build(RouterConfig.ACTIVITY_AD).withString("url", url).navigation();
        close();
    }

    private void goLogin(){
        initSDK();
        startActivity(LoginPswActivity.class);
        close();
    }

    /**
     * Called from each exit path, so the SDK policy grant and crash reporting start only when this
     * screen hands off.
     */
    private void initSDK() {
        MobSDK.submitPolicyGrantResult(true, null);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposable is null when no request was started, for example on the protocol path or the
        // no-user path.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
