/*
 * Binds the three report widgets of MeasurementReportActivity to their views by resource id and
 * clears them again on unbind. Each lookup is required, so a layout missing any of those ids fails
 * while the binding is built rather than leaving a null field.
 */
package com.rentarex.sat.ui.test.report;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentarex.sat.R;
import com.rentarex.sat.wedgit.questionlayout.ReportGradeLayout;
import com.rentarex.sat.wedgit.questionlayout.ReportSingleAnalyzeLayout;
import com.rentarex.sat.wedgit.questionlayout.ReportSugestLayout;

public class MeasurementReportActivity_ViewBinding implements Unbinder {
  private MeasurementReportActivity target;

  @UiThread
  public MeasurementReportActivity_ViewBinding(MeasurementReportActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeasurementReportActivity_ViewBinding(MeasurementReportActivity target, View source) {
    this.target = target;

    target.gradeLayout = Utils.findRequiredViewAsType(source, R.id.gradeLayout, "field 'gradeLayout'", ReportGradeLayout.class);
    target.analyzeLayout = Utils.findRequiredViewAsType(source, R.id.analyzeLayout, "field 'analyzeLayout'", ReportSingleAnalyzeLayout.class);
    target.sugestLayout = Utils.findRequiredViewAsType(source, R.id.sugestLayout, "field 'sugestLayout'", ReportSugestLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasurementReportActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gradeLayout = null;
    target.analyzeLayout = null;
    target.sugestLayout = null;
  }
}
