/*
 * Binds one practice record row: its date, title, progress, and a button whose look and action
 * depend on whether every question is done. A finished record routes to the result page. An
 * unfinished one calls practiceContinue first, then opens either the result page or the question
 * page from the returned start id. major is passed along on every route and request.
 */
package com.rentarex.sat.ui.center.practicerecord;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentarex.sat.R;
import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.data.practice.PracticeReocrdData;
import com.rentarex.sat.data.practice.WholeStartData;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.util.DateUtil;
import com.rentarex.sat.wedgit.load.XToast;

public class PracticeRecordAdapter extends BaseQuickAdapter<PracticeReocrdData, BaseViewHolder> {
    /**
     * Supplied by the creator and sent unchanged as "major" or "part" in routes and requests.
     */
    private String major;

    public PracticeRecordAdapter(int layoutResId, String major) {
        super(layoutResId);
        this.major = major;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final PracticeReocrdData result) {
        // The literal "false" means no time, shown as blank. Otherwise the value is seconds,
        // multiplied by 1000 for milliseconds.
        if (!result.getTime().equals("false"))
            baseViewHolder.setText(R.id.tv_time, DateUtil.formatDate(Long.parseLong(result.getTime()) * 1000, DateUtil.YYYY_MM_dd_2));
        else
            baseViewHolder.setText(R.id.tv_time, "");
        baseViewHolder.setText(R.id.tv_title, result.getName());
        // Clamps completed to the total and writes it back to the item, so the click check below
        // sees the same numbers. For example, 12 done of 10 becomes 10 of 10.
        if (result.getIsComplete() > result.getCount()) {
            result.setIsComplete(result.getCount());
        }
        baseViewHolder.setText(R.id.tv_progress, String.format("共%d题 ，完成%d题", result.getCount(), result.getIsComplete()));
        // Equality marks the record as finished. A record with 0 questions and 0 done also counts
        // as finished.
        if (result.getCount() == result.getIsComplete()) {
            baseViewHolder.setBackgroundRes(R.id.tv_restart, 0);
            baseViewHolder.setTextColor(R.id.tv_restart, Color.parseColor("#3A7BF0"));
            baseViewHolder.setText(R.id.tv_restart, "查看结果");
        } else {
            baseViewHolder.setBackgroundRes(R.id.tv_restart, R.drawable.shape_bg_ov_blue);
            baseViewHolder.setTextColor(R.id.tv_restart, Color.parseColor("#ffffff"));
            baseViewHolder.setText(R.id.tv_restart, "继续做题");
        }
        // The listener is replaced on each bind, so a reused row acts on its current item.
        baseViewHolder.getView(R.id.tv_restart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeats the finished check at click time, using the clamped count.
                if (result.getCount() == result.getIsComplete())
                    ARouter.getInstance().build(RouterConfig.ACTIVITY_PRACTICE_RESULT).withString("id", result.getTpId()).withString("major", major).withString("remark", result.getRemark()).navigation();
                else {
                    HttpUtil.practiceContinue(result.getTpId(), major, result.getRemark()).subscribeWith(new AweSomeSubscriber<ResultBean<WholeStartData>>() {

                        @Override
                        public void _onNext(ResultBean<WholeStartData> bean) {
                            // Responses with any other code are ignored without feedback.
                            if (bean.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                                // An empty or null start id leads to the result page, not to a new
                                // question session.
                                if (TextUtils.isEmpty(bean.getData().getStartId())) {
                                    ARouter.getInstance().build(RouterConfig.ACTIVITY_PRACTICE_RESULT)
                                            .withString("id", result.getTpId()).withString("major", major)
                                            .withString("remark", result.getRemark()).navigation();
                                } else {
                                    // The time extra is 10800 minus the returned times. For
                                    // example, times 600 gives 10200.
                                    ARouter.getInstance().build(RouterConfig.ACTIVITY_PRACTICE_WRITE_QUESTION)
                                            .withString("id", bean.getData().getStartId())
                                            .withInt("time", 10800 - bean.getData().getTimes())
                                            .withString("part", major).navigation();
                                }
                            }
                        }

                        @Override
                        public void _onError(int code, String message) {
                            // Shows the error message from the failed request as a toast.
                            XToast.show(message);
                        }
                    });
                }
            }
        });
    }
}
