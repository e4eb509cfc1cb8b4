package com.rentarex.sat.wedgit.questionlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentarex.sat.R;
import com.rentarex.sat.data.test.ReportLevelData;
import com.rentarex.sat.wedgit.questionlayout.adapter.ReportGradeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 测评成绩:分数,正确率,所在的等级
 */
public class ReportGradeLayout extends LinearLayout {
    private TextView tvGrade;
    private TextView tvRate;
    private ReportGradeAdapter reportGradeAdapter;

    public ReportGradeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_report_grade, this, true);
        tvGrade = findViewById(R.id.tv_score);
        tvRate = findViewById(R.id.tv_rate);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        reportGradeAdapter = new ReportGradeAdapter(R.layout.layout_report_grade_item, getLevels());
        rvList.setAdapter(reportGradeAdapter);
    }

    //满分120分,85分及以上可以升级测评
    private List<ReportLevelData> getLevels() {
        List<ReportLevelData> levels = new ArrayList<>();
        levels.add(new ReportLevelData("0-59", "基础", "3000", "掌握基础词汇和语法"));
        levels.add(new ReportLevelData("60-84", "进阶", "5000", "能读懂一般的文章"));
        levels.add(new ReportLevelData("85-120", "冲刺", "8000", "可以升级测评"));
        return levels;
    }

    public void setGrade(String grade) {
        tvGrade.setText(grade);
        int score = Integer.parseInt(grade);
        reportGradeAdapter.setSelectedItem(score >= 85 ? 2 : score >= 60 ? 1 : 0);
    }

    /**
     * @param win  击败了百分之多少的同学
     * @param rate 正确率
     */
    public void setGradeRate(int win, String rate) {
        tvRate.setText(String.format("正确率%s，击败了%d%%的同学", rate, win));
    }
}
