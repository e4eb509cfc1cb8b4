/*
 * Result screen view for a finished test: it shows the user's avatar and name, fetches the report
 * for a given id, and fills the score panel and the per-section progress bars. setReportId starts
 * the request. On success, setData parses the score before calling setSingleReportLayout, which
 * uses that score to choose the next test id. The start button passes testId to the measure tip
 * screen, so testId is null until a report has loaded. Share handling is delegated to whatever
 * listener the host passes to setShareListener.
 */
package com.rentarex.sat.wedgit.testlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rentarex.sat.R;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.data.test.ReportAnalyzeData;
import com.rentarex.sat.data.user.UserData;
import com.rentarex.sat.http.HeadUrlUtil;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.util.img.GlideUtils;
import com.rentarex.sat.wedgit.imgview.CircleImageView;
import com.rentarex.sat.wedgit.load.XToast;
import com.rentarex.sat.wedgit.questionlayout.ReportGradeLayout;
import com.rentarex.sat.wedgit.questionlayout.SingleReportLayout;

public class TestSecondLayout extends LinearLayout {
    /**
     * Scores at or above this move the next test one level up.
     */
    private final int UPGRADE_SCORE = 85;  //测评升级标准 大于等于 85  为标准
    /**
     * Test-type ids matched against the report's tpId as strings in setSingleReportLayout; the
     * upgrade chain goes from 15 to 16 to 17.
     */
    private final String L = "15";
    private final String M = "16";
    private final String H = "17";
    private int score;  //测评成绩
    private String reportId; //测评ID
    private String testId;  //测评类型
    private View view;
    private CircleImageView circleImageView;
    private TextView tvUserName;
    private TextView tvTestLevel;
    private ImageView ivShare;
    private ReportGradeLayout reportGradeLayout;
    private SingleReportLayout singleReportLayout;
    private Button tvStart;
    private UserData userData;


    public TestSecondLayout(Context context) {
        this(context, null);
    }

    public TestSecondLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TestSecondLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        view = LayoutInflater.from(context).inflate(R.layout.fragment_test_second, this, true);
        circleImageView = view.findViewById(R.id.iv_head);
        tvUserName = view.findViewById(R.id.tv_name);
        tvTestLevel = view.findViewById(R.id.tv_time);
        ivShare = view.findViewById(R.id.iv_share);
        reportGradeLayout = view.findViewById(R.id.reportGradeLayout);
        singleReportLayout = view.findViewById(R.id.singleReportLayout);
        tvStart = view.findViewById(R.id.tv_start);
        tvStart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //测评升级
                ARouter.getInstance().build(RouterConfig.ACTIVITY_MEASURE_TIP)
                        .withString("testId", testId).navigation();

            }
        });
    }

    /**
     * 设置reportID  即进入直接请求数据
     *
     * @param reportId
     */
    public void setReportId(String reportId) {
        this.reportId = reportId;
        // The request starts as soon as the id is set. On success the report data goes to setData;
        // on error only a toast with the server message is shown and the previous contents stay.
        HttpUtil.reportMeasure(reportId).subscribeWith(new AweSomeSubscriber<ResultBean<ReportAnalyzeData>>() {
            @Override
            public void _onNext(ResultBean<ReportAnalyzeData> reportAnalyzeDataResultBean) {
                setData(reportAnalyzeDataResultBean.getData());
            }

            @Override
            public void _onError(int code, String msg) {
                XToast.show(msg);
            }

        });

    }

    /**
     * 外部分享
     *
     * @param onClickListener
     */
    public void setShareListener(final OnClickListener onClickListener) {
        ivShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host's listener must be non-null when the icon is tapped, since it is called
                // directly.
                onClickListener.onClick(v);
            }
        });
    }

    /**
     * 设置用户数据
     *
     * @param userData
     */
    public void setUserData(UserData userData) {
        this.userData = userData;
        GlideUtils.loadHeadImage(circleImageView.getContext(), HeadUrlUtil.SATURL + userData.getImage(), circleImageView, null);
        tvUserName.setText(userData.getNickname());
    }

    /**
     * 设置成绩数据
     *
     * @param data
     */
    private void setData(ReportAnalyzeData data) {
        // The score text must parse as a whole number here. It is stored before
        // setSingleReportLayout reads it.
        score = Integer.parseInt(data.getScore().getScore());
        //成绩板块
        reportGradeLayout.setGrade(data.getScore().getScore());
        // Percentage of a maximum of 120, formatted with two decimals; e.g. a score of 90 gives 90
        // * 100 / 120 = 75.00.
        String rate = String.format("%.2f",Float.parseFloat(data.getScore().getScore()) * 100 / Float.valueOf(120));

        reportGradeLayout.setGradeRate(data.getWin(), rate + "%");
        setSingleReportLayout(data.getReport());
    }

    /**
     * 设置测评建议
     *
     * @param reportBean
     */
    private void setSingleReportLayout(ReportAnalyzeData.ReportBean reportBean) {
        // With a score of 85 or more, tpId 15 becomes 16 and 16 becomes 17. A tpId of 17 or any
        // other id, and any lower score, keeps the same tpId.
        if (score >= UPGRADE_SCORE) {
            //测试升级
            if (reportBean.getTpId().equals(L)){
                testId = M;
            }else if (reportBean.getTpId().equals(M)){
                testId = H;
            }else
                testId = reportBean.getTpId();
        } else {
            testId = reportBean.getTpId();
        }
        tvTestLevel.setText(String.format("您本次测评卷为%s", reportBean.getPart()));

        // Each section total is errors plus correct answers, so a bar shows the correct share of
        // that section; e.g. 30 correct and 10 math errors give 30 / 40 * 100 = 75.
        float sumMath = Float.valueOf(reportBean.getMatherror()) + Float.valueOf(reportBean.getMathnum());
        float sumRead = Float.valueOf(reportBean.getReaderror()) + Float.valueOf(reportBean.getReadnum());
        float sumwriting = Float.valueOf(reportBean.getWriteerror()) + Float.valueOf(reportBean.getWritenum());

        //设置具体版块
        singleReportLayout.setPbMath((int) (Float.valueOf(reportBean.getMathnum()) / sumMath * 100));
        // Values are truncated by the int cast. If a section has no answers the division is 0 / 0,
        // which gives NaN and casts to 0.
        singleReportLayout.setPbReading((int) (Float.valueOf(reportBean.getReadnum()) / sumRead * 100));
        // Vocabulary uses a fixed total of 10 rather than an error count; e.g. a jumpnum of 7
        // gives 70, and values above 10 give more than 100.
        singleReportLayout.setPbVocabulary((int) (Float.valueOf(reportBean.getJumpnum()) / 10 * 100));
        singleReportLayout.setPbWriting((int) (Float.valueOf(reportBean.getWritenum()) / sumwriting * 100));

    }
}
