/*
 * Sends ShareSDK share requests to the WeChat Moments platform, either as a web-page card or as an
 * image URL. Each call builds a new ShareParams, registers the caller's listener and starts the
 * share. The outcome is delivered only through that listener.
 */
package com.rentarex.sat.manager.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.rentarex.sat.R;
import com.rentarex.sat.util.Utils;

public class WechatMomentsShare {

    public static WechatMomentsShare getInstance(){
        return new WechatMomentsShare();
    }

    public void shareWebpager(String title ,String text,String url,String webUrl,
        PlatformActionListener platformActionListener) {
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(text);
        sp.setTitle(title);
        // WeChat platforms take the click-through link through setUrl; the QQ helpers use
        // setTitleUrl for the same purpose.
        sp.setUrl(url);//网友点击链接后，可以看到分享的详情
        // With no thumbnail URL, the launcher icon is decoded and attached as bitmap data.
        if(TextUtils.isEmpty(webUrl)){
            Bitmap bitmap= BitmapFactory.decodeResource(Utils.getContext().getResources(), R.drawable.ic_launcher);
            sp.setImageData(bitmap);
        }else {
            sp.setImageUrl(webUrl);
        }
        sp.setShareType(Platform.SHARE_WEBPAGE);
        wechat.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        wechat.share(sp);
    }

    public void shareImg(String Url,PlatformActionListener platformActionListener) {
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        // Only a URL is set, so an empty value reaches the platform without any local fallback.
        sp.setImageUrl(Url);
        sp.setShareType(Platform.SHARE_IMAGE);
        wechat.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        wechat.share(sp);
    }
}
