/*
 * Wires a BaseListFragment's list, refresh layout and floating button from its inflated view, then
 * undoes those links on unbind. The constructor looks up each view by id, writes it into the
 * fragment's fields and attaches a debounced click handler to the button. unbind reverses this
 * exactly once, so the fragment must be unbound only one time.
 */
package com.rentarex.sat.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rentarex.sat.R;

public class BaseListFragment_ViewBinding implements Unbinder {
  private BaseListFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same button view.
   */
  private View view7f0800a1;

  @UiThread
  public BaseListFragment_ViewBinding(final BaseListFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    // The button is looked up as a plain View first, so the same reference can be cast into the
    // field and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.fab_fast_to_top, "field 'fabFastToTop' and method 'onViewClicked'");
    target.fabFastToTop = Utils.castView(view, R.id.fab_fast_to_top, "field 'fabFastToTop'", FloatingActionButton.class);
    view7f0800a1 = view;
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
    BaseListFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swRefresh = null;
    target.fabFastToTop = null;

    view7f0800a1.setOnClickListener(null);
    view7f0800a1 = null;
  }
}
