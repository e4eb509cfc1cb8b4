/*
 * Binds CourseDetailActivity's view fields to the views with matching ids under a root view.
 * Clicks on the back and book views go to onViewClicked through debouncing listeners. The
 * one-argument constructor searches the window's decor view, so it only finds the views once the
 * content view is set. unbind clears every bound field and both click listeners. It works once; a
 * second call throws IllegalStateException.
 */
package com.rentarex.sat.ui.main.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rentarex.sat.R;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private CourseDetailActivity target;

  /**
   * Kept so unbind can remove the back view's click listener.
   */
  private View ivBackView;

  /**
   * Kept so unbind can remove the book view's click listener.
   */
  private View tvBookView;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Uses the decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent. The text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores clicks that follow too closely on a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step. A view of another type fails with an
    // error naming the field.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivClass = Utils.findRequiredViewAsType(source, R.id.iv_class, "field 'ivClass'", ImageView.class);
    target.tvClassTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_title, "field 'tvClassTitle'", TextView.class);
    target.tvClassBook = Utils.findRequiredViewAsType(source, R.id.tv_class_book, "field 'tvClassBook'", TextView.class);
    target.tvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tvClassTime'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceOrgin = Utils.findRequiredViewAsType(source, R.id.tv_price_orgin, "field 'tvPriceOrgin'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    // Same pattern as the back view: field binding plus a click listener kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_book, "field 'tvBook' and method 'onViewClicked'");
    target.tvBook = Utils.castView(view, R.id.tv_book, "field 'tvBook'", TextView.class);
    tvBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.clClass = Utils.findRequiredViewAsType(source, R.id.cl_class, "field 'clClass'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call sees null and throws.
    this.target = null;

    target.ivBack = null;
    target.rlTop = null;
    target.ivClass = null;
    target.tvClassTitle = null;
    target.tvClassBook = null;
    target.tvClassTime = null;
    target.tabLayout = null;
    target.tvPrice = null;
    target.tvPriceOrgin = null;
    target.llPrice = null;
    target.tvBook = null;
    target.tvCourseName = null;
    target.viewPager = null;
    target.clClass = null;

    // Listeners are removed because each anonymous listener holds the activity through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBookView.setOnClickListener(null);
    tvBookView = null;
  }
}
