/*
 * Check-in record holding one date as an unparsed string.
 */
package com.rentarex.sat.data.sign;

//签到记录
public class SignData {
    /**
     * date : 2020-01-01
     */
    private String date;

    public String getDate() {
        return date;
    }
}
