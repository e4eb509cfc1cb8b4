/*
 * Picks the platform helper for a share request and prepares its content. shareImg first fetches
 * an image path from the server, prefixes it with the site base URL and forwards it to the private
 * dispatcher. shareWeb builds title, plain-text description, link and thumbnail URL from a
 * CommonPaperData and calls the matching helper directly. shareRecord reports a share to the
 * server and ignores the reply. Platform ids are the SharePop constants; an id matching none of
 * them does nothing, and the listener is never called.
 */
package com.rentarex.sat.manager.share;

import android.text.TextUtils;

import cn.sharesdk.framework.PlatformActionListener;

import com.socks.library.KLog;
import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.data.main.CommonPaperData;
import com.rentarex.sat.http.HeadUrlUtil;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.util.HtmlUtil;
import com.rentarex.sat.wedgit.share.SharePop;

public class ShareManager {

    public static ShareManager getInstance(){
        return new ShareManager();
    }


    public void shareImg(final int platformId, final PlatformActionListener platformActionListener){
        HttpUtil.shareImg().subscribeWith(new AweSomeSubscriber<ResultBean<CommonPaperData>>() {
            @Override
            public void _onError(int code, String msg) {
                // A failed request is reported through the share listener's onError with a null
                // platform, so callers handle a failed fetch and a failed share in one place.
                platformActionListener.onError(null, code, new Throwable(msg));
            }

            @Override
            public void _onNext(ResultBean<CommonPaperData> commonPaperDataResultBean) {
                // The server returns a path relative to the site; for example, "/p.png" becomes
                // SATURL + "/p.png".
                String imgUrl=HeadUrlUtil.SATURL+commonPaperDataResultBean.getData().getImage();
                KLog.d("测试图片",imgUrl);
                share(platformId,imgUrl,platformActionListener);
            }
        });
    }

    // platformId: 10 微信, 11 朋友圈, 12 QQ, 13 QQ空间
    private void share(int platformId,String s,PlatformActionListener platformActionListener){
        switch (platformId){
            case SharePop.WE_CHAT:
                WechatShare.getInstance().shareImg(s,platformActionListener);
                break;
            case SharePop.WE_FRIENDS:
                WechatMomentsShare.getInstance().shareImg(s,platformActionListener);
                break;
            case SharePop.QQ_FRIENDS:
                QQShare.getInstance().shareImage(s,platformActionListener);
                break;
            case SharePop.QQ_ZONE:
                QQZoneShare.getInstance().shareImage(s,platformActionListener);
                break;
        }
    }

    public void shareWeb(int platformId, CommonPaperData commonPaperData,boolean isApp,
                         PlatformActionListener platformActionListene){
        // Uses the item's name when its title is null or empty.
        String title=TextUtils.isEmpty(commonPaperData.getTitle())?commonPaperData.getName():commonPaperData.getTitle();
        // HTML tags are removed from the description because the share text is sent as plain text.
        String text= HtmlUtil.delHtmlTag(commonPaperData.getDescription());
        // The ternary binds as isApp ? SHARE_DOWNLOAD : (SHARE_HOT + id), so an app share links to
        // the fixed download address without the id.
        String url=isApp?HeadUrlUtil.SHARE_DOWNLOAD:HeadUrlUtil.SHARE_HOT+commonPaperData.getId();
        // An empty string makes each helper send the launcher icon instead of an image URL.
        String webUrl=TextUtils.isEmpty(commonPaperData.getImage())?"":HeadUrlUtil.SATURL+commonPaperData.getImage();
        KLog.d("测试",title,text,url,webUrl);
        switch (platformId){
            case SharePop.WE_CHAT:
                WechatShare.getInstance().shareWebpager(title,text,url,webUrl,platformActionListene);
                break;
            case SharePop.WE_FRIENDS:
                WechatMomentsShare.getInstance().shareWebpager(title,text,url,webUrl,platformActionListene);
                break;
            case SharePop.QQ_FRIENDS:
                QQShare.getInstance().shareWebPager(title,text,url,webUrl,platformActionListene);
                break;
            case SharePop.QQ_ZONE:
                QQZoneShare.getInstance().shareWebPager(title,text,url,webUrl,platformActionListene);
                break;
        }
    }

    public void shareRecord(String type,String id, String shareSite) {
        // Both callbacks are empty, so neither success nor failure of the record call is seen by
        // the caller.
        HttpUtil.shareRecord(type, id, shareSite)
                .subscribeWith(new AweSomeSubscriber<ResultBean>() {
                    @Override
                    public void _onError(int code, String msg) {

                    }

                    @Override
                    public void _onNext(ResultBean resultBean) {

                    }
                });
    }
}
