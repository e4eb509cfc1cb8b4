/*
 * Pairs a presenter that requests one question's analysis by question id and report id with a view
 * that receives the resulting question data.
 */
package com.rentarex.sat.ui.test.analyze;

import com.rentarex.sat.base.BaseView;
import com.rentarex.sat.base.NormalPresenter;
import com.rentarex.sat.data.test.QuestionData;

public interface MeasurementAnalyzeConstruct {

  abstract class Presenter extends NormalPresenter<View> {
    public abstract void analyzeMeasure(String qid, String reportId);
  }

  interface View extends BaseView {

    void showContentData(QuestionData questionData);
  }
}
