/*
 * Version-check payload holding the version string, the change text and the download address, all
 * read-only strings.
 */
package com.rentarex.sat.data.apk;

//软件版本
public class ApkVersionData {
    /**
     * version : 1.3
     * content : 更新内容
     * url : 下载地址
     */
    private String version;
    private String content;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
