/*
 * Connects MainActivity's layout to its fields and its click handler. The constructor looks up the
 * container and the four nav views in the given root and wires each nav view to onViewClicked. It
 * keeps those views so that unbind can later detach the listeners and drop every reference to the
 * activity.
 */
package com.rentarex.sat.ui.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentarex.sat.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View navMainView;

  private View navEstimateView;

  private View navReviewView;

  private View navCenterView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, lookups search the activity window's decor view, which covers the whole
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw IllegalStateException naming the field or method if an id is
    // missing from the layout, so all five ids must exist in activity_main.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.nav_main, "method 'onViewClicked'");
    navMainView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before the tap is
    // forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_estimate, "method 'onViewClicked'");
    navEstimateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_review, "method 'onViewClicked'");
    navReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_center, "method 'onViewClicked'");
    navCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call is rejected with an exception rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;

    navMainView.setOnClickListener(null);
    navMainView = null;
    navEstimateView.setOnClickListener(null);
    navEstimateView = null;
    navReviewView.setOnClickListener(null);
    navReviewView = null;
    navCenterView.setOnClickListener(null);
    navCenterView = null;
  }
}
