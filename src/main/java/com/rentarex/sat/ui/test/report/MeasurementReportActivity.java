/*
 * Screen that loads one measurement report, addressed by the routed id, and fills three report
 * widgets from it: grade, per-section analysis and suggestion. During onCreateActivity it creates
 * and registers its own presenter, then starts the request with loading shown. The presenter calls
 * back into showContentData when the report arrives. Leaving the screen may post a refresh event
 * before closing.
 */
package com.rentarex.sat.ui.test.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseActivity;
import com.rentarex.sat.base.rx.RxBus;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.test.ReportAnalyzeData;
import com.rentarex.sat.event.RefreshTestEvent;
import com.rentarex.sat.wedgit.questionlayout.ReportGradeLayout;
import com.rentarex.sat.wedgit.questionlayout.ReportSingleAnalyzeLayout;
import com.rentarex.sat.wedgit.questionlayout.ReportSugestLayout;

@Route(path = RouterConfig.ACTIVITY_MEASURE_REPORT, name = "测试报告", extras = Constant.NEED_LOGIN)
public class MeasurementReportActivity extends BaseActivity implements MeasureReportConstruct.View {


    @Autowired
    String id;

    @BindView(R.id.gradeLayout)
    ReportGradeLayout gradeLayout;

    @BindView(R.id.analyzeLayout)
    ReportSingleAnalyzeLayout analyzeLayout;

    @BindView(R.id.sugestLayout)
    ReportSugestLayout sugestLayout;
    private MeasureReportPresenter reportPresenter;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setNeedLoading(true);
        setContentView(R.layout.activity_measurement_report);
        getToolBar().setTitle("测评报告");
        getToolBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        reportPresenter = new MeasureReportPresenter();
        setPresenter(reportPresenter);
        reportPresenter.reportMeasure(id, true);
    }

    @Override
    public void showContentData(ReportAnalyzeData data) {

        // The same score string feeds both the grade text and the suggestion widget below.
        gradeLayout.setGrade(data.getScore().getScore());
        // The score arrives as a string and is scaled against 120, so "90" gives 90*100/120 =
        // 75.00, shown as "75.00%". A non-numeric score makes parseFloat throw
        // NumberFormatException.
        String rate = String.format("%.2f", Float.parseFloat(data.getScore().getScore()) * 100 / 120f);
        gradeLayout.setGradeRate(data.getWin(), rate+"%");

        analyzeLayout.setData(data);

        sugestLayout.setSugestion(data.getScore().getScore());
    }

    @Override
    public void onBackPressed() {
        // An empty or null id posts RefreshTestEvent(true) on the RxBus before closing; when an id
        // is present the screen just closes.
        if (TextUtils.isEmpty(id))
            RxBus.getDefault().post(new RefreshTestEvent(true));
        close();
    }
}
