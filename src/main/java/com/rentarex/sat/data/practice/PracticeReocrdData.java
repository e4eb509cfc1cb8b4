/*
 * Practice history row holding the set id and name, a time, the question count, the completed
 * count and a remark. Only isComplete can change after parsing.
 */
package com.rentarex.sat.data.practice;

//练习记录
public class PracticeReocrdData {
    /**
     * tpId : 套题id
     * name : 套题名
     * time : false 或 1577808000
     * count : 题目总数
     * isComplete : 已完成的题数
     * remark : 练习标记
     */
    private String tpId;
    private String name;
    /**
     * Kept as a String because the response may send false instead of a number, so check for that
     * before treating the value as a time.
     */
    private String time;
    private int count;
    private int isComplete;
    private String remark;

    public String getTpId() {
        return tpId;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public int getCount() {
        return count;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public String getRemark() {
        return remark;
    }
}
