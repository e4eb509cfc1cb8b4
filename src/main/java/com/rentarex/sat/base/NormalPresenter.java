/*
 * Keeps the context and the typed view passed to onCreate, and collects subscriptions in one
 * CompositeDisposable that onDestroy clears. The resume, pause and result hooks do nothing unless
 * overridden.
 */
package com.rentarex.sat.base;

import android.content.Context;
import android.content.Intent;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 普通的presenter,界面销毁时取消订阅
 */
public abstract class NormalPresenter<V extends BaseView> implements BasePresenter {

    protected Context mContext;
    protected V mView;
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Context context, BaseView view) {
        mContext = context;
        mView = (V) view;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        // clear, rather than dispose, leaves the container reusable, so subscriptions added later
        // are kept instead of being disposed at once.
        mCompositeDisposable.clear();
    }

    @Override
    public void result(int requestCode, int resultCode, Intent data) {
    }
}
