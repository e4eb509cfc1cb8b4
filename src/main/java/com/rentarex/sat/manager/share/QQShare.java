/*
 * Fills ShareSDK parameter sets and sends them to the QQ platform, either as a web-page card or as
 * a bare image. Each call looks up the platform, builds a new ShareParams, attaches the caller's
 * listener and starts the share. The outcome reaches the caller only through that listener.
 */
package com.rentarex.sat.manager.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.rentarex.sat.R;
import com.rentarex.sat.util.Utils;

public class QQShare {

    public static QQShare getInstance(){
        return new QQShare();
    }

    public void shareWebPager(String title, String text, String url,String webPagerUrl,
                              PlatformActionListener platformActionListener) {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(text);//分享文本
        sp.setTitle(title);//分享标题
        // QQ takes the click-through link in the title URL field, while the WeChat helpers use
        // setUrl instead.
        sp.setTitleUrl(url);
        // With no image URL, the app launcher icon is decoded and sent as bitmap data, so the card
        // always has a thumbnail.
        if(TextUtils.isEmpty(webPagerUrl)){
            Bitmap bitmap= BitmapFactory.decodeResource(Utils.getContext().getResources(),R.drawable.ic_launcher);
            sp.setImageData(bitmap);
        }else {
            sp.setImageUrl(webPagerUrl);
        }
        sp.setShareType(Platform.SHARE_WEBPAGE);
        qq.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        qq.share(sp);
    }


    public void shareImage(String image,PlatformActionListener platformActionListener) {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        // The image is passed only as a URL here; there is no launcher-icon fallback as in
        // shareWebPager.
        sp.setImageUrl(image);
        sp.setShareType(Platform.SHARE_IMAGE);
        qq.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        qq.share(sp);
    }
}
