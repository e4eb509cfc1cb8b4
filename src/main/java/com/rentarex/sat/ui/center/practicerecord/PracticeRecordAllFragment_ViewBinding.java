/*
 * Looks up the MagicIndicator tab bar and the ViewPager inside the given root view and assigns
 * them to PracticeRecordAllFragment's fields. unbind nulls both fields and drops the target.
 */
package com.rentarex.sat.ui.center.practicerecord;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentarex.sat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PracticeRecordAllFragment_ViewBinding implements Unbinder {
  private PracticeRecordAllFragment target;

  @UiThread
  public PracticeRecordAllFragment_ViewBinding(PracticeRecordAllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain both views.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeRecordAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
