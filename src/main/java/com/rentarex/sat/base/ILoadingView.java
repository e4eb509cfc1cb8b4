/*
 * Contract for a view that switches between loading, empty, error and content displays, with a
 * retry click listener that can be set.
 */
package com.rentarex.sat.base;

import android.view.View;

/**
 * 加载、空、错误、内容四种状态
 */
public interface ILoadingView {

    void setOnRetryClickListener(View.OnClickListener onRetryClickListener);

    void showEmpty();

    void showEmpty(String message);

    void showEmpty(String message, boolean escReturn);

    void showEmpty(View emptyView);

    void showError();

    void showLoading();

    void showLoading(int res);

    void showContent();
}
