/*
 * Runs a measurement session: startMeasure loads the first content by id, and nextMeasure uploads
 * an answer and then shows the next content or finishes. countTime ticks once per second to report
 * elapsed and remaining time. Request failures surface as toasts.
 */
package com.rentarex.sat.ui.test.word;

import android.widget.TextView;

import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.data.test.MeasureContentData;
import com.rentarex.sat.data.test.UploadAnswerParams;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.util.DateUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class MeasurePresenter extends MeasureConstruct.Presenter {
    @Override
    public void startMeasure(String id) {
        HttpUtil.startMeasure(id).subscribeWith(new AweSomeSubscriber<ResultBean<MeasureContentData>>() {
            @Override
            public void _onNext(ResultBean<MeasureContentData> data) {
                // A non-success code is ignored here, so the view gets neither content nor a
                // message.
                if (data.getCode() == Constant.CODE_SUCCESS_REQUEST)
                    mView.showContentData(data.getData());
            }

            @Override
            public void _onError(int code, String msg) {
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void nextMeasure(UploadAnswerParams params) {
        HttpUtil.nextMeasure(params).subscribeWith(new AweSomeSubscriber<ResultBean<MeasureContentData>>() {
            @Override
            public void _onNext(ResultBean<MeasureContentData> data) {
                // Any non-success reply to an answer upload is treated as the end of the
                // measurement and shows the finish state.
                if (data.getCode() == Constant.CODE_SUCCESS_REQUEST)
                    mView.showContentData(data.getData());
                else {
                    mView.showFinish();
                }
            }

            @Override
            public void _onError(int code, String msg) {
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void countTime(final int countTime, final TextView textView) {
        // Emits 0 at once, then 1, 2 and so on each second on the io scheduler, delivered on the
        // main thread. It never completes by itself, so it runs until disposed.
        Disposable disposable = Flowable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new AweSomeSubscriber<Long>() {
            @Override
            public void _onNext(Long number) {
                mView.showUseTime(number);
                // With countTime 600, tick 5 reports 5 used and 595 left, and the TextView shows
                // DateUtil's text for 595 seconds. Past countTime the remaining value goes
                // negative.
                mView.showRemindTime(countTime - number);
                textView.setText(DateUtil.getTimeStrBySecond((int) (countTime - number)));
            }

            @Override
            public void _onError(int code, String msg) {
                mView.showToast(code + msg);
            }
        });
        // This is the only handle kept on the timer, so disposing mCompositeDisposable is what
        // stops it.
        mCompositeDisposable.add(disposable);
    }
}
