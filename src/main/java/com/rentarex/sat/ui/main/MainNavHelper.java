/*
 * Switches bottom-navigation tabs. Each nav view id maps to one registered fragment, and
 * replaceFragment hides every other added fragment, then shows the target or adds it to the
 * container on first use, and marks only the matching nav view as selected. The current id is
 * remembered, so repeating that id, or passing an unregistered one, does nothing.
 */
package com.rentarex.sat.ui.main;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rentarex.sat.base.BaseFragment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 底部导航切换fragment,每个导航按钮对应一个fragment,切换时隐藏其它的
 */
public class MainNavHelper {

    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final Map<Integer, Fragment> naviMapFragment = new LinkedHashMap<>();
    private int currentNavId = -1;

    public MainNavHelper(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * 添加导航按钮对应的fragment
     */
    public void addFragment(Fragment fragment, int navId) {
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).setShowMode(BaseFragment.MODE_FRAGMENT_MANAGER);
        }
        // A repeated navId replaces the earlier fragment in the map; an old fragment that was
        // already added is not removed from the FragmentManager.
        naviMapFragment.put(navId, fragment);
    }

    /**
     * 点击导航按钮
     */
    public void switchFragment(View view) {
        replaceFragment(view.getId());
    }

    /**
     * 显示导航按钮对应的fragment,隐藏其它的
     */
    public void replaceFragment(int navId) {
        Fragment target = naviMapFragment.get(navId);
        if (target == null || navId == currentNavId) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : naviMapFragment.values()) {
            if (fragment != target && fragment.isAdded() && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(containerId, target);
        }
        // Commits synchronously, so isAdded and isHidden are current by the next switch. It does
        // not throw after the activity state is saved, though such a change can be lost on
        // restore.
        transaction.commitNowAllowingStateLoss();
        for (int id : naviMapFragment.keySet()) {
            View nav = activity.findViewById(id);
            if (nav != null) {
                // Selection follows navId, so calling replaceFragment directly also updates the
                // bar; ids with no view in this activity are skipped.
                nav.setSelected(id == navId);
            }
        }
        currentNavId = navId;
    }

    public Map<Integer, Fragment> getNaviMapFragment() {
        return naviMapFragment;
    }
}
