/*
 * Connects PracticeAnalyzeActivity's seven view fields to their views by id, and clears them again
 * on unbind. Each lookup in the two-argument constructor is required, so a missing view or a view
 * of the wrong type fails binding rather than leaving a null field.
 */
package com.rentarex.sat.ui.practice.result;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentarex.sat.R;
import com.rentarex.sat.wedgit.base.CustomerExpandTextView;
import com.rentarex.sat.wedgit.questionlayout.BlankChoiceLayout;
import com.rentarex.sat.wedgit.questionlayout.ResultAnalyzeLayout;

public class PracticeAnalyzeActivity_ViewBinding implements Unbinder {
  private PracticeAnalyzeActivity target;

  @UiThread
  public PracticeAnalyzeActivity_ViewBinding(PracticeAnalyzeActivity target) {
    // With no source given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeAnalyzeActivity_ViewBinding(PracticeAnalyzeActivity target, View source) {
    this.target = target;

    // The quoted field name only labels the error raised when the lookup fails.
    target.xTextView = Utils.findRequiredViewAsType(source, R.id.x_text_view, "field 'xTextView'", CustomerExpandTextView.class);
    target.tvCurrntQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_currnt_question_num, "field 'tvCurrntQuestionNum'", TextView.class);
    target.tvTotalQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_total_question_num, "field 'tvTotalQuestionNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'llQuestion'", BlankChoiceLayout.class);
    target.resultAnalyzeLayout = Utils.findRequiredViewAsType(source, R.id.resultAnalyzeLayout, "field 'resultAnalyzeLayout'", ResultAnalyzeLayout.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeAnalyzeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.xTextView = null;
    target.tvCurrntQuestionNum = null;
    target.tvTotalQuestionNum = null;
    target.tvTime = null;
    target.llQuestion = null;
    target.resultAnalyzeLayout = null;
    target.input = null;
  }
}
