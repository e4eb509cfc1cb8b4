package com.rentarex.sat.wedgit.text;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentarex.sat.R;

/**
 * 忘记密码 第二步：填写收到的6位验证码
 */
public class ForgetView_2 extends LinearLayout {

    private TextView tvTip;
    private EditText etInput;
    private onNextListener nextListener;

    public ForgetView_2(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_forget, this, true);
        tvTip = findViewById(R.id.tv_tip);
        etInput = findViewById(R.id.et_input);
        etInput.setHint("验证码");
        etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        final Button btNext = findViewById(R.id.bt_next);
        btNext.setEnabled(false);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btNext.setEnabled(s.length() == 6);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nextListener != null) {
                    nextListener.onNextTwo(etInput.getText().toString());
                }
            }
        });
    }

    /**
     * 显示验证码发送到的手机号或邮箱
     */
    public void setPhoneOrEmail(String phoneOrEmail) {
        tvTip.setText(String.format("验证码已发送至%s", phoneOrEmail));
    }

    public void setNextListener(onNextListener nextListener) {
        this.nextListener = nextListener;
    }

    public interface onNextListener {
        void onNextTwo(String code);
    }
}
