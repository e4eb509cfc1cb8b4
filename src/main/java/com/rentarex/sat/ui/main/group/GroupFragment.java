/*
 * Shows the group layout with the base fragment's toolbar turned off; it loads no data and handles
 * no clicks.
 */
package com.rentarex.sat.ui.main.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseFragment;

/**
 * 小组
 */
public class GroupFragment extends BaseFragment {

    @Override
    protected View onCreateFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setNeedToolBar(false);
        return inflater.inflate(R.layout.fragment_group, container, false);
    }
}
