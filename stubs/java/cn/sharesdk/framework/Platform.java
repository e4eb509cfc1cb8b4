/* Stand-in for ShareSDK (cn.sharesdk), not served by any registry: only the members this app calls. The QQ/WeChat share services
   can't be had here: share() completes through the listener without any network. */
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/** A share target. share() records what was sent (ShareSDK.getLastShared()) and posts onComplete to the main looper. */
public class Platform {

    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    private static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        ShareSDK.recordShare(name, params.values);
        final PlatformActionListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }

    /** What to share; each setter fills one key of the record ShareSDK.getLastShared() returns. */
    public static class ShareParams {

        private final HashMap<String, Object> values = new HashMap<>();

        public void setText(String text) {
            values.put("text", text);
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setImageData(Bitmap imageData) {
            values.put("imageData", imageData);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }
    }
}
