/*
 * Binds PracticeWriteActivity's three view fields from a layout root and wires the tv_start click
 * to onViewClicked, and unbind reverses this. The one-argument constructor uses the window's decor
 * view as the root, so the layout must already be set.
 */
package com.rentarex.sat.ui.practice.write;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentarex.sat.R;
import com.rentarex.sat.wedgit.base.CustomerScrollerView;
import com.rentarex.sat.wedgit.seletext.MyTextView;

public class PracticeWriteActivity_ViewBinding implements Unbinder {
  private PracticeWriteActivity target;

  private View view2131296847;

  @UiThread
  public PracticeWriteActivity_ViewBinding(PracticeWriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeWriteActivity_ViewBinding(final PracticeWriteActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing or has the wrong type, and the message
    // names the field.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_read_content, "field 'tvContent'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    // The clicked view is kept so that unbind can remove its listener.
    view2131296847 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.scroller = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'scroller'", CustomerScrollerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeWriteActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvStart = null;
    target.scroller = null;

    view2131296847.setOnClickListener(null);
    view2131296847 = null;
  }
}
