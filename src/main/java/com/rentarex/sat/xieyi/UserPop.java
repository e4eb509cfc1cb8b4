/*
 * A dialog that shows a welcome text with two tappable titles, which open the user agreement and
 * the privacy policy through UserActivity. Agreeing clears the show-protocol flag, closes the
 * dialog and then runs the caller's listener. Disagreeing closes the dialog and finishes the host
 * activity. The listener is read only when agree is tapped, so it may be set after showDialog.
 */
package com.rentarex.sat.xieyi;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.rentarex.sat.R;
import com.rentarex.sat.ui.login.UserActivity;
import com.rentarex.sat.util.SharedPreferencesUtils;
import com.rentarex.sat.util.SpanUtils;

/**
 * 首次启动的用户协议和隐私政策弹框,同意后不再显示
 */
public class UserPop extends DialogFragment {

    /**
     * May stay null; agreeing then only saves the flag and dismisses.
     */
    private View.OnClickListener clickListener;

    public void showDialog(FragmentManager manager) {
        // Back presses and outside taps cannot dismiss the dialog, so the user has to pick one of
        // the two buttons.
        setCancelable(false);
        // Other code finds the dialog by this tag through findFragmentByTag.
        show(manager, "UserPop");
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_user_pop, container, false);
        TextView tvContent = view.findViewById(R.id.tv_content);
        SpannableString userS = new SpannableString("《用户协议》");
        SpannableString proS = new SpannableString("《隐私政策》");
        // The span covers the whole title, brackets included, so a tap anywhere on it opens the
        // page.
        userS.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                UserActivity.show(getContext(), UserActivity.TYPE_PRO_USER);
            }
        }, 0, userS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        proS.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                UserActivity.show(getContext(), UserActivity.TYPE_PRO_PRA);
            }
        }, 0, proS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(new SpanUtils()
                .append("欢迎使用SAT备考！请您仔细阅读")
                .append(userS)
                .append("和")
                .append(proS)
                .append("，点击同意即表示您已阅读并同意全部条款。")
                .create());
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        view.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving the flag first means the next start skips the dialog, whatever the
                // listener then opens.
                SharedPreferencesUtils.setIsShowProtocol(false);
                dismiss();
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        view.findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Disagreeing leaves the screen that showed the dialog.
                requireActivity().finish();
            }
        });
        return view;
    }
}
