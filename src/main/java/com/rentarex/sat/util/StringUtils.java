/*
 * String helpers that accept null, for checking emptiness and masking phone numbers and passwords.
 */
package com.rentarex.sat.util;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * 手机号中间四位隐藏
     */
    public static String showPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Keeps the first three characters and everything from index 7, so 13812345678 becomes
        // 138****5678. Input shorter than 11 characters is returned unchanged.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 密码只显示星号
     */
    public static String showPsw(String psw) {
        // Each character except line terminators becomes a star, because the dot pattern does not
        // match line terminators.
        return psw == null ? "" : psw.replaceAll(".", "*");
    }
}
