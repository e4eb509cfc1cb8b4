/*
 * Binds LoginActivity's view fields to the views in a layout and sends clicks on four of them to
 * onViewClicked. The constructor looks up every view by id and casts it to the field's type. It
 * keeps the four clickable views in their own fields so unbind can later clear their listeners.
 * unbind reverses all of this and may run only once per binding.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f09005b;

  private View view7f0901f4;

  private View view7f0901f2;

  private View view7f0901f5;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so ids are looked up in the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.ivAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'ivAppIcon'", ImageView.class);
    target.tvCodeView = Utils.findRequiredViewAsType(source, R.id.tv_code_view, "field 'tvCodeView'", CodeTextView.class);
    // A required lookup fails if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    // view7f09005b keeps the login button so unbind can remove its listener; the other three view
    // fields do the same for their views.
    view7f09005b = view;
    // Each listener is a DebouncingOnClickListener that hands the clicked view to onViewClicked,
    // which tells the four views apart by id.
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
    view = Utils.findRequiredView(source, R.id.to_forget_psw, "field 'toForgetPsw' and method 'onViewClicked'");
    target.toForgetPsw = Utils.castView(view, R.id.to_forget_psw, "field 'toForgetPsw'", TextView.class);
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_regist, "field 'toRegist' and method 'onViewClicked'");
    target.toRegist = Utils.castView(view, R.id.to_regist, "field 'toRegist'", TextView.class);
    view7f0901f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", EditText.class);
    target.protocol = Utils.findRequiredViewAsType(source, R.id.protocol, "field 'protocol'", TextView.class);
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound flag: it is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppIcon = null;
    target.tvCodeView = null;
    target.btLogin = null;
    target.toPswLogin = null;
    target.toForgetPsw = null;
    target.toRegist = null;
    target.etInputPhone = null;
    target.etInputCode = null;
    target.protocol = null;
    target.agree = null;

    // Removing the listeners drops their references to the activity.
    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
  }
}
