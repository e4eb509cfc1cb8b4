/*
 * Operations a presenter may call on a screen. They cover progress dialogs, which showProgress
 * returns for the caller to hold, plus toasts, closing the screen, the loading, empty, error and
 * content states, and a retry hook.
 */
package com.rentarex.sat.base;

import android.app.Dialog;
import android.view.View;

/**
 * 所有界面的公共接口
 */
public interface BaseView {

    Dialog showProgress(String message);

    Dialog showProgress(String message, boolean cancelable);

    void hideProgress();

    void showToast(String message);

    void close();

    void showEmpty();

    void showEmpty(String message);

    void showEmpty(String message, boolean hideButton);

    void showEmpty(View view);

    void showContent();

    void showError();

    void showLoading();

    void showLoading(int timer);

    void setOnRetryClickListener(View.OnClickListener onRetryClickListener);
}
