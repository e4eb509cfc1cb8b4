/*
 * Shows a titled AlertDialog whose body is dialog_progress_content with tv_message set, and
 * returns the dialog already showing. The shorter overloads default to cancelable and use one flag
 * for both back-button and outside-touch cancelling.
 */
package com.rentarex.sat.wedgit.load;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.rentarex.sat.R;

public class XProgressDialog {

    public static Dialog show(Context context, CharSequence message, CharSequence content) {
        return show(context, message, content, true);
    }

    public static Dialog show(Context context, CharSequence message, CharSequence content, boolean cancelable) {
        // cancelable is reused for canceledOnTouchOutside, and no cancel listener is set.
        return show(context, message, content, cancelable, cancelable, null);
    }

    public static Dialog show(Context context, CharSequence message, CharSequence content, boolean cancelable, boolean canceledOnTouchOutside, DialogInterface.OnCancelListener cancelListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress_content, null, false);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        tvMessage.setText(content);
        Dialog dialog = new AlertDialog.Builder(context).setView(view).setTitle(message).setCancelable(cancelable).setOnCancelListener(cancelListener).show();
        // AlertDialog.Builder has no setter for this, so it is applied to the dialog after show.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }
}
