/*
 * Runs a three-step password reset: enter a phone number or email and request a code, enter the
 * code, then choose a new password. The int type tracks the step, and switchView(type) swaps the
 * matching view into one container. Each step's listener stores its input in a field and advances
 * with switchView(++type), so later steps read what earlier ones saved. The toolbar's back button
 * closes the screen, and a successful reset closes it with RESULT_OK.
 */
package com.rentarex.sat.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseActivity;
import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.base.rx.Irrelevant;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.user.UserSource;
import com.rentarex.sat.util.RegexUtils;
import com.rentarex.sat.wedgit.text.ForgetView_1;
import com.rentarex.sat.wedgit.text.ForgetView_2;
import com.rentarex.sat.wedgit.text.ForgetView_3;

@Route(path = RouterConfig.ACTIVITY_FORGET_PSW)
public class ForgetPswActivity extends BaseActivity{

    private final int TYPE_1 = 1;
    private final int TYPE_2 = 2;
    private final int TYPE_3 = 3;
    private int type = TYPE_1;

    private ForgetView_1 forgetView_1;
    private ForgetView_2 forgetView_2;
    private ForgetView_3 forgetView_3;

    private String mPhoneOrEmail;
    private String code;

    /**
     * Sent with the code request: the first value is used when the input is a mobile number, the
     * second otherwise.
     */
    private final String codeTypePhone = "5";
    private final String codeTypeEmail = "1";

    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    @Autowired
    UserSource userSource;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forget);

        switchView(type);
        getToolBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finnish();
            }
        });
    }

    private void switchView(int type){
        // The views are reused, so the old one must be removed before the next is added to the
        // container.
        llContainer.removeAllViews();
        switch (type){
            case TYPE_1:
                getToolBar().setTitle("忘记密码");
                addView1();
                break;
            case TYPE_2:
                getToolBar().setTitle("填写验证码");
                addView2();
                break;
            case TYPE_3:
                getToolBar().setTitle("重置密码");
                addView3();
                break;
        }
    }

    private void addView1() {
        if(forgetView_1 == null){
            forgetView_1 = new ForgetView_1(this);
        }
        if(!TextUtils.isEmpty(mPhoneOrEmail)){
            forgetView_1.setPhoneOrEmail(mPhoneOrEmail);
        }
        forgetView_1.setNextListener(new ForgetView_1.onNextListener() {
            @Override
            public void onNext(String phoneOrEmail) {
                // Saved before the request, so steps two and three use this address even though
                // they only run after a successful send.
                mPhoneOrEmail = phoneOrEmail;
                //验证是手机号还是邮箱
                if(RegexUtils.isMobileExact(phoneOrEmail)){
                    userSource.sendMessageCodeByPhone(phoneOrEmail,codeTypePhone)
                            .subscribeWith(new AweSomeSubscriber<Boolean>() {
                                @Override
                                public void _onNext(Boolean aBoolean) {
                                    if(aBoolean){
                                        // The pre-increment updates the field before the new view
                                        // is drawn. A false result leaves the user on step one
                                        // without any message.
                                        switchView(++type);
                                    }
                                }

                                @Override
                                public void _onError(int errorCode, String errorMessage) {
                                    showToast(errorMessage);
                                }
                            });
                }
                else{
                    userSource.sendMessageCodeByEmail(phoneOrEmail, codeTypeEmail)
                            .subscribeWith(new AweSomeSubscriber<Boolean>() {
                                @Override
                                public void _onNext(Boolean result) {
                                    if(result){
                                        switchView(++type);
                                    }
                                }

                                @Override
                                public void _onError(int errorCode, String errorMessage) {
                                        showToast(errorMessage);
                                }
                            });
                }
            }
        });
        llContainer.addView(forgetView_1);
    }

    private void addView2() {
        if(forgetView_2 == null){
            forgetView_2 = new ForgetView_2(this);
        }
        // The address saved in step one is passed into view 2 each time it is shown.
        forgetView_2.setPhoneOrEmail(mPhoneOrEmail);
        forgetView_2.setNextListener(new ForgetView_2.onNextListener() {
            @Override
            public void onNextTwo(String code) {
                // Qualified because the parameter shadows the field. The code is stored without
                // checking here and is sent to the server with the new password in step three.
                ForgetPswActivity.this.code = code;
                switchView(++type);
            }
        });
        llContainer.addView(forgetView_2);
    }

    private void addView3() {
        if(forgetView_3 == null){
            forgetView_3 = new ForgetView_3(this);
        }
        forgetView_3.setNextListener(new ForgetView_3.onNextListener() {
            @Override
            public void onNext(String psw) {
                // The type follows the address's shape: "2" when it matches the email pattern,
                // otherwise "1".
                String paramsType = "1";
                if(RegexUtils.isEmail(mPhoneOrEmail)){
                    paramsType = "2";
                }
                userSource.findPass(mPhoneOrEmail, code, psw, paramsType)
                        .subscribeWith(new AweSomeSubscriber<Irrelevant>() {
                            @Override
                            public void _onNext(Irrelevant irrelevant) {
                                // Set before close() so the calling screen receives RESULT_OK when
                                // the reset succeeds.
                                setResult(Activity.RESULT_OK);
                                close();
                            }

                            @Override
                            public void _onError(int errorCode, String errorMessage) {
                                showToast(errorMessage);
                            }
                        });
            }
        });
        llContainer.addView(forgetView_3);
    }

    /**
     * Used by the toolbar back button; it only closes the screen.
     */
    private void finnish() {
        close();
    }
}
