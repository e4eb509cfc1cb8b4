package com.rentarex.sat.http;

/**
 * 服务器地址
 */
public class HeadUrlUtil {
    //接口和图片的根路径,由 sat.server 设置指定
    public static String SATURL = System.getProperty("sat.server", "http://localhost:8080/");
    //在线咨询
    public static String BAI_DU_SHANG_QIAO = SATURL + "cn/consult";
    //文章分享页
    public static String SHARE_HOT = SATURL + "cn/share/news?id=";
    //app下载页
    public static String SHARE_DOWNLOAD = SATURL + "cn/download";
}
