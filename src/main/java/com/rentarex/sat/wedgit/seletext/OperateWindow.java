package com.rentarex.sat.wedgit.seletext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rentarex.sat.R;
import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.data.center.FanYiData;
import com.rentarex.sat.http.HttpUtil;

/**
 * 显示单词翻译的弹窗
 */
public class OperateWindow extends PopupWindow {

    private TextView tvContent;

    public OperateWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_operate_window, null);
        tvContent = view.findViewById(R.id.tv_content);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 设置要翻译的单词,查询翻译
     */
    public void setText(final String word) {
        tvContent.setText(word);
        HttpUtil.youDaoFanYi(word).subscribeWith(new AweSomeSubscriber<ResultBean<FanYiData>>() {
            @Override
            public void _onNext(ResultBean<FanYiData> resultBean) {
                if (resultBean.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                    tvContent.setText(word + "\n" + TextUtils.join("\n", resultBean.getData().getExplains()));
                } else {
                    tvContent.setText(word + "\n" + resultBean.getMessage());
                }
            }

            @Override
            public void _onError(int code, String msg) {
            }
        });
    }

    /**
     * 显示在选中文字的下方
     */
    public void show(View view, int y) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, location[1] + y);
    }
}
