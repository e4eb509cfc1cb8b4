/*
 * Connects the activity's title, next-button and container fields to views in the given root and
 * sends clicks on the next button to onViewClicked. unbind() reverses all of this exactly once.
 */
package com.rentarex.sat.ui.login;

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

public class CollectUserInfoActivity_ViewBinding implements Unbinder {
  private CollectUserInfoActivity target;

  private View ivNextView;

  @UiThread
  public CollectUserInfoActivity_ViewBinding(CollectUserInfoActivity target) {
    // Uses the window's decor view as the root, so the lookups succeed only once the activity's
    // content view containing these ids is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectUserInfoActivity_ViewBinding(final CollectUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    // The debouncing listener drops a click that arrives while another is still being handled, so
    // one press does not run next() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectUserInfoActivity target = this.target;
    // A second unbind() call fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivNext = null;
    target.llParent = null;

    // Removes the listener so the button no longer refers back to the activity.
    ivNextView.setOnClickListener(null);
    ivNextView = null;
  }
}
