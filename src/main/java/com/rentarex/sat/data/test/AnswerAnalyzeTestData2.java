/*
 * Groups answer-card cells under one report id and title, all fixed by the constructor. The given
 * list reference is stored as is, so later changes to that list show through getData.
 */
package com.rentarex.sat.data.test;

import java.util.List;

//答题卡的一组
public class AnswerAnalyzeTestData2 {
    private String reportId;
    private String title;
    private List<AnswerAnalyzeData> data;

    public AnswerAnalyzeTestData2(String reportId, String title, List<AnswerAnalyzeData> data) {
        this.reportId = reportId;
        this.title = title;
        this.data = data;
    }

    public String getReportId() {
        return reportId;
    }

    public String getTitle() {
        return title;
    }

    public List<AnswerAnalyzeData> getData() {
        return data;
    }
}
