/*
 * Gathers app-wide constants in one place: the storage root, a log tag, a stored-user key, a URL
 * scheme, task and request codes, image source choices and shared parameter keys.
 */
package com.rentarex.sat.common;

import com.rentarex.sat.util.FileUtils;

import java.io.File;

public class Constant {

    public static final String NULL_STR = "";

    public static final String APP_NAME = "SAT";
    public static final String BASE_DIR = APP_NAME + File.separator;  //文件根目录
    /**
     * Built once when the class first loads, by joining the root path from FileUtils, a separator
     * and BASE_DIR. The result therefore ends in a separator, for example root + / + SAT/.
     */
    public static final String DIR_ROOT = FileUtils.getRootPath() + File.separator + BASE_DIR;


    public static final String DEBUG_TAG = "debug_tag";

    public static final String KEY_USER = "sat_key_user";
    public static final String WE_CHAT_URL = "weixin://";

    //任务cancel和添加头部
    public static final int CANCEL = 0;
    /**
     * Belongs to the task group together with CANCEL; its value only needs to differ from CANCEL.
     */
    public static final int DEAL_ADD_HEADER = 1111;

    //图片相关
    public static final int CAMERA = 1;
    /**
     * CAMERA is 1 and ALBUM is 2, so a handler can switch on these two values to pick the image
     * source.
     */
    public static final int ALBUM = 2;

    //优先级
    public static final int PRIORITY_LOGIN = 1;

    /**
     * Codes in different groups can share a value; for example, CANCEL and CODE_SUCCESS_REQUEST
     * are both 0. Compare a code only with codes from its own group.
     */
    public static final int CODE_ERROR_NET = 10001;
    public static final int CODE_SUCCESS_REQUEST = 0; //请求成功
    public static final int NEED_LOGIN = 11;  //需要登录
    public static final int NEED_LOGIN_FLASH = 12;

    public static final String COMMON_TIME = "time"; //公共time
    public static final String COMMON_TYPE = "type"; //公共type
    public static final String COMMON_TITLE = "title"; //公共title
    public static final String COMMON_MAJOR = "major"; //公共major
    public static final String COMMON_ID = "id"; //公共id
}
