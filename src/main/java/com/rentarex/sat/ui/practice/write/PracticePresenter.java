/*
 * Loads a practice question and uploads answers through HttpUtil, passing the results to the
 * attached View, and runs one-second tickers that write a formatted time into a TextView. Network
 * callbacks and timer ticks all reach the view through mView, so a view must be attached before
 * any method is called. Timer subscriptions are added to mCompositeDisposable, so they are
 * disposed along with the presenter's other subscriptions.
 */
package com.rentarex.sat.ui.practice.write;

import android.widget.TextView;

import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.data.test.QuestionData;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.util.DateUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PracticePresenter extends PracticeConstruct.Presenter {

    @Override
    public void startPractice(String id, String part, boolean isFirst) {
        // Only the first load shows the loading state, and later reloads replace the content
        // without it.
        if (isFirst) {
            mView.showLoading();
        }
        Flowable<ResultBean<QuestionData>> flowable = HttpUtil.practiceQuestion(id, part);
        flowable.subscribeWith(new AweSomeSubscriber<ResultBean<QuestionData>>() {
            @Override
            public void _onNext(ResultBean<QuestionData> data) {
                // Content is shown on any response, but data is passed on only when the code
                // equals CODE_SUCCESS_REQUEST, so a failure code never reaches showContentData.
                mView.showContent();
                if (data.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                    mView.showContentData(data.getData());
                }

            }

            @Override
            public void _onError(int code, String message) {
                mView.showError();
            }
        });
    }

    @Override
    public void uploadAnswer(String qid, String answer, int time, String part) {
        HttpUtil.practiceAnswer(qid, answer, time, part).subscribeWith(new AweSomeSubscriber<ResultBean>() {
            @Override
            public void _onNext(ResultBean bean) {
                // A non-success code shows the server message as a toast instead of calling the
                // success callback.
                if (bean.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                    mView.showUploadAnswerOk();
                } else {
                    mView.showToast(bean.getMessage());
                }
            }

            @Override
            public void _onError(int code, String message) {
                mView.showToast(message);
            }
        });
    }

    @Override
    public void countTime(int time, TextView timer) {
        // interval(0, 1s) emits 0 at once and then 1, 2 and so on. With time = 90, the first ticks
        // report 90, 91 and 92 seconds, so the counter continues from an earlier total.
        Disposable disposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AweSomeSubscriber<Long>() {
                    @Override
                    public void _onNext(Long aLong) {
                        mView.showUseTime(time + aLong);
                        timer.setText(DateUtil.getTimeStrBySecond(time + aLong));
                    }

                    @Override
                    public void _onError(int code, String message) {
                        mView.showToast(code + message);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void countDownTime(int time, TextView timer) {
        // Counts down from time: with time = 10, tick 3 shows 7 in the TextView, while showUseTime
        // receives the elapsed 3 rather than the remaining value.
        Disposable disposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AweSomeSubscriber<Long>() {
                    @Override
                    public void _onNext(Long aLong) {
                        mView.showUseTime(aLong);
                        timer.setText(DateUtil.getTimeStrBySecond(time - aLong));
                    }

                    @Override
                    public void _onError(int code, String message) {
                        mView.showToast(code + message);
                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
