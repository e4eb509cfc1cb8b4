/*
 * Binds MainCourseFragment's list and refresh layout by id from the given root view. Binding fails
 * with an error naming the field if either view is missing or of the wrong type. unbind nulls both
 * fields; it works once, and a second call throws IllegalStateException.
 */
package com.rentarex.sat.ui.main.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentarex.sat.R;

public class MainCourseFragment_ViewBinding implements Unbinder {
  private MainCourseFragment target;

  @UiThread
  public MainCourseFragment_ViewBinding(MainCourseFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind sees null and throws.
    this.target = null;

    target.rvList = null;
    target.swRefresh = null;
  }
}
