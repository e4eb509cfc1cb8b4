/*
 * Looks up seven views of a MeasurementAnalyzeActivity in a view hierarchy, stores them in the
 * activity's fields, and clears those fields again on unbind. The one-argument constructor
 * searches the activity's window decor view, and the two-argument one searches any given root.
 * Either way, the layout must already be in place. The kept target reference marks whether the
 * binding is still live.
 */
package com.rentarex.sat.ui.test.analyze;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentarex.sat.R;
import com.rentarex.sat.wedgit.questionlayout.ResultAnalyzeLayout;

public class MeasurementAnalyzeActivity_ViewBinding implements Unbinder {
  private MeasurementAnalyzeActivity target;

  @UiThread
  public MeasurementAnalyzeActivity_ViewBinding(MeasurementAnalyzeActivity target) {
    // Delegates with the decor view as root, so setContentView must have run first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeasurementAnalyzeActivity_ViewBinding(MeasurementAnalyzeActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws, and the quoted
    // field name appears in the message.
    target.tvCurrntQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_currnt_question_num, "field 'tvCurrntQuestionNum'", TextView.class);
    target.tvTotalQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_total_question_num, "field 'tvTotalQuestionNum'", TextView.class);
    target.tvTimeName = Utils.findRequiredViewAsType(source, R.id.tv_time_name, "field 'tvTimeName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.resultAnalyzeLayout = Utils.findRequiredViewAsType(source, R.id.resultAnalyzeLayout, "field 'resultAnalyzeLayout'", ResultAnalyzeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasurementAnalyzeActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of nulling them
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrntQuestionNum = null;
    target.tvTotalQuestionNum = null;
    target.tvTimeName = null;
    target.tvTime = null;
    target.llParent = null;
    target.scroll = null;
    target.resultAnalyzeLayout = null;
  }
}
