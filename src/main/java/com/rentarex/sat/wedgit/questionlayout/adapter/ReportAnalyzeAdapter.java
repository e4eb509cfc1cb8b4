/*
 * Shows a report as one row per section. Each row is numbered by its position, shows the section
 * title, and holds a nested five-column grid of question cells built by ReportAnalyzeItemAdapter.
 * Tapping a cell opens a screen through ARouter. A cell with an empty remark opens a review screen
 * chosen from the section title, passing the question id, report id and title. A cell with a
 * remark opens the practice analysis screen with its id and remark.
 */
package com.rentarex.sat.wedgit.questionlayout.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentarex.sat.R;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.test.AnswerAnalyzeData;
import com.rentarex.sat.data.test.AnswerAnalyzeTestData2;

public class ReportAnalyzeAdapter extends BaseQuickAdapter<AnswerAnalyzeTestData2,BaseViewHolder>{

    private RecyclerView recyclerView;
    private String reportId;

    public ReportAnalyzeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AnswerAnalyzeTestData2 item) {

        // These fields are overwritten on every bind and end up holding only the last bound row's
        // values; the click listener reads the captured item instead.
        reportId = item.getReportId();
        recyclerView=helper.getView(R.id.rv_list);

        // Adapter positions start at zero, so the first row shows 1.
        helper.setText(R.id.tv_sort_num, String.valueOf(helper.getAdapterPosition()+1));
        helper.setText(R.id.tv_grade, item.getTitle());


        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(),5));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Each bind creates a fresh child adapter and listener, so a recycled row always shows and
        // routes the item currently being bound.
        final ReportAnalyzeItemAdapter mAdapter=new ReportAnalyzeItemAdapter(R.layout.layout_measurement_report_analyze_item_2);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast depends on the child adapter holding AnswerAnalyzeData items.
                AnswerAnalyzeData indexData = (AnswerAnalyzeData) adapter.getData().get(position);

                if (TextUtils.isEmpty(indexData.getRemark())){
                    // The title match is case-sensitive and checks "Math" first. A title
                    // containing both words goes to the math screen; a title containing neither
                    // keeps the generic review path.
                    String path=RouterConfig.ACTIVITY_MEASURE_REVIEW;
                    if (item.getTitle().contains("Math")){
                        path = RouterConfig.ACTIVITY_MEASURE_REVIEW_MATH;
                    }else if (item.getTitle().contains("Reading")){
                        path = RouterConfig.ACTIVITY_MEASURE_REVIEW_READ;
                    }
                    // The qid extra falls back to the cell's id when its qid is empty.
                    ARouter.getInstance().build(path).
                            withString("qid", TextUtils.isEmpty(indexData.getQid()) ? indexData.getId():indexData.getQid()).
                            withString("reportId", item.getReportId()).withString("title",item.getTitle()).
                            navigation();
                }else {
                    ARouter.getInstance().build(RouterConfig.ACTIVITY_PRACTICE_ANALYZE).
                            withString("id", indexData.getQid()).
                            withString("remark", indexData.getRemark()).
                            navigation();
                }

            }
        });

        mAdapter.setNewData(item.getData());

    }
}
