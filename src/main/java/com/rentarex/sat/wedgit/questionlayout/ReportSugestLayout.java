package com.rentarex.sat.wedgit.questionlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentarex.sat.R;
import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.data.main.CommonPaperData;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.util.HtmlUtil;

/**
 * 报告 学习建议(按分数推荐的课程)
 **/

public class ReportSugestLayout extends LinearLayout {

    private TextView tvTitle;
    private TextView tvContent;

    public ReportSugestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_report_sugest, this, true);
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
    }

    public void setSugestion(String score) {
        HttpUtil.courseSuggest(score).subscribeWith(new AweSomeSubscriber<ResultBean<CommonPaperData>>() {
            @Override
            public void _onNext(ResultBean<CommonPaperData> resultBean) {
                if (resultBean.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                    tvTitle.setText(resultBean.getData().getName());
                    tvContent.setText(HtmlUtil.stripHtml(resultBean.getData().getDescription()));
                }
            }

            @Override
            public void _onError(int code, String msg) {
            }
        });
    }
}
