/*
 * Runs the phone registration screen: the user types a mobile number, requests an SMS code, enters
 * a six-character code and a password, ticks the agreement box and registers. Text watchers on the
 * three inputs re-check all of them on every edit. The code button is enabled only for a valid
 * mobile number, and the register button only when every input passes. The code request and the
 * registration both go through the injected userSource, with results arriving in AweSomeSubscriber
 * callbacks; after a successful registration the screen routes on with ARouter and closes. View
 * fields and userSource must be filled before setup and the click handlers use them.
 */
package com.rentarex.sat.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.rentarex.sat.data.user.UserSource;
import com.rentarex.sat.util.RegexUtils;
import com.rentarex.sat.util.SpanUtils;
import com.rentarex.sat.wedgit.base.BaseTipPop;
import com.rentarex.sat.wedgit.text.CodeTextView;

@Route(path = RouterConfig.ACTIVITY_REGISTER)
public class RegisterActivity extends BaseActivity {
    /**
     * Type value sent with every SMS code request from this screen.
     */
    private final String codeType = "1";

    @BindView(R.id.et_input_phone)
    EditText etInputPhone;
    @BindView(R.id.et_input_code)
    EditText etInputCode;
    @BindView(R.id.tv_code_view)
    CodeTextView tvCodeView;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.iv_see_psw)
    ImageView ivSeePsw;
    @BindView(R.id.bt_register)
    Button btRegister;
    @BindView(R.id.to_psw_login)
    TextView toPswLogin;
    @BindView(R.id.to_no_psw)
    TextView toNoPsw;
    @BindView(R.id.agree)
    CheckBox agree;
    @BindView(R.id.protocol)
    TextView protocol;

    /**
     * Created on the first successful code request and reused after that.
     */
    private BaseTipPop tipPop;

    /**
     * Filled by the ARouter autowired injector, not by this class.
     */
    @Autowired
    UserSource userSource;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        // setContentView comes first because every later step uses view fields that point into
        // this layout.
        setNeedToolBar(false);
        setContentView(R.layout.activity_register);
        initView();
        addCode();
        addPhoneInput();
    }

    private void addPhoneInput() {
        etInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checked on every change, so typing or deleting one digit can switch the code
                // button between enabled with color_blue and disabled with tv_v3.
                if (RegexUtils.isMobileExact(s)) {
                    tvCodeView.setTextColor(getResources().getColor(R.color.color_blue));
                    tvCodeView.setEnabled(true);
                } else {
                    tvCodeView.setTextColor(getResources().getColor(R.color.tv_v3));
                    tvCodeView.setEnabled(false);
                }
                // A phone change also affects the register button, so the full check runs here as
                // well.
                setBtRegisterTrue();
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
                // Each watcher reruns the whole check, not just its own field, so the button state
                // reflects all three inputs together.
                setBtRegisterTrue();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setBtRegisterTrue();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Starts unselected, which onViewClicked treats as the password being masked.
        ivSeePsw.setSelected(false);
    }

    private void addCode() {
        // The click handler sends whatever is in the phone field. It can only fire while the
        // button is enabled, which happens when the number passes isMobileExact.
        tvCodeView.setNormalText("获取验证码")
                .setCountDownText("", "秒重发")
                .setOnCountDownFinishListener(new CodeTextView.OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                        showToast("计时结束");
                    }
                })
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        userSource.sendMessageCodeByPhone(etInputPhone.getText().toString(), codeType).subscribeWith(new AweSomeSubscriber<Boolean>() {
                            @Override
                            public void _onNext(Boolean b) {
                                // The countdown starts only when the result is true. A false
                                // result leaves the button clickable and shows nothing.
                                if (b) {
                                    showTipPop();
                                    // Starts the CodeTextView countdown from 60.
                                    tvCodeView.startCountDown(60L);
                                }
                            }

                            @Override
                            public void _onError(int code, String message) {
                                showToast(message);
                            }
                        });
                    }
                });
    }

    private void showTipPop() {
        // A single popup instance is reused across repeated code requests.
        if (tipPop == null) {
            tipPop = new BaseTipPop(this);
        }
        tipPop.setTipText(R.string.pop_tip_code).setAutoDismiss(true).show();
    }

    private void initView() {
        // Both buttons start disabled because every input is empty at this point. The watchers
        // enable them later.
        btRegister.setEnabled(false);
        tvCodeView.setEnabled(false);
        tvCodeView.setTextColor(getResources().getColor(R.color.tv_v3));
        setUser();
    }

    private void setUser() {
        // Each span covers its whole string and opens UserActivity with a different type, so
        // tapping either title shows the matching agreement.
        SpannableString userProtocolSpan = new SpannableString("《用户协议》");
        SpannableString privacyProtocolSpan = new SpannableString("《隐私协议》");

        userProtocolSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UserActivity.show(RegisterActivity.this, UserActivity.TYPE_PRO_USER);
            }
        }, 0, userProtocolSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        privacyProtocolSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UserActivity.show(RegisterActivity.this, UserActivity.TYPE_PRO_PRA);

            }
        }, 0, userProtocolSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        protocol.setText(new SpanUtils()
                .append("已经阅读并同意")
                .append(userProtocolSpan)
                .setForegroundColor(getResources().getColor(R.color.color_blue))
                .append("和")
                .append(privacyProtocolSpan)
                .setForegroundColor(getResources().getColor(R.color.color_blue))
                .append("的内容。")
                .create());
        // Without LinkMovementMethod the TextView does not deliver taps to ClickableSpans, so
        // neither link would open.
        protocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setBtRegisterTrue() {
        // Enabled only when the code is exactly six characters, the phone passes isMobileExact and
        // the password passes isUsername. For example, a five-character code keeps the button
        // disabled whatever the other fields hold.
        if (etInputCode.getText().toString().length() == 6 &&
                RegexUtils.isMobileExact(etInputPhone.getText()) &&
                RegexUtils.isUsername(etPsw.getText())
        ) {
            btRegister.setEnabled(true);
        } else {
            btRegister.setEnabled(false);
        }
    }

    @OnClick({R.id.bt_register, R.id.to_psw_login, R.id.to_no_psw, R.id.iv_see_psw, R.id.agree, R.id.protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_register:
                // Agreement is checked at click time, not in setBtRegisterTrue. So with the box
                // unticked, the button stays enabled and a tap shows this toast instead of sending
                // a request.
                if (agree.isChecked()) {
                    userSource.register(etInputPhone.getText().toString(), etInputCode.getText().toString(), etPsw.getText().toString())
                            .subscribeWith(new AweSomeSubscriber<LoginData>() {
                                @Override
                                public void _onNext(LoginData loginData) {
                                    // A getIsUserExtend value of 0 routes to the user-info
                                    // collection screen and any other value to the main screen.
                                    // The register screen closes in both cases.
                                    if (loginData.getIsUserExtend() == 0) {
                                        //用户信息收集
                                        ARouter.getInstance().build(RouterConfig.ACTIVITY_COLLECT_USER).navigation();
                                    } else {
                                        ARouter.getInstance().build(RouterConfig.ACTIVITY_MAIN).navigation();
                                    }
                                    close();
                                }

                                @Override
                                public void _onError(int code, String message) {
                                    showToast(message);
                                }
                            });
                } else {
                    showToast("请先阅读并同意用户协议与隐私政策");
                }
                break;
            case R.id.to_psw_login:
                // Both links route to another login screen and then call close on this one.
                ARouter.getInstance().build(RouterConfig.ACTIVITY_LOGIN_PSW).navigation();
                close();
                break;
            case R.id.to_no_psw:
                ARouter.getInstance().build(RouterConfig.ACTIVITY_LOGIN).navigation();
                close();
                break;
            case R.id.iv_see_psw:
                // The selection state doubles as the visibility flag: selected shows plain text
                // through HideReturnsTransformationMethod, and unselected masks it with
                // PasswordTransformationMethod.
                ivSeePsw.setSelected(!ivSeePsw.isSelected());
                if (ivSeePsw.isSelected()) {
                    etPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.protocol:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
