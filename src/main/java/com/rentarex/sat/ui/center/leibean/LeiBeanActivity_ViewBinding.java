/*
 * Binds the LeiBeanActivity's views by id and wires tv_call clicks to onViewClicked, then clears
 * everything again in unbind.
 */
package com.rentarex.sat.ui.center.leibean;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentarex.sat.R;
import com.rentarex.sat.wedgit.imgview.CircleImageView;

public class LeiBeanActivity_ViewBinding implements Unbinder {
  private LeiBeanActivity target;

  /**
   * Kept so that unbind can detach the click listener it installed.
   */
  private View tvCallView;

  @UiThread
  public LeiBeanActivity_ViewBinding(LeiBeanActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeiBeanActivity_ViewBinding(final LeiBeanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, so
    // layout and fields must stay in step.
    target.cvUserHead = Utils.findRequiredViewAsType(source, R.id.cv_user_head, "field 'cvUserHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvLeidouCount = Utils.findRequiredViewAsType(source, R.id.tv_leidou_count, "field 'tvLeidouCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked.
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
    LeiBeanActivity target = this.target;
    // unbind may be called only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvUserHead = null;
    target.tvUserName = null;
    target.tvLeidouCount = null;
    target.tvCall = null;

    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
