/*
 * Subscriber base that forwards items and completion to the underscore-prefixed hooks, and turns
 * any error into a code plus a message.
 */
package com.rentarex.sat.base.rx;

import com.rentarex.sat.common.Constant;

import io.reactivex.subscribers.DisposableSubscriber;
import retrofit2.HttpException;

/**
 * 公共的订阅者,把错误转换成错误码和信息
 */
public abstract class AweSomeSubscriber<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        // An HTTP failure keeps its status code, for example 404. Any other error maps to
        // CODE_ERROR_NET, and msg may be null when the throwable has no message.
        int code = e instanceof HttpException ? ((HttpException) e).code() : Constant.CODE_ERROR_NET;
        _onError(code, e.getMessage());
    }

    @Override
    public void onComplete() {
        _onComplete();
    }

    public abstract void _onNext(T t);

    public abstract void _onError(int code, String msg);

    public void _onComplete() {
    }
}
