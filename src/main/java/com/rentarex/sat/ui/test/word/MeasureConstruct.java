/*
 * Contract for the timed measurement screen. The presenter starts a measurement, submits each
 * answer to fetch the next content, and runs a countdown onto a TextView. The view shows content,
 * the finish state, and used and remaining seconds.
 */
package com.rentarex.sat.ui.test.word;

import android.widget.TextView;

import com.rentarex.sat.base.BaseView;
import com.rentarex.sat.base.NormalPresenter;
import com.rentarex.sat.data.test.MeasureContentData;
import com.rentarex.sat.data.test.UploadAnswerParams;

public interface MeasureConstruct {
    abstract class Presenter extends NormalPresenter<View> {
        public abstract void startMeasure(String id);

        public abstract void nextMeasure(UploadAnswerParams params);

        public abstract void countTime(int totalTime, TextView textView);

    }

    interface View extends BaseView {
        void showContentData(MeasureContentData data);

        void showFinish();

        void showUseTime(long time);

        void showRemindTime(long time);

    }
}
