/*
 * Common response wrapper: code and message report status, data holds the typed payload, and two
 * extra fields are filled by particular calls. Any field the response does not set stays 0 or
 * null.
 */
package com.rentarex.sat.data;

import com.rentarex.sat.data.apk.ApkVersionData;

//接口返回的公共结构
public class ResultBean<T> {
    /**
     * code : 0
     * message : 成功
     * data : {}
     */
    private int code;
    private String message;
    private T data;
    private String image;   //上传头像返回的图片地址
    private ApkVersionData version;  //版本检测返回的版本

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public String getImage() {
        return image;
    }

    public ApkVersionData getVersion() {
        return version;
    }
}
