package com.rentarex.sat.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentarex.sat.R;

public class LoginPswActivity_ViewBinding implements Unbinder {
    private LoginPswActivity target;

    private View ivSeePswView;
    private View btLoginView;
    private View toPswLoginView;
    private View toForgetPswView;
    private View toRegistView;

    @UiThread
    public LoginPswActivity_ViewBinding(LoginPswActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginPswActivity_ViewBinding(final LoginPswActivity target, View source) {
        this.target = target;

        View view;
        target.ivAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'ivAppIcon'", ImageView.class);
        target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
        target.etInputPsw = Utils.findRequiredViewAsType(source, R.id.et_input_psw, "field 'etInputPsw'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_see_psw, "field 'ivSeePsw' and method 'onViewClicked'");
        target.ivSeePsw = Utils.castView(view, R.id.iv_see_psw, "field 'ivSeePsw'", ImageView.class);
        ivSeePswView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
        target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
        btLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_psw_login, "field 'toPswLogin' and method 'onViewClicked'");
        target.toPswLogin = Utils.castView(view, R.id.to_psw_login, "field 'toPswLogin'", TextView.class);
        toPswLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_forget_psw, "field 'toForgetPsw' and method 'onViewClicked'");
        target.toForgetPsw = Utils.castView(view, R.id.to_forget_psw, "field 'toForgetPsw'", TextView.class);
        toForgetPswView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_regist, "field 'toRegist' and method 'onViewClicked'");
        target.toRegist = Utils.castView(view, R.id.to_regist, "field 'toRegist'", TextView.class);
        toRegistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.protocol = Utils.findRequiredViewAsType(source, R.id.protocol, "field 'protocol'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginPswActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAppIcon = null;
        target.etInputPhone = null;
        target.etInputPsw = null;
        target.ivSeePsw = null;
        target.btLogin = null;
        target.toPswLogin = null;
        target.toForgetPsw = null;
        target.toRegist = null;
        target.protocol = null;

        ivSeePswView.setOnClickListener(null);
        ivSeePswView = null;
        btLoginView.setOnClickListener(null);
        btLoginView = null;
        toPswLoginView.setOnClickListener(null);
        toPswLoginView = null;
        toForgetPswView.setOnClickListener(null);
        toForgetPswView = null;
        toRegistView.setOnClickListener(null);
        toRegistView = null;
    }
}
