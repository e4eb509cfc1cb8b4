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
import com.rentarex.sat.util.RegexUtils;

/**
 * 忘记密码 第三步：设置新密码
 */
public class ForgetView_3 extends LinearLayout {

    private EditText etInput;
    private onNextListener nextListener;

    public ForgetView_3(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_forget, this, true);
        ((TextView) findViewById(R.id.tv_tip)).setText("请设置6-20位的新密码");
        etInput = findViewById(R.id.et_input);
        etInput.setHint("新密码");
        etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        final Button btNext = findViewById(R.id.bt_next);
        btNext.setText("完成");
        btNext.setEnabled(false);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btNext.setEnabled(RegexUtils.isUsername(s));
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

    public void setNextListener(onNextListener nextListener) {
        this.nextListener = nextListener;
    }

    public interface onNextListener {
        void onNext(String psw);
    }
}
