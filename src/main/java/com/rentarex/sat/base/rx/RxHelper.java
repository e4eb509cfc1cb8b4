/*
 * Timer streams whose values are delivered on the Android main thread.
 */
package com.rentarex.sat.base.rx;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 倒计时和延时
 */
public class RxHelper {

    /**
     * 从time倒数到0,每秒一次
     */
    public static Flowable<Integer> countDown(int time) {
        // For example, time 3 emits 3, 2, 1, 0: the first value at once, then one per second.
        // interval ticks on a background scheduler, so observeOn moves delivery to the main
        // thread. time 0 emits only 0.
        return Flowable.interval(0, 1, TimeUnit.SECONDS)
                .take(time + 1)
                .map(aLong -> time - aLong.intValue())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * time秒后发送一次
     */
    public static Flowable<Integer> delay(int time) {
        return Flowable.timer(time, TimeUnit.SECONDS)
                .map(aLong -> time)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
