/*
 * Sends ShareSDK share requests to the QZone platform, either as a web-page card or as an image
 * URL. Each call builds a fresh ShareParams, registers the caller's listener on the platform and
 * starts the share. Results arrive only through that listener.
 */
package com.rentarex.sat.manager.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;

import com.rentarex.sat.R;
import com.rentarex.sat.util.Utils;

public class QQZoneShare {
    public static QQZoneShare getInstance() {
        return new QQZoneShare();
    }


    public void shareImage(String Url,PlatformActionListener platformActionListener) {
        Platform qZone = ShareSDK.getPlatform(QZone.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        // No local fallback: an empty or null URL is passed through to the platform as is.
        sp.setImageUrl(Url);
        sp.setShareType(Platform.SHARE_IMAGE);
        qZone.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        qZone.share(sp);
    }

    public void shareWebPager(String title, String text, String url,String webUrl,
                              PlatformActionListener platformActionListener) {

        Platform qZone = ShareSDK.getPlatform(QZone.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(text);//分享文本
        sp.setTitle(title);//分享标题
        sp.setTitleUrl(url);
        // An empty webUrl, which ShareManager produces when the item has no image, switches to the
        // launcher icon as bitmap data.
        if(TextUtils.isEmpty(webUrl)){
            Bitmap bitmap= BitmapFactory.decodeResource(Utils.getContext().getResources(), R.drawable.ic_launcher);
            sp.setImageData(bitmap);
        }else {
            sp.setImageUrl(webUrl);
        }
        // The listener is set before the share type here; both are in place before share runs, so
        // this order has no effect.
        qZone.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        sp.setShareType(Platform.SHARE_WEBPAGE);
        qZone.share(sp);
    }
}
