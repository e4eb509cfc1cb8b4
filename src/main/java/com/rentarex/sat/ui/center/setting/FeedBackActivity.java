/*
 * Feedback screen with one box for the message and one for a phone number, submitted from the
 * toolbar's right-hand "提交" action. The click sends both texts through HttpUtil.feedback. It then
 * shows either the server's message or the error message as a toast, and the screen stays open
 * either way.
 */
package com.rentarex.sat.ui.center.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseActivity;
import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.http.HttpUtil;

/**
 * 意见反馈
 **/
@Route(path = RouterConfig.ACTIVITY_CENTER_FEEDBACK)
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.et_input_phone)
    EditText etInputPhone;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feedback);
        getToolBar().setTitle("意见反馈");
        getToolBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getToolBar().setRightClickListener2("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty message sends nothing and shows nothing. The phone field may be empty
                // and is sent as it is.
                if (!TextUtils.isEmpty(etInput.getText().toString())) {
                    // No guard against repeat taps, so each tap while text is present sends
                    // another request.
                    HttpUtil.feedback(etInput.getText().toString(), etInputPhone.getText().toString())
                            .subscribeWith(new AweSomeSubscriber<ResultBean>() {
                                @Override
                                public void _onNext(ResultBean resultBean) {
                                    showToast(resultBean.getMessage());
                                }

                                @Override
                                public void _onError(int code, String message) {
                                    showToast(message);
                                }
                            });
                }
            }
        });
    }
}
