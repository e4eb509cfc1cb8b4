/*
 * Binds a PracticeTypeFragment's list and its two buttons from an inflated view, and sends clicks
 * on both buttons to the fragment's onViewClicked, following ButterKnife's Unbinder contract. The
 * constructor fills the fragment's fields and keeps the two clicked views. This lets unbind later
 * detach their listeners and drop every reference. unbind may run only once after binding.
 */
package com.rentarex.sat.ui.practice;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentarex.sat.R;

public class PracticeTypeFragment_ViewBinding implements Unbinder {
    private PracticeTypeFragment target;

    /**
     * These hold the start and review views so that unbind can remove their click listeners after
     * the fragment's fields are cleared.
     */
    private View view7f09024f;
    private View view7f090248;

    @UiThread
    public PracticeTypeFragment_ViewBinding(final PracticeTypeFragment target, View source) {
        this.target = target;

        View view;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
        target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", Button.class);
        view7f09024f = view;
        // The debouncing listener ignores quick repeat clicks. Both buttons call the same
        // onViewClicked, which must tell them apart by the view it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_review, "field 'tvReview' and method 'onViewClicked'");
        target.tvReview = Utils.castView(view, R.id.tv_review, "field 'tvReview'", Button.class);
        view7f090248 = view;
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
        PracticeTypeFragment target = this.target;
        // A second unbind fails here instead of touching fields that are already cleared. Setting
        // target to null first is what makes this check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.tvStart = null;
        target.tvReview = null;

        view7f09024f.setOnClickListener(null);
        view7f09024f = null;
        view7f090248.setOnClickListener(null);
        view7f090248 = null;
    }
}
