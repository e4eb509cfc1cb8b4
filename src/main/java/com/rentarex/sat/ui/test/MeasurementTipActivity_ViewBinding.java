/*
 * Binds MeasurementTipActivity's list and start views and sends taps on the start view to
 * onViewClicked. The one-argument constructor searches the window's decor view. unbind clears both
 * fields and the click listener, and works once only: a second call throws IllegalStateException.
 */
package com.rentarex.sat.ui.test;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentarex.sat.R;

public class MeasurementTipActivity_ViewBinding implements Unbinder {
    private MeasurementTipActivity target;

    private View tvStartView;

    @UiThread
    public MeasurementTipActivity_ViewBinding(MeasurementTipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeasurementTipActivity_ViewBinding(final MeasurementTipActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, naming the field in the message.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
        target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
        // The view is kept here so unbind can still detach its listener after target.tvStart is
        // nulled.
        tvStartView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap navigates once.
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
        MeasurementTipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.tvStart = null;

        tvStartView.setOnClickListener(null);
        tvStartView = null;
    }
}
