/*
 * Binds and releases the RecyclerView field of DownloadRecordActivity. The one-argument
 * constructor searches the activity's decor view, the two-argument one searches the given root,
 * and unbind nulls the field once. findRequiredViewAsType throws if R.id.rv_list is missing or is
 * not a RecyclerView.
 */
package com.rentarex.sat.ui.center.download;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentarex.sat.R;

public class DownloadRecordActivity_ViewBinding implements Unbinder {
  private DownloadRecordActivity target;

  @UiThread
  public DownloadRecordActivity_ViewBinding(DownloadRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadRecordActivity_ViewBinding(DownloadRecordActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
