/*
 * Resume point for a full-set run: the question to start from and the seconds already used, for
 * example 90.
 */
package com.rentarex.sat.data.practice;

//整套练习开始
public class WholeStartData {
    /**
     * startId : 开始的题目id
     * times : 已用的时间(秒)
     */
    private String startId;
    private int times;

    public String getStartId() {
        return startId;
    }

    public int getTimes() {
        return times;
    }
}
