/*
 * Keeps one shared stack of activities that callers push and remove, plus a helper that strips
 * click, long-click and touch listeners from a view and all its descendants. The stack holds
 * strong references, so an activity that is added but never removed stays reachable through it.
 */
package com.rentarex.sat.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.Stack;

/**
 * 界面栈管理
 */
public class ActivityPageManager {

    private static ActivityPageManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    /**
     * Creates the shared instance on the first call and returns that same one afterwards.
     */
    public static ActivityPageManager getInstance() {
        if (instance == null) {
            instance = new ActivityPageManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 界面销毁时解除view的引用
     */
    public static void unbindReferences(View view) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(null);
        view.setOnLongClickListener(null);
        view.setOnTouchListener(null);
        // Descends depth first into ViewGroups, but not into the children of an AdapterView.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                unbindReferences(group.getChildAt(i));
            }
        }
    }
}
