/*
 * Declares the report screen's contract: a presenter that fetches a report by record id, and a
 * view that renders the returned report data.
 */
package com.rentarex.sat.ui.test.report;

import com.rentarex.sat.base.BaseView;
import com.rentarex.sat.base.NormalPresenter;
import com.rentarex.sat.data.test.ReportAnalyzeData;

public interface MeasureReportConstruct {
    abstract class Presenter extends NormalPresenter<View> {
        public abstract void reportMeasure(String recordId, boolean showLoading);
    }

    interface View extends BaseView {
        void showContentData(ReportAnalyzeData data);
    }
}
