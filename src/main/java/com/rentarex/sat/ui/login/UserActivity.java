/*
 * Shows the user agreement or the privacy policy as static text. show() is the entry point: it
 * puts the type constant into the intent, and onCreateActivity reads it back to pick both the
 * toolbar title and the string resource.
 */
package com.rentarex.sat.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseActivity;

/**
 * 用户协议和隐私协议
 */
public class UserActivity extends BaseActivity {

    public static final int TYPE_PRO_USER = 1;  //用户协议
    public static final int TYPE_PRO_PRA = 2;   //隐私协议
    private static final String KEY_TYPE = "type";

    public static void show(Context context, int type) {
        Intent intent = new Intent(context, UserActivity.class);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user);
        // Any value other than TYPE_PRO_USER, including unknown ones, shows the privacy text; a
        // missing extra defaults to the user agreement.
        boolean isUser = getIntent().getIntExtra(KEY_TYPE, TYPE_PRO_USER) == TYPE_PRO_USER;
        getToolBar().setTitle(isUser ? "用户协议" : "隐私协议");
        getToolBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        tvContent.setText(isUser ? R.string.str_user_protocol : R.string.str_privacy_protocol);
    }
}
