/*
 * Binds PracticeResultActivity's analysis and article layouts to their views by id, failing if
 * either view is missing or of the wrong type, and clears both on unbind. Unbind clears its own
 * target first, so a second call throws IllegalStateException.
 */
package com.rentarex.sat.ui.practice.result;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentarex.sat.R;
import com.rentarex.sat.wedgit.article.HotArticleLayout;
import com.rentarex.sat.wedgit.questionlayout.ReportSingleAnalyzeLayout;

public class PracticeResultActivity_ViewBinding implements Unbinder {
  private PracticeResultActivity target;

  @UiThread
  public PracticeResultActivity_ViewBinding(PracticeResultActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeResultActivity_ViewBinding(PracticeResultActivity target, View source) {
    this.target = target;

    target.analyzeLayout = Utils.findRequiredViewAsType(source, R.id.analyzeLayout, "field 'analyzeLayout'", ReportSingleAnalyzeLayout.class);
    target.hotLayout = Utils.findRequiredViewAsType(source, R.id.hotLayout, "field 'hotLayout'", HotArticleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.analyzeLayout = null;
    target.hotLayout = null;
  }
}
