/*
 * Binds RegisterActivity's ten view fields from a root view and sends clicks on six of them to its
 * onViewClicked, which switches on the view id. Each clicked view is also kept in a private field
 * so that unbind can detach exactly the listeners set here. unbind then clears all ten fields and
 * the target reference. Construct it once, after the layout exists, and unbind it once. A second
 * unbind throws IllegalStateException.
 */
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
    /**
     * Null after unbind, and that null is how a repeated unbind is detected.
     */
    private RegisterActivity target;

    /**
     * The six clicked views in declaration order: iv_see_psw, bt_register, to_psw_login,
     * to_no_psw, agree and protocol. They are kept only so unbind can clear their listeners.
     */
    private View view7f0900fe;
    private View view7f09005d;
    private View view7f0901f4;
    private View view7f0901f3;
    private View view7f090049;
    private View view7f090181;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Looks up views under the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
        target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", EditText.class);
        // tvCodeView gets no listener here. The activity sets its click handler in addCode, and
        // unbind leaves that handler in place.
        target.tvCodeView = Utils.findRequiredViewAsType(source, R.id.tv_code_view, "field 'tvCodeView'", CodeTextView.class);
        target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_see_psw, "field 'ivSeePsw' and method 'onViewClicked'");
        target.ivSeePsw = Utils.castView(view, R.id.iv_see_psw, "field 'ivSeePsw'", ImageView.class);
        view7f0900fe = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread. So a quick double tap on Register calls onViewClicked once instead of sending
        // two register requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onViewClicked'");
        target.btRegister = Utils.castView(view, R.id.bt_register, "field 'btRegister'", Button.class);
        view7f09005d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_psw_login, "field 'toPswLogin' and method 'onViewClicked'");
        target.toPswLogin = Utils.castView(view, R.id.to_psw_login, "field 'toPswLogin'", TextView.class);
        view7f0901f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_no_psw, "field 'toNoPsw' and method 'onViewClicked'");
        target.toNoPsw = Utils.castView(view, R.id.to_no_psw, "field 'toNoPsw'", TextView.class);
        view7f0901f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The CheckBox toggles itself before this listener runs. Its checked state is read later,
        // when Register is tapped.
        view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
        target.agree = Utils.castView(view, R.id.agree, "field 'agree'", CheckBox.class);
        view7f090049 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.protocol, "field 'protocol' and method 'onViewClicked'");
        target.protocol = Utils.castView(view, R.id.protocol, "field 'protocol'", TextView.class);
        view7f090181 = view;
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
        // target is copied to a local first so its fields can still be nulled after the shared
        // reference is cleared.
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

        // Clearing the listeners removes their hold on the activity, so a view kept elsewhere
        // cannot keep the activity alive.
        view7f0900fe.setOnClickListener(null);
        view7f0900fe = null;
        view7f09005d.setOnClickListener(null);
        view7f09005d = null;
        view7f0901f4.setOnClickListener(null);
        view7f0901f4 = null;
        view7f0901f3.setOnClickListener(null);
        view7f0901f3 = null;
        view7f090049.setOnClickListener(null);
        view7f090049 = null;
        view7f090181.setOnClickListener(null);
        view7f090181 = null;
    }
}
