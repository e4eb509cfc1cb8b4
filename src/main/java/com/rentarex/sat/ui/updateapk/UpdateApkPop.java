/*
 * A dialog that shows the new version number and release notes from ApkVersionData. Cancel only
 * dismisses it; update dismisses it and opens the fixed download address in whichever app handles
 * ACTION_VIEW.
 */
package com.rentarex.sat.ui.updateapk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.rentarex.sat.R;
import com.rentarex.sat.data.apk.ApkVersionData;
import com.rentarex.sat.http.HeadUrlUtil;

/**
 * 新版本提示,更新打开软件下载页
 */
public class UpdateApkPop extends Dialog {

    public UpdateApkPop(final Activity activity, ApkVersionData data) {
        super(activity);
        // The layout is set first so the lookups below find their views; the version is shown with
        // a "V" prefix, so "2.1" appears as "V2.1".
        setContentView(R.layout.layout_pop_update_apk);
        ((TextView) findViewById(R.id.tv_version)).setText(String.format("发现新版本 V%s", data.getVersion()));
        ((TextView) findViewById(R.id.tv_content)).setText(data.getContent());
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The dialog is dismissed before the viewer is launched through the activity
                // passed to the constructor.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HeadUrlUtil.SHARE_DOWNLOAD)));
            }
        });
    }
}
