/*
 * Binds TestFragment's llParent from the fragment's root view and throws if the layout lacks it or
 * it is not a LinearLayout. unbind nulls the field and throws IllegalStateException on a second
 * call; there is no click handling, so nothing else is held.
 */
package com.rentarex.sat.ui.test;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentarex.sat.R;

public class TestFragment_ViewBinding implements Unbinder {
    private TestFragment target;

    /**
     * source has to be the fragment's inflated root, since the lookup searches only inside it.
     */
    @UiThread
    public TestFragment_ViewBinding(TestFragment target, View source) {
        this.target = target;

        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llParent = null;
    }
}
