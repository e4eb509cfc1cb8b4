/*
 * Fetches one measurement report over HTTP and moves the view through its states. Loading is shown
 * first only if the caller asks for it, then content, and then either the report data or an empty
 * state. A failed request shows the error state instead.
 */
package com.rentarex.sat.ui.test.report;

import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.data.test.ReportAnalyzeData;
import com.rentarex.sat.http.HttpUtil;

public class MeasureReportPresenter extends MeasureReportConstruct.Presenter {
    @Override
    public void reportMeasure(String recordId, boolean showLoading) {
        if (showLoading)
            mView.showLoading();
        HttpUtil.reportMeasure(recordId).subscribeWith(new AweSomeSubscriber<ResultBean<ReportAnalyzeData>>() {
            @Override
            public void _onNext(ResultBean<ReportAnalyzeData> data) {
                // Content state is entered for every reply, even one with a non-success code,
                // which then goes on to showEmpty.
                mView.showContent();
                if (data.getCode() == Constant.CODE_SUCCESS_REQUEST)
                    mView.showContentData(data.getData());
                else
                    mView.showEmpty();
            }

            @Override
            public void _onError(int code, String msg) {
                mView.showError();
            }
        });
    }
}
