/*
 * Sends the check-in and history requests through HttpUtil and forwards results to the attached
 * view. A history list goes to showHistory and a successful sign goes to showOk, while request
 * errors become toasts.
 */
package com.rentarex.sat.ui.practice.sign;

import com.socks.library.KLog;
import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.data.sign.SignData;
import com.rentarex.sat.http.HttpUtil;

import java.util.List;

public class SignPresenter extends SignConstruct.Presenter {
    @Override
    public void toSign(String dayType) {
        HttpUtil.daySign(dayType, 0).subscribeWith(new AweSomeSubscriber<ResultBean>() {

            @Override
            public void _onNext(ResultBean data) {
                // Only a code of exactly 1 counts as signed; any other code is dropped silently.
                if (data.getCode() == 1) {
                    mView.showOk();
                }
            }

            @Override
            public void _onError(int code, String msg) {
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void history() {
        HttpUtil.historySign().subscribeWith(new AweSomeSubscriber<ResultBean<List<SignData>>>() {

            @Override
            public void _onNext(ResultBean<List<SignData>> data) {
                if (data.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                    mView.showHistory(data.getData());
                } else {
                    // A history reply with a non-success code is only logged, so showHistory is
                    // skipped, and so is the sign request it would send.
                    KLog.d(data.getMessage());
                }

            }

            @Override
            public void _onError(int code, String msg) {
                mView.showToast(msg);
            }
        });
    }
}
