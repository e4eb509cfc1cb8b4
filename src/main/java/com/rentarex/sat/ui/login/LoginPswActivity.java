/*
 * Runs the account-and-password login screen. onCreateActivity sets the layout, prefills the
 * account field from the cached user, builds the clickable agreement text and attaches watchers.
 * The watchers enable login only for a non-empty password with a phone or email account. Taps on
 * the eye icon toggle password masking. Once the agreement box is checked, the login button calls
 * loginByPsw and routes to one of two screens based on the result, while other links switch to
 * code login, forgot password or registration.
 */
package com.rentarex.sat.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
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

@Route(path = RouterConfig.ACTIVITY_LOGIN_PSW)
public class LoginPswActivity extends BaseActivity {

    @BindView(R.id.iv_app_icon)
    ImageView ivAppIcon;
    @BindView(R.id.et_input_phone)
    EditText etInputPhone;
    @BindView(R.id.iv_see_psw)
    ImageView ivSeePsw;
    @BindView(R.id.et_input_psw)
    EditText etInputPsw;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.to_psw_login)
    TextView toPswLogin;
    @BindView(R.id.to_forget_psw)
    TextView toForgetPsw;
    @BindView(R.id.to_regist)
    TextView toRegist;
    @BindView(R.id.protocol)
    TextView protocol;
    /**
     * Not bound by annotation like the other views; initView looks it up and onViewClicked
     * dereferences it, so initView must run first.
     */
    private CheckBox agree;


    /**
     * Filled through ARouter's Autowired injector; initView calls getUser on it during
     * onCreateActivity.
     */
    @Autowired
    UserSource userSource;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setNeedToolBar(false);
        setContentView(R.layout.activity_login_psw);

        initView();
        setUser();
        addPhoneListener();
    }

    private void initView() {
        //先初始化用户数据，如果有就显示账号信息
        UserData user = userSource.getUser();
        // A non-empty phone wins over email; with neither, the field keeps its layout content.
        if (user != null) {
            if (!TextUtils.isEmpty(user.getPhone())) {
                etInputPhone.setText(user.getPhone());
            } else if (!TextUtils.isEmpty(user.getEmail())) {
                etInputPhone.setText(user.getEmail());
            }
        }
        //btn初始不可点击
        btLogin.setEnabled(false);

        // Looked up after setContentView, since before that there is no layout to search.
        agree = (CheckBox) findViewById(R.id.agree);
    }

    /**
     * Both inputs re-check the login button on every change; the watchers are attached after
     * initView, so the prefilled account does not trigger them.
     */
    private void addPhoneListener() {
        etInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setBtLoginTrue();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etInputPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setBtLoginTrue();
            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtLoginTrue();
            }
        });
        //初始为隐藏密码状态
        ivSeePsw.setSelected(false);
    }

    /**
     * Enables login when the password is non-empty and the account passes isMobileExact or
     * isEmail; e.g. a valid email with password x enables it, and clearing the password disables
     * it again.
     */
    private void setBtLoginTrue() {
        if (!TextUtils.isEmpty(etInputPsw.getText().toString()) && (RegexUtils.isMobileExact(etInputPhone.getText().toString()) || RegexUtils.isEmail(etInputPhone.getText()))) {
            btLogin.setEnabled(true);
        } else {
            btLogin.setEnabled(false);
        }
    }

    @OnClick({R.id.iv_see_psw, R.id.bt_login, R.id.to_psw_login, R.id.to_forget_psw, R.id.to_regist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_see_psw:
                // The selected state alone decides masking: selected uses
                // HideReturnsTransformationMethod to show the text, and unselected uses
                // PasswordTransformationMethod to hide it.
                ivSeePsw.setSelected(!ivSeePsw.isSelected());
                if (ivSeePsw.isSelected()) {
                    etInputPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etInputPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.bt_login:
                // The agreement is checked only on click, because setBtLoginTrue ignores the
                // checkbox.
                if (!agree.isChecked()){
                    showToast("请您先阅读并同意隐私政策及用户协议");
                }else{
                    //校验用户名和密码  请求校验信息
                    userSource.loginByPsw(etInputPhone.getText().toString(), etInputPsw.getText().toString()).subscribeWith(new AweSomeSubscriber<LoginData>() {

                        @Override
                        public void _onNext(LoginData loginData) {
                            // An isUserExtend of 0 sends the user to the collect-user screen and
                            // any other value to the main screen; this screen closes after either.
                            if (loginData.getIsUserExtend() == 0){
                                ARouter.getInstance().build(RouterConfig.ACTIVITY_COLLECT_USER).navigation();
                            }else{
                                ARouter.getInstance().build(RouterConfig.ACTIVITY_MAIN).navigation();

                            }
                            LoginPswActivity.this.close();
                        }

                        @Override
                        public void _onError(int code, String msg) {

                            showToast(msg);
                        }
                    });
                }

                break;
            case R.id.to_psw_login:
                // This link opens the code login screen, ACTIVITY_LOGIN, and closes this one.
                ARouter.getInstance().build(RouterConfig.ACTIVITY_LOGIN).navigation();
                close();
                break;
            case R.id.to_forget_psw:

                // Opened without a request code and without close, so this screen stays underneath
                // and gets no result back.
                ARouter.getInstance().build(RouterConfig.ACTIVITY_FORGET_PSW).navigation();
                break;
            case R.id.to_regist:
                ARouter.getInstance().build(RouterConfig.ACTIVITY_REGISTER).navigation();
                close();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the default back behavior.
        super.onBackPressed();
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
                UserActivity.show(LoginPswActivity.this, UserActivity.TYPE_PRO_USER);
            }

        };
        ClickableSpan proSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                UserActivity.show(LoginPswActivity.this, UserActivity.TYPE_PRO_PRA);
            }
        };
        // Each span runs from index 0 to the title's length, so tapping any part of a title opens
        // its document.
        userS.setSpan(userSpan, 0, userS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        proS.setSpan(proSpan, 0, userS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("登录即代表您已经阅读并同意")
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
}
