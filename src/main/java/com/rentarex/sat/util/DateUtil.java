/*
 * Formats epoch milliseconds with one of the pattern constants, and formats seconds as a
 * zero-padded hours:minutes:seconds string.
 */
package com.rentarex.sat.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class DateUtil {

    public static final String MM_dd = "MM-dd";
    public static final String YYYY_MM = "yyyy-MM";
    public static final String YYYY_MM_dd = "yyyy-MM-dd";
    public static final String YYYY_MM_dd_2 = "yyyy/MM/dd";
    public static final String YYYY_MM_dd_HH_MM = "yyyy-MM-dd HH:mm";

    public static String formatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 秒数转成 时:分:秒
     */
    public static String getTimeStrBySecond(long second) {
        if (second < 0) {
            second = 0;
        }
        // Negative input is clamped to zero. 3725 gives "01:02:05", and hours are not capped, so
        // 360000 gives "100:00:00".
        return String.format(Locale.CHINA, "%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
    }
}
