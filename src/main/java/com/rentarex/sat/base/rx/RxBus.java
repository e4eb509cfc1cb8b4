/*
 * Process-wide event bus. post pushes any object into one serialized PublishProcessor, and
 * toFlowable hands out that stream filtered to a single type.
 */
package com.rentarex.sat.base.rx;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * 事件总线
 */
public class RxBus {

    private static volatile RxBus mDefaultInstance;
    /**
     * A publish processor stores nothing, so subscribers see only events posted after they
     * subscribe. toSerialized lets several threads post at the same time.
     */
    private final FlowableProcessor<Object> mBus = PublishProcessor.create().toSerialized();

    public static RxBus getDefault() {
        if (mDefaultInstance == null) {
            synchronized (RxBus.class) {
                if (mDefaultInstance == null) {
                    mDefaultInstance = new RxBus();
                }
            }
        }
        return mDefaultInstance;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Flowable<T> toFlowable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }
}
