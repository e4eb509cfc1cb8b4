/*
 * Lifecycle contract a screen calls on its presenter. onCreate hands over the context and the
 * view, and the other methods relay resume, pause, destroy and activity results.
 */
package com.rentarex.sat.base;

import android.content.Context;
import android.content.Intent;

/**
 * 所有presenter的公共接口,生命周期跟随界面
 */
public interface BasePresenter {

    void onCreate(Context context, BaseView view);

    void onResume();

    void onPause();

    void onDestroy();

    void result(int requestCode, int resultCode, Intent data);
}
