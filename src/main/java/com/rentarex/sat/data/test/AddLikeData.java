/*
 * Like-action response carrying only a status code and a message, with no payload.
 */
package com.rentarex.sat.data.test;

//点赞返回
public class AddLikeData {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
