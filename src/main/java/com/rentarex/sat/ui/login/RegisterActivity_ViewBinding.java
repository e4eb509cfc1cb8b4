package com.rentarex.sat.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentarex.sat.R;
import com.rentarex.sat.wedgit.text.CodeTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    private View ivSeePswView;
    private View btRegisterView;
    private View toPswLoginView;
    private View toNoPswView;
    private View agreeView;
    private View protocolView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
        target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", EditText.class);
        target.tvCodeView = Utils.findRequiredViewAsType(source, R.id.tv_code_view, "field 'tvCodeView'", CodeTextView.class);
        target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_see_psw, "field 'ivSeePsw' and method 'onViewClicked'");
        target.ivSeePsw = Utils.castView(view, R.id.iv_see_psw, "field 'ivSeePsw'", ImageView.class);
        ivSeePswView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onViewClicked'");
        target.btRegister = Utils.castView(view, R.id.bt_register, "field 'btRegister'", Button.class);
        btRegisterView = view;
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
        view = Utils.findRequiredView(source, R.id.to_no_psw, "field 'toNoPsw' and method 'onViewClicked'");
        target.toNoPsw = Utils.castView(view, R.id.to_no_psw, "field 'toNoPsw'", TextView.class);
        toNoPswView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
        target.agree = Utils.castView(view, R.id.agree, "field 'agree'", CheckBox.class);
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.protocol, "field 'protocol' and method 'onViewClicked'");
        target.protocol = Utils.castView(view, R.id.protocol, "field 'protocol'", TextView.class);
        protocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInputPhone = null;
        target.etInputCode = null;
        target.tvCodeView = null;
        target.etPsw = null;
        target.ivSeePsw = null;
        target.btRegister = null;
        target.toPswLogin = null;
        target.toNoPsw = null;
        target.agree = null;
        target.protocol = null;

        ivSeePswView.setOnClickListener(null);
        ivSeePswView = null;
        btRegisterView.setOnClickListener(null);
        btRegisterView = null;
        toPswLoginView.setOnClickListener(null);
        toPswLoginView = null;
        toNoPswView.setOnClickListener(null);
        toNoPswView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
        protocolView.setOnClickListener(null);
        protocolView = null;
    }
}
