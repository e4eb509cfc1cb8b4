/*
 * Fetches the analysis of one question over HTTP and drives the view's loading, content, empty and
 * toast states from the reply.
 */
package com.rentarex.sat.ui.test.analyze;

import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.data.test.QuestionData;
import com.rentarex.sat.http.HttpUtil;

public class MeasurementAnalyzePresenter extends MeasurementAnalyzeConstruct.Presenter {

    @Override
    public void analyzeMeasure(String qid, String reportId) {
        mView.showLoading();

        // reportId must parse as an int; a non-numeric value throws NumberFormatException here,
        // after showLoading and before any request is made.
        HttpUtil.analyzeMeasure(qid, Integer.parseInt(reportId))
                .subscribeWith(new AweSomeSubscriber<ResultBean<QuestionData>>() {

                    @Override
                    public void _onNext(ResultBean<QuestionData> resultBean) {
                        // The loading state ends on any reply; only a success code passes the data
                        // on, and any other code shows the server message as a toast.
                        mView.showContent();
                        if (resultBean.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                            mView.showContentData(resultBean.getData());
                        } else {
                            mView.showToast(resultBean.getMessage());
                        }
                    }

                    @Override
                    public void _onError(final int code, final String msg) {
                        mView.showEmpty("数据加载错误");
                        mView.showToast(msg);
                    }
                });
    }

}
