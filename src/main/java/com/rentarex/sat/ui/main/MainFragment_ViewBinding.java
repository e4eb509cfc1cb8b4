/*
 * Assigns MainFragment's eight view fields from the fragment's inflated root and clears them again
 * on unbind. No click handlers are bound here, so the fragment registers its own listeners in
 * code.
 */
package com.rentarex.sat.ui.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.rentarex.sat.R;
import com.rentarex.sat.wedgit.text.ToastTextView;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * There is no single-argument constructor here, so the caller must supply the root view that the
   * fragment inflated.
   */
  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if its id is missing or has the
    // wrong type in fragment_main, so the layout and the fields must stay in step.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.llToReview = Utils.findRequiredViewAsType(source, R.id.ll_to_review, "field 'llToReview'", LinearLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.tvToastCopntent = Utils.findRequiredViewAsType(source, R.id.tv_toast_copntent, "field 'tvToastCopntent'", ToastTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // Rejects a second unbind. After the first one, target is null and every bound field on the
    // fragment is null, so code that touches those views after unbinding will fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.viewTop = null;
    target.appBar = null;
    target.llToReview = null;
    target.coordinatorLayout = null;
    target.tvToastCopntent = null;
  }
}
