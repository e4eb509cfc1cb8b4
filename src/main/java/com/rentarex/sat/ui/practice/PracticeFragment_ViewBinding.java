/*
 * Binds PracticeFragment's annotated view fields to views in its layout and routes clicks on the
 * sign row to onViewClicked. Each required lookup throws if its id is missing or the view has the
 * wrong type. unbind nulls every field and detaches the click listener, and it may run only once
 * per binding.
 */
package com.rentarex.sat.ui.practice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.rentarex.sat.R;
import com.rentarex.sat.wedgit.chart.ChartLineView;
import com.rentarex.sat.wedgit.text.ToastTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PracticeFragment_ViewBinding implements Unbinder {
  private PracticeFragment target;

  /**
   * Holds the sign row so unbind can remove its click listener after the fragment's fields are
   * cleared.
   */
  private View view2131296557;

  @UiThread
  public PracticeFragment_ViewBinding(final PracticeFragment target, View source) {
    this.target = target;

    View view;
    target.tvDoneNum = Utils.findRequiredViewAsType(source, R.id.tv_done_num, "field 'tvDoneNum'", TextView.class);
    // The same view fills the llSign field and receives the click handler, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onViewClicked'");
    target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    view2131296557 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.chartLine = Utils.findRequiredViewAsType(source, R.id.chart_line, "field 'chartLine'", ChartLineView.class);
    target.tvToastCopntent = Utils.findRequiredViewAsType(source, R.id.tv_toast_copntent, "field 'tvToastCopntent'", ToastTextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDoneNum = null;
    target.llSign = null;
    target.chartLine = null;
    target.tvToastCopntent = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.viewTop = null;
    target.appBar = null;

    // Removing the listener drops the reference it holds to the fragment.
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
  }
}
