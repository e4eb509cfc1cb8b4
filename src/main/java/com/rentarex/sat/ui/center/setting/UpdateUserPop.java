/*
 * A centered popup for editing the nickname, phone number or password, chosen by the type passed
 * to the constructor. The constructor inflates the matching layout, sets size and focus in
 * initParams(), then init() wires that layout's buttons and text watchers. The caller sets an
 * OnOkListener and calls show(). Input is checked locally, and only valid input reaches the
 * listener, which does the network work and decides when to dismiss. The nickname form is the
 * exception: it dismisses itself right after calling the listener.
 */
package com.rentarex.sat.ui.center.setting;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rentarex.sat.R;
import com.rentarex.sat.util.RegexUtils;
import com.rentarex.sat.util.ScreenUtils;
import com.rentarex.sat.wedgit.load.XToast;
import com.rentarex.sat.wedgit.text.CodeTextView;

public class UpdateUserPop extends PopupWindow {

    /**
     * The three type codes select both the layout and the init method; any other value leaves view
     * null and wires nothing.
     */
    public static final int UPDATE_NICKNAME = 0x5a;
    public static final int UPDATE_PHONE = 0x5b;
    public static final int UPDATE_PSW = 0x5c;

    private int type;
    private TextView tvCancel, tvOk;
    /**
     * Held as SettingActivity because show() needs its window; the constructor casts, so any other
     * Context throws ClassCastException.
     */
    private SettingActivity context;
    private View view = null;
    private OnOkListener onOkListener;
    /**
     * Validation flags for the password form, recomputed on every OK tap.
     */
    boolean isPswOldOk = false, isPswNewOk = false, isPswAgainOk = false;

    /**
     * Callbacks into the caller. Each form calls only its own methods, so a listener may leave the
     * others empty.
     */
    public interface OnOkListener {

        void onSendCode(CodeTextView codeTextView, String phone, String type);

        void onNickNameOk(String name);

        void onPhoneOk(String phone, String code);

        void onUpdatePswOk(String oldpsw, String newPsw, String newPswAgain);
    }

    /**
     * Returns this so the listener can be set and show() called in one chain.
     */
    public UpdateUserPop setOnOkListener(OnOkListener onOkListener) {
        this.onOkListener = onOkListener;
        return this;
    }

    private void init() {
        switch (type) {
            case UPDATE_NICKNAME:
                initNickName();
                break;
            case UPDATE_PHONE:
                initPhone();
                break;
            case UPDATE_PSW:
                initPsw();
                break;
        }
    }

    private void initPsw() {

        final EditText etPswOld = view.findViewById(R.id.input_psw_orign);
        final EditText etPswNew = view.findViewById(R.id.input_psw_new);
        final EditText etPswNewAgain = view.findViewById(R.id.input_psw_new_again);
        final ImageView ivPswOld = view.findViewById(R.id.iv_psw);
        final ImageView ivPswNew = view.findViewById(R.id.iv_psw_new);
        final ImageView ivPswAgain = view.findViewById(R.id.iv_psw_again);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvOk = view.findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                UpdateUserPop.this.dismiss();
            }
        });
        // Every field is checked and marked on each tap, even after an earlier one fails, so all
        // three hint icons update together.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                String oldPsw = etPswOld.getText().toString();
                String newPsw = etPswNew.getText().toString();
                String newPswAgain = etPswNewAgain.getText().toString();
                if (TextUtils.isEmpty(oldPsw)) {
                    ivPswOld.setVisibility(View.VISIBLE);
                    ivPswOld.setImageResource(R.drawable.ic_tip_wran);
                    isPswOldOk = false;

                } else {
                    ivPswOld.setVisibility(View.VISIBLE);
                    ivPswOld.setImageResource(R.drawable.ic_tip_ok);
                    isPswOldOk = true;
                }

                // The new password is accepted only if RegexUtils.isUsername passes it.
                if(RegexUtils.isUsername(newPsw)){
                    ivPswNew.setVisibility(View.VISIBLE);
                    ivPswNew.setImageResource(R.drawable.ic_tip_ok);
                    isPswNewOk = true;
                }else{
                    ivPswNew.setVisibility(View.VISIBLE);
                    ivPswNew.setImageResource(R.drawable.ic_tip_wran);
                    isPswNewOk = false;
                }

                // The repeat matches only if it equals the new password and is non-empty; for
                // example, two empty fields still fail.
                if (newPsw.equals(newPswAgain) && !TextUtils.isEmpty(newPsw)) {
                    isPswAgainOk = true;
                    ivPswAgain.setVisibility(View.VISIBLE);
                    ivPswAgain.setImageResource(R.drawable.ic_tip_ok);

                } else {
                    isPswAgainOk = false;
                    ivPswAgain.setVisibility(View.VISIBLE);
                    ivPswAgain.setImageResource(R.drawable.ic_tip_wran);
                }

                // Nothing is sent unless all three flags are set, and the popup stays open either
                // way. onOkListener must be set before this tap, as it is called directly.
                if (isPswOldOk && isPswAgainOk&&isPswNewOk) {
                    onOkListener.onUpdatePswOk(oldPsw, newPsw, newPswAgain);
                }

            }
        });

    }

    private void initNickName() {
        final EditText editText = view.findViewById(R.id.input_nickname);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvOk = view.findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                UpdateUserPop.this.dismiss();
            }
        });
        // OK starts disabled, and the watcher enables it only while the field holds at least one
        // character, so an empty nickname is never submitted.
        tvOk.setEnabled(false);

        editText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    tvOk.setEnabled(true);
                } else {
                    tvOk.setEnabled(false);
                }
            }

            @Override public void afterTextChanged(Editable editable) {

            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (UpdateUserPop.this.onOkListener != null) {
                    UpdateUserPop.this.onOkListener.onNickNameOk(editText.getText().toString());
                }
                // The popup closes right after the listener is called, without waiting for the
                // server reply.
                UpdateUserPop.this.dismiss();
            }
        });
    }

    private void initPhone() {

        final EditText editPhone = view.findViewById(R.id.input_phone);
        final EditText editCode = view.findViewById(R.id.et_input_code);
        final CodeTextView codeTextView = view.findViewById(R.id.tv_code_view);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvOk = view.findViewById(R.id.tv_ok);
        tvOk.setEnabled(false);


        // Sets up the code button with its labels and a toast when the countdown finishes. A tap
        // asks the listener to send a code to the typed phone number, with a fixed type string.
        codeTextView.setNormalText("获取验证码")
                .setCountDownText("", "秒重发")
                .setOnCountDownFinishListener(
                        new CodeTextView.OnCountDownFinishListener() {
                            @Override public void onFinish() {
                                XToast.show("计时结束");
                            }
                        })
                .setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        onOkListener.onSendCode(codeTextView, editPhone.getText().toString(), "1");

                    }
                });
        // Starts disabled and in the tv_v3 color until the phone field holds a valid mobile
        // number.
        codeTextView.setEnabled(false);
        codeTextView.setTextColor(context.getResources().getColor(R.color.tv_v3));

        editPhone.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // onTextChanged sees the text after the edit, so the check uses the current
                // number. A valid number switches the button to color_blue and enables it.
                if (RegexUtils.isMobileExact(charSequence)) {
                    codeTextView.setTextColor(context.getResources().getColor(R.color.color_blue));
                    codeTextView.setEnabled(true);
                } else {
                    codeTextView.setTextColor(context.getResources().getColor(R.color.tv_v3));
                    codeTextView.setEnabled(false);
                }

                // OK is recomputed here as well as in the code watcher, because a change to either
                // field can make the pair valid or invalid. It needs exactly 6 code characters and
                // a valid phone, so 5 or 7 characters keep it disabled.
                if (editCode.getText().toString().length() == 6 && RegexUtils.isMobileExact(
                        editPhone.getText())) {
                    tvOk.setEnabled(true);
                } else {
                    tvOk.setEnabled(false);
                }
            }

            @Override public void afterTextChanged(Editable editable) {

            }
        });

        editCode.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 6 && RegexUtils.isMobileExact(editPhone.getText())) {
                    tvOk.setEnabled(true);
                } else {
                    tvOk.setEnabled(false);
                }
            }

            @Override public void afterTextChanged(Editable editable) {

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                UpdateUserPop.this.dismiss();
            }
        });

        // Unlike the nickname form, this does not dismiss; closing is left to the listener.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (UpdateUserPop.this.onOkListener != null) {
                    UpdateUserPop.this.onOkListener.onPhoneOk(editPhone.getText().toString(),
                            editCode.getText().toString());
                }
            }
        });
    }

    public UpdateUserPop(Context context, int type) {
        super(context);
        // type and context must be stored before init() runs, since init() switches on type and
        // initPhone reads context.
        this.type = type;
        this.context = (SettingActivity) context;
        switch (type) {
            case UPDATE_NICKNAME:
                view = LayoutInflater.from(context).inflate(R.layout.layout_pop_update_nickname, null);
                break;
            case UPDATE_PHONE:
                view = LayoutInflater.from(context).inflate(R.layout.layout_pop_update_phone, null);

                break;
            case UPDATE_PSW:
                view = LayoutInflater.from(context).inflate(R.layout.layout_pop_update_psw, null);
                break;
        }

        // Sets the content first, then size and focus, then the wiring; init() needs view to be
        // the inflated layout.
        setContentView(view);
        initParams();
        init();
    }

    private void initParams() {
        // Width is 80% of the screen, for example 864 pixels on a 1080-pixel-wide screen; height
        // wraps the content.
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.8));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the edit fields inside the popup can receive keyboard input.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show() {
        View v = context.getWindow().getDecorView();
        // Centered on the activity's decor view and shifted up by 10% of screen height, for
        // example 200 pixels on a 2000-pixel-tall screen.
        this.showAtLocation(v, Gravity.CENTER, 0, -(int) (ScreenUtils.getScreenHeight() * 0.1));
    }
}
