/*
 * Checks mobile numbers, email addresses and usernames against fixed patterns.
 */
package com.rentarex.sat.util;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {

    //手机号
    private static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";
    //邮箱
    private static final String REGEX_EMAIL = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
    //用户名(密码):6-20位字母、数字、下划线或汉字,不以下划线结尾
    private static final String REGEX_USERNAME = "^[\\w\\u4e00-\\u9fa5]{6,20}(?<!_)$";

    public static boolean isMobileExact(CharSequence input) {
        return isMatch(REGEX_MOBILE_EXACT, input);
    }

    public static boolean isEmail(CharSequence input) {
        return isMatch(REGEX_EMAIL, input);
    }

    public static boolean isUsername(CharSequence input) {
        return isMatch(REGEX_USERNAME, input);
    }

    private static boolean isMatch(String regex, CharSequence input) {
        // Null or empty input is rejected before matching, and Pattern.matches requires the whole
        // input to match. For example, 13812345678 (11 digits) passes the mobile pattern, while a
        // 12-digit string fails it.
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
