/*
 * Connects WrongTopicActivity to its layout: it looks up the list, the refresh layout and three
 * bottom-bar layouts from a root view and stores them in the activity's fields. Clicks on the
 * cancel and delete layouts are forwarded to onViewClicked. Those two views are kept so that
 * unbind can remove their listeners. Each lookup is required, so an id missing from the layout
 * fails at bind time instead of leaving a null field.
 */
package com.rentarex.sat.ui.center.wrongtopic;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentarex.sat.R;

public class WrongTopicActivity_ViewBinding implements Unbinder {
  private WrongTopicActivity target;

  private View viewLlCancel;

  private View viewLlDelete;

  @UiThread
  public WrongTopicActivity_ViewBinding(WrongTopicActivity target) {
    // Uses the window's decor view as the root, so it finds the views only after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongTopicActivity_ViewBinding(final WrongTopicActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onViewClicked'");
    target.llCancel = Utils.castView(view, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    viewLlCancel = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot send two delete
    // requests before the first returns.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    viewLlDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  /**
   * Subclasses overriding unbind must call this version so that the activity's fields are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    WrongTopicActivity target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swRefresh = null;
    target.llCancel = null;
    target.llDelete = null;
    target.llBottom = null;

    // Removing the click listeners stops the retained views from holding a path back to the
    // activity after unbinding.
    viewLlCancel.setOnClickListener(null);
    viewLlCancel = null;
    viewLlDelete.setOnClickListener(null);
    viewLlDelete = null;
  }
}
