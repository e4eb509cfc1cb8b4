/*
 * Login response read by loginByPsw and loginByDynamic: code and message carry the outcome, and
 * userData holds the account. userData and isUserExtend have getters only; this class offers no
 * setter for either.
 */
package com.rentarex.sat.data.user;

//登录返回的数据
public class LoginData {
    /**
     * code : 0
     * message : 登录成功
     * userData : {"id":"1","phone":"13800000000","nickname":"sat"}
     * isUserExtend : 1
     */
    private int code;
    private String message;
    private UserData userData;
    private int isUserExtend;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UserData getUserData() {
        return userData;
    }

    public int getIsUserExtend() {
        return isUserExtend;
    }
}
