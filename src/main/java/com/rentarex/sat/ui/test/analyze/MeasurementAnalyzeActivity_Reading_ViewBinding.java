/*
 * Binds the seven view fields of MeasurementAnalyzeActivity_Reading, including the expandable text
 * view and the option RecyclerView, to views with matching ids, and unbind sets them back to null.
 * A binding can be cleared only once.
 */
package com.rentarex.sat.ui.test.analyze;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentarex.sat.R;
import com.rentarex.sat.wedgit.base.CustomerExpandTextViewWithoutTranslate;
import com.rentarex.sat.wedgit.questionlayout.ResultAnalyzeLayout;

public class MeasurementAnalyzeActivity_Reading_ViewBinding implements Unbinder {
  private MeasurementAnalyzeActivity_Reading target;

  @UiThread
  public MeasurementAnalyzeActivity_Reading_ViewBinding(MeasurementAnalyzeActivity_Reading target) {
    // The decor view serves as the source, so the lookup sees the whole window after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeasurementAnalyzeActivity_Reading_ViewBinding(MeasurementAnalyzeActivity_Reading target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the found view has another class,
    // naming the field in the message.
    target.xTextView = Utils.findRequiredViewAsType(source, R.id.x_text_view, "field 'xTextView'", CustomerExpandTextViewWithoutTranslate.class);
    target.tvCurrntQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_currnt_question_num, "field 'tvCurrntQuestionNum'", TextView.class);
    target.tvTotalQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_total_question_num, "field 'tvTotalQuestionNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.analyzeLayout = Utils.findRequiredViewAsType(source, R.id.analyzeLayout, "field 'analyzeLayout'", ResultAnalyzeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasurementAnalyzeActivity_Reading target = this.target;
    // Guards against a second unbind; target is dropped before the fields so this object no longer
    // holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTextView = null;
    target.tvCurrntQuestionNum = null;
    target.tvTotalQuestionNum = null;
    target.tvTime = null;
    target.tvQuestion = null;
    target.rvList = null;
    target.analyzeLayout = null;
  }
}
