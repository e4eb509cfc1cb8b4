/*
 * Binds the activity's view fields to layout views by id. Clicks on the start and close-text views
 * go to onViewClicked through debouncing listeners. unbind clears the same fields and detaches
 * those listeners, and can run only once per binding.
 */
package com.rentarex.sat.ui.practice.write;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentarex.sat.R;
import com.rentarex.sat.wedgit.base.CustomerExpandTextView;
import com.rentarex.sat.wedgit.base.CustomerScrollerView;

public class PracticeWriteQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PracticeWriteQuestionActivity target;

  private View tvStartView;

  private View tvCloseTextView;

  @UiThread
  public PracticeWriteQuestionActivity_ViewBinding(PracticeWriteQuestionActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeWriteQuestionActivity_ViewBinding(final PracticeWriteQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails if the layout has no view with this id, so a layout change that drops it breaks
    // binding at startup.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    // Kept so unbind can detach the click listener.
    tvStartView = view;
    // Debouncing drops clicks that arrive in quick succession, so rapid taps on start produce a
    // single submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xTextView = Utils.findRequiredViewAsType(source, R.id.x_text_view, "field 'xTextView'", CustomerExpandTextView.class);
    target.tvCurrntQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_currnt_question_num, "field 'tvCurrntQuestionNum'", TextView.class);
    target.tvTotalQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_total_question_num, "field 'tvTotalQuestionNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.scrollerParent = Utils.findRequiredViewAsType(source, R.id.scroller_parent, "field 'scrollerParent'", CustomerScrollerView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_question_body, "field 'llParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_close_text, "field 'tvCloseText' and method 'onViewClicked'");
    target.tvCloseText = Utils.castView(view, R.id.tv_close_text, "field 'tvCloseText'", TextView.class);
    tvCloseTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeWriteQuestionActivity target = this.target;
    // A second unbind throws instead of clearing already-cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStart = null;
    target.xTextView = null;
    target.tvCurrntQuestionNum = null;
    target.tvTotalQuestionNum = null;
    target.tvTime = null;
    target.scrollerParent = null;
    target.llParent = null;
    target.tvCloseText = null;

    // Detaching the listeners stops the views from keeping a reference to the activity after
    // unbind.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvCloseTextView.setOnClickListener(null);
    tvCloseTextView = null;
  }
}
