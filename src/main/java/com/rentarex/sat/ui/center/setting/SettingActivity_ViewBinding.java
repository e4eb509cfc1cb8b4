/*
 * Connects the settings screen's views to SettingActivity. The constructor looks up the list and
 * the logout text view by id, stores them in the activity's fields and routes taps on the logout
 * view to onViewClicked(). unbind() reverses all of this and may be called only once.
 */
package com.rentarex.sat.ui.center.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentarex.sat.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View loginoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Using the window's decor view as the search root lets the ids be found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_loginout, "field 'tvLoginout' and method 'onViewClicked'");
    target.tvLoginout = Utils.castView(view, R.id.tv_loginout, "field 'tvLoginout'", TextView.class);
    // Kept so that unbind() can detach the click listener later.
    loginoutView = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // The first call nulls the target, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvLoginout = null;

    loginoutView.setOnClickListener(null);
    loginoutView = null;
  }
}
