/*
 * Home payload holding the banner list; the list is null unless the response fills it.
 */
package com.rentarex.sat.data.main;

import java.util.List;

//首页数据
public class MainData {
    /**
     * banner : [{"image":"files/banner/1.png","url":"http://..."}]
     */
    private List<BannerBean> banner;

    public List<BannerBean> getBanner() {
        return banner;
    }

    /**
     * Each banner pairs an image path with a target url.
     */
    public static class BannerBean {
        private String image;
        private String url;

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }
}
