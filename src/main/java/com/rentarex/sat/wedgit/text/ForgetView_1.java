package com.rentarex.sat.wedgit.text;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentarex.sat.R;
import com.rentarex.sat.util.RegexUtils;

/**
 * 忘记密码 第一步：填写手机号或邮箱
 */
public class ForgetView_1 extends LinearLayout {

    private EditText etInput;
    private onNextListener nextListener;

    public ForgetView_1(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_forget, this, true);
        ((TextView) findViewById(R.id.tv_tip)).setText("请输入注册时使用的手机号或邮箱");
        etInput = findViewById(R.id.et_input);
        etInput.setHint("手机号或邮箱");
        final Button btNext = findViewById(R.id.bt_next);
        btNext.setEnabled(false);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btNext.setEnabled(RegexUtils.isMobileExact(s) || RegexUtils.isEmail(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nextListener != null) {
                    nextListener.onNext(etInput.getText().toString());
                }
            }
        });
    }

    public void setPhoneOrEmail(String phoneOrEmail) {
        etInput.setText(phoneOrEmail);
    }

    public void setNextListener(onNextListener nextListener) {
        this.nextListener = nextListener;
    }

    public interface onNextListener {
        void onNext(String phoneOrEmail);
    }
}
