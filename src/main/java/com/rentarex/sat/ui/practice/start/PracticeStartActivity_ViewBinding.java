/*
 * Binds the start button, list and refresh layout of PracticeStartActivity, and sends debounced
 * taps on the start button to its no-argument onViewClicked. unbind clears the fields and the
 * listener, and it throws if called twice.
 */
package com.rentarex.sat.ui.practice.start;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentarex.sat.R;

public class PracticeStartActivity_ViewBinding implements Unbinder {
  private PracticeStartActivity target;

  /**
   * Kept only so unbind can detach the start button's listener.
   */
  private View view2131296847;

  @UiThread
  public PracticeStartActivity_ViewBinding(PracticeStartActivity target) {
    // Searches from the window's decor view, so the content layout has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeStartActivity_ViewBinding(final PracticeStartActivity target, View source) {
    this.target = target;

    View view;
    // A start button missing from the layout makes the lookup throw rather than leave the field
    // null.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvListStart = Utils.findRequiredViewAsType(source, R.id.rv_list_start, "field 'rvListStart'", RecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeStartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStart = null;
    target.rvListStart = null;
    target.swRefresh = null;

    // Removing the listener drops its reference to the activity.
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
  }
}
