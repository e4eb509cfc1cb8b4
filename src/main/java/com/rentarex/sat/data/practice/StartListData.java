/*
 * Question list entry for a practice, with id, major, number and an int isComplete. title is
 * absent from the sample, and setTitle lets the caller fill it after parsing.
 */
package com.rentarex.sat.data.practice;

//练习的题目列表
public class StartListData {
    /**
     * id : 题目id
     * major : Writing
     * number : 1
     * isComplete : 1 已做
     */
    private String id;
    private String title;
    private String major;
    private String number;
    private int isComplete;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMajor() {
        return major;
    }

    public String getNumber() {
        return number;
    }

    public int getIsComplete() {
        return isComplete;
    }
}
