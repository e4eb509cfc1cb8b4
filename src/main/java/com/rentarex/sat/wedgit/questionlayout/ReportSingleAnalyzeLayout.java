package com.rentarex.sat.wedgit.questionlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentarex.sat.R;
import com.rentarex.sat.data.practice.PracticeResultData;
import com.rentarex.sat.data.test.ReportAnalyzeData;
import com.rentarex.sat.ui.test.word.AnswerItemUtil;
import com.rentarex.sat.wedgit.questionlayout.adapter.ReportAnalyzeAdapter;

/**
 * 报告 每个部分的答题情况
 **/

public class ReportSingleAnalyzeLayout extends LinearLayout {

    private ReportAnalyzeAdapter mAdapter;

    public ReportSingleAnalyzeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_report_single_analyze, this, true);
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setNestedScrollingEnabled(false);
        mAdapter = new ReportAnalyzeAdapter(R.layout.layout_measurement_report_analyze_item);
        rvList.setAdapter(mAdapter);
    }

    /**
     * 测评报告
     */
    public void setData(ReportAnalyzeData data) {
        mAdapter.setNewData(AnswerItemUtil.coverReportAnalyzeItemData_2(data));
    }

    /**
     * 练习结果
     */
    public void setPracticeData(PracticeResultData data) {
        mAdapter.setNewData(AnswerItemUtil.coverReportAnalyzeItemData_2(data));
    }
}
