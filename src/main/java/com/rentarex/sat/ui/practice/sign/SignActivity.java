/*
 * Shows the daily check-in screen: on creation it asks the presenter for the sign-in history,
 * marks those days on the calendar and shows their count, then asks the presenter to sign in for
 * today. The presenter answers through showHistory and showOk. History must arrive before the sign
 * request is sent, and the count kept in day is shared by the two callbacks.
 */
package com.rentarex.sat.ui.practice.sign;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseActivity;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.sign.SignData;
import com.rentarex.sat.util.SizeUtils;
import com.rentarex.sat.util.StatusBarUtils;
import com.rentarex.sat.wedgit.base.BaseTipPop;
import com.rentarex.sat.wedgit.calendarview.CalendarView;

import java.util.List;

@Route(path = RouterConfig.ACTIVITY_PRACTICE_SIGN, name = "打卡", extras = Constant.NEED_LOGIN)
public class SignActivity extends BaseActivity implements SignConstruct.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_days_dec)
    TextView tvDaysDec;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.calendar)
    CalendarView calendar;
    @BindView(R.id.iv_help)
    ImageView ivHelp;

    private BaseTipPop tipPop;

    private SignPresenter presenter;
    /**
     * Number of history entries last received; it stays at its previous value, 0 at first, when
     * the history list comes back null, and showOk displays it plus one.
     */
    private int day;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setFullScreen();
        setNeedToolBar(false);
        setContentView(R.layout.activity_practice_sign);
        // Left padding is 16dp converted to pixels, while the top is the status bar height plus 16
        // pixels, keeping the back and help icons below the status bar in this full-screen layout.
        ivBack.setPadding(SizeUtils.dp2px(16), StatusBarUtils.getStatusBarHeight(this) + 16, 0, 0);
        ivHelp.setPadding(SizeUtils.dp2px(16), StatusBarUtils.getStatusBarHeight(this) + 16, 0, 0);
        presenter = new SignPresenter();
        setPresenter(presenter);

        setLlSign();
        // This call starts the chain, because showHistory is the only place that sends the sign
        // request.
        presenter.history();//历史记录

    }

    private void setLlSign() {
        calendar.setOnSelectListener(new CalendarView.OnSelectListener() {
            @Override
            public void onSelected() {
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_sign, R.id.iv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_sign:
                break;
            case R.id.iv_help:
                // Builds a fresh tip popup on each tap, unlike showOk, which reuses tipPop once it
                // exists.
                new BaseTipPop(this).setTipText("坚持学习每日打卡即可获得雷豆\n还有随机雷豆大礼包获得")
                        .setShare("2")
                        .setAutoDismiss(true).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void showOk() {
        calendar.updateView();
        if (tipPop == null) {
            tipPop = new BaseTipPop(this);
        }
        // Adds today's sign-in to the history count: 5 past entries show 5 at first, then 6 after
        // a successful sign.
        tvDays.setText(String.format("%d天", day + 1));
        tipPop.setTipText("打卡成功")
                .setAutoDismiss(true)
                .show();
        calendar.updateView();

    }

    @Override
    public void showHistory(List<SignData> data) {
        if (data != null) {
            day = data.size();
        }
        tvDays.setText(String.format("%d天", day));
        if (data != null && data.size() > 0) {
            calendar.markDay(data);
        }
        // The sign request is sent only after history has been shown, so a failed or unsuccessful
        // history call never reaches showOk.
        presenter.toSign("1");//申请打卡
    }
}
