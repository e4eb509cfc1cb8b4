/*
 * Transformer that HttpUtil applies through compose: subscribeOn starts the upstream on the IO
 * pool, and observeOn moves each item, error and completion onto the Android main thread.
 */
package com.rentarex.sat.http;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在io线程,结果回到主线程
 */
public class HttpHelpUtil<T> implements FlowableTransformer<T, T> {

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
