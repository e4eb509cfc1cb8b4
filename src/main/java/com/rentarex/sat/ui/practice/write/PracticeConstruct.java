/*
 * Defines the contract between the practice screen and its presenter: the presenter loads a
 * question, uploads answers and drives timers, and it reports back through the View callbacks for
 * content, finish, elapsed time and upload success.
 */
package com.rentarex.sat.ui.practice.write;

import android.widget.TextView;

import com.rentarex.sat.base.BaseView;
import com.rentarex.sat.base.NormalPresenter;
import com.rentarex.sat.data.test.QuestionData;

public interface PracticeConstruct {

    interface View extends BaseView {
        void showContentData(QuestionData data);

        void showFinish();

        void showUseTime(long time);

        void showUploadAnswerOk();
    }

    abstract class Presenter extends NormalPresenter<View> {
        public abstract void startPractice(String id, String part, boolean isFirst);

        public abstract void uploadAnswer(String qid, String answer, int time, String part);

        public abstract void countTime(int time, TextView timer);

        public abstract void countDownTime(int time,TextView timer);
    }

}
