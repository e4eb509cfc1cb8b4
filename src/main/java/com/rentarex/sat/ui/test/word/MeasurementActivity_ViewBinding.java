/*
 * Finds MeasurementActivity's annotated views by id in a source view, assigns them to the
 * activity's fields and routes clicks on tv_start to onViewClicked. unbind reverses this by
 * clearing every field and the click listener, and it throws if called twice. The one-argument
 * constructor uses the window's decor view as the source, so it must run after the content view is
 * set.
 */
package com.rentarex.sat.ui.test.word;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentarex.sat.R;

public class MeasurementActivity_ViewBinding implements Unbinder {
  private MeasurementActivity target;

  /**
   * Kept apart from target.tvStart so that unbind can still remove the listener after the target's
   * field is cleared.
   */
  private View tvStartView;

  @UiThread
  public MeasurementActivity_ViewBinding(MeasurementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeasurementActivity_ViewBinding(final MeasurementActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field in its message, when the id is missing or the
    // view has a different type.
    target.tvCurrntQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_currnt_question_num, "field 'tvCurrntQuestionNum'", TextView.class);
    target.tvTotalQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_total_question_num, "field 'tvTotalQuestionNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartView = view;
    // The debouncing listener ignores repeated clicks in quick succession, which limits duplicate
    // answer submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasurementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrntQuestionNum = null;
    target.tvTotalQuestionNum = null;
    target.tvTime = null;
    target.llParent = null;
    target.scroll = null;
    target.tvStart = null;

    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
