/*
 * Runs the phone-and-SMS-code login screen. onCreateActivity sets the layout, initView prefills
 * the phone from the cached user, setUser builds the clickable agreement text, addPhoneListener
 * keeps the code and login buttons enabled only for valid input, and addCode makes the code button
 * request an SMS code and start a countdown. Once the agreement box is checked, the login button
 * calls loginByCode and routes to one of two screens based on the returned data. The
 * forgot-password screen is opened for a result, and onActivityResult shows a tip when it reports
 * success.
 */
package com.rentarex.sat.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseActivity;
import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.user.LoginData;
import com.rentarex.sat.data.user.UserData;
import com.rentarex.sat.data.user.UserSource;
import com.rentarex.sat.util.RegexUtils;
import com.rentarex.sat.util.SpanUtils;
import com.rentarex.sat.wedgit.base.BaseTipPop;
import com.rentarex.sat.wedgit.text.CodeTextView;

/**
 * 登录
 */

@Route(path = RouterConfig.ACTIVITY_LOGIN)
public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_app_icon)
    ImageView ivAppIcon;
    @BindView(R.id.tv_code_view)
    CodeTextView tvCodeView;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.to_psw_login)
    TextView toPswLogin;
    @BindView(R.id.to_forget_psw)
    TextView toForgetPsw;
    @BindView(R.id.to_regist)
    TextView toRegist;
    @BindView(R.id.et_input_phone)
    EditText etInputPhone;
    @BindView(R.id.et_input_code)
    EditText etInputCode;
    @BindView(R.id.protocol)
    TextView protocol;
    @BindView(R.id.agree)
    CheckBox agree;

    /**
     * Injected through ARouter's Autowired injector; initView calls getUser on it, so injection
     * must happen before onCreateActivity runs.
     */
    @Autowired
    UserSource userSource;


    /**
     * Request code for the forgot-password screen; onActivityResult matches on this same value to
     * recognise its reply.
     */
    private final int CODE_REQUEST_RESET_PSW = 1001;
    /**
     * Created lazily by the first showTip call and reused by every later one.
     */
    private BaseTipPop baseTipPop;
    private final String codeType = "12";//登录验证码的类型：12

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setNeedToolBar(false);
        setContentView(R.layout.activity_login);

        // initView runs before addPhoneListener, so the phone it prefills does not fire the
        // watcher; that is why initView enables the code button itself.
        initView();
        addPhoneListener();
        addCode();
    }

    private void initView() {
        //btn初始不可点击
        btLogin.setEnabled(false);
        //获取验证码按钮初始不可点击
        tvCodeView.setEnabled(false);
        // The text color tracks the enabled state: tv_v3 while disabled, color_blue once enabled.
        tvCodeView.setTextColor(getResources().getColor(R.color.tv_v3));

        //内存中有登录用户 先初始化用户信息，如果有就显示账号信息
        UserData user = userSource.getUser();
        // Only a non-empty phone is checked here, not isMobileExact, so any cached number enables
        // the code button; the login button stays disabled until an edit runs setBtLoginTrue.
        if (user != null && !TextUtils.isEmpty(user.getPhone())) {
            etInputPhone.setText(user.getPhone());
            tvCodeView.setEnabled(true);
            tvCodeView.setTextColor(getResources().getColor(R.color.color_blue));
        }
        //设置协议文本
        setUser();

    }

    /**
     * Builds the agreement sentence with two clickable titles that open UserActivity with
     * TYPE_PRO_USER or TYPE_PRO_PRA, both colored color_blue.
     */
    private void setUser(){
        SpannableString userS = new SpannableString("《用户协议》");
        SpannableString proS = new SpannableString("《隐私协议》");
        ClickableSpan userSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                UserActivity.show(LoginActivity.this, UserActivity.TYPE_PRO_USER);
            }

        };
        ClickableSpan proSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                UserActivity.show(LoginActivity.this, UserActivity.TYPE_PRO_PRA);
            }
        };
        // Each span starts at index 0 and covers the whole title, so a tap anywhere on it opens
        // the document.
        userS.setSpan(userSpan, 0, userS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        proS.setSpan(proSpan, 0, userS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("已经阅读并同意")
                .append(userS)
                .setForegroundColor(getResources().getColor(R.color.color_blue))
                .append("和")
                .append(proS)
                .setForegroundColor(getResources().getColor(R.color.color_blue))
                .append("的内容。");
        protocol.setText(spanUtils.create());
        //让TextView文字中的超链接生效
        protocol.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Phone edits toggle the code button and re-check login; code edits only re-check login.
     */
    private void addPhoneListener() {
        etInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke re-tests the whole text, so deleting one character from an
                // accepted number disables and recolors the button again.
                if (RegexUtils.isMobileExact(s)) {
                    tvCodeView.setTextColor(getResources().getColor(R.color.color_blue));
                    tvCodeView.setEnabled(true);
                } else {
                    tvCodeView.setTextColor(getResources().getColor(R.color.tv_v3));
                    tvCodeView.setEnabled(false);
                }
                // Login readiness also depends on the phone, so it is re-checked on every phone
                // edit.
                setBtLoginTrue();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Code edits re-check login both during and after each change; both calls see the
                // same text, so they give the same result.
                setBtLoginTrue();
            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtLoginTrue();
            }
        });
    }

    /**
     * Configures the CodeTextView once: idle label, countdown text, a toast when the countdown
     * ends, and a click handler that sends the code request.
     */
    private void addCode() {
        tvCodeView.setNormalText("获取验证码").setCountDownText("", "秒重发")
                .setOnCountDownFinishListener(new CodeTextView.OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                        showToast("计时结束");
                    }
                }).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the phone field's current text together with codeType.
                userSource.sendMessageCodeByPhone(etInputPhone.getText().toString(), codeType)
                        .subscribeWith(new AweSomeSubscriber<Boolean>() {
                            @Override
                            public void _onNext(Boolean aBoolean) {
                                // The 60-second countdown and the tip start only when the request
                                // emits true; false does nothing, and an error only shows its
                                // message.
                                if (aBoolean) {
                                    tvCodeView.startCountDown(60);
                                    showTip(R.string.pop_tip_code);
                                }
                            }

                            @Override
                            public void _onError(int code, String msg) {
                                showToast(msg);
                            }
                        });
            }
        });
    }

    /**
     * 通过String 显示提示框.设置间隔消失
     */
    private void showTip(final String message) {
        // Both overloads share one BaseTipPop, so a later tip reuses the same popup instead of
        // creating another.
        if (baseTipPop == null) {
            baseTipPop = new BaseTipPop(this);
        }
        baseTipPop.setTipText(message).setAutoDismiss(true).show();
    }

    /**
     * 通过资源id 显示提示框.设置间隔消失
     */
    private void showTip(final int messageId) {
        if (baseTipPop == null) {
            baseTipPop = new BaseTipPop(this);
        }
        baseTipPop.setTipText(messageId).setAutoDismiss(true).show();
    }

    /**
     * Enables login only when the code is exactly 6 characters and the phone passes isMobileExact;
     * e.g. code 12345 keeps it disabled, 123456 with a valid phone enables it, and a 7th character
     * disables it again.
     */
    private void setBtLoginTrue() {
        if (etInputCode.getText().toString().length() == 6
                && RegexUtils.isMobileExact(etInputPhone.getText().toString())) {
            btLogin.setEnabled(true);
        } else {
            btLogin.setEnabled(false);
        }
    }

    @OnClick({R.id.bt_login, R.id.to_psw_login, R.id.to_forget_psw, R.id.to_regist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //快捷登录入口
            case R.id.bt_login:
                //验证用户协议
                if (agree.isChecked()) {
                    //用验证码请求登录
                    userSource.loginByCode(etInputPhone.getText().toString(), etInputCode.getText().toString()).subscribeWith(new AweSomeSubscriber<LoginData>() {
                        @Override
                        public void _onNext(LoginData loginData) {
                            // An isUserExtend of 0 routes to the collect-user screen, and any
                            // other value routes to the main screen; close() runs after either
                            // route.
                            if (loginData.getIsUserExtend() == 0) {
                                ARouter.getInstance()
                                        .build(RouterConfig.ACTIVITY_COLLECT_USER)
                                        .navigation();
                            } else {
                                ARouter.getInstance()
                                        .build(RouterConfig.ACTIVITY_MAIN)
                                        .navigation();
                            }

                            close();
                        }

                        @Override
                        public void _onError(int code, String msg) {
                                showToast(msg);
                        }
                    });
                } else {
                    // This is the only place the checkbox is enforced, because setBtLoginTrue
                    // ignores it.
                    showToast("请先阅读并同意用户协议与隐私政策");
                }
                break;
            //密码登录入口
            case R.id.to_psw_login:

                ARouter.getInstance()
                        .build(RouterConfig.ACTIVITY_LOGIN_PSW)
                        .navigation();
                // Switching to password login also closes this screen.
                close();
                break;
            //忘记密码
            case R.id.to_forget_psw:
                //跳转忘记密码
                ARouter.getInstance()
                        .build(RouterConfig.ACTIVITY_FORGET_PSW)
                        .navigation(LoginActivity.this, CODE_REQUEST_RESET_PSW);
                break;
            //快捷注册
            case R.id.to_regist:
                ARouter.getInstance().build(RouterConfig.ACTIVITY_REGISTER).navigation();
                // Registration also closes this screen.
                close();
                break;
        }
    }

    /**
     * ARouter跳转回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the forgot-password request with RESULT_OK shows the tip; opening that screen does
        // not close this one, so this screen is still there to receive the result.
        if (requestCode == CODE_REQUEST_RESET_PSW && resultCode == RESULT_OK) {
            showTip("修改成功，请重新登录");
        }
    }

    @Override
    public void onBackPressed() {
        // Adds nothing to the default back behavior.
        super.onBackPressed();
    }
}
