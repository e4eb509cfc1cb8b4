/*
 * Binds SignActivity's views to its fields and routes clicks on the back icon, sign row and help
 * icon to onViewClicked, each through a debouncing listener that drops repeated rapid taps. The
 * constructor must run after the layout is set so the required lookups find their views. unbind
 * then clears every field and listener, and it may be called only once.
 */
package com.rentarex.sat.ui.practice.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentarex.sat.R;
import com.rentarex.sat.wedgit.calendarview.CalendarView;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  /**
   * Clickable views are kept in these fields only so unbind can remove their listeners.
   */
  private View view2131296479;

  private View view2131296557;

  private View view2131296492;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view has to be in
    // place already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent from
    // the layout, instead of returning null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.tvDaysDec = Utils.findRequiredViewAsType(source, R.id.tv_days_dec, "field 'tvDaysDec'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onViewClicked'");
    target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'onViewClicked'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    view2131296492 = view;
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
    SignActivity target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvDaysDec = null;
    target.tvDays = null;
    target.llSign = null;
    target.calendar = null;
    target.ivHelp = null;

    // Detaching the listeners drops their references to the activity.
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
  }
}
