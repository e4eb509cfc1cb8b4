/*
 * One answer-card cell, with its ids, number and done/correct flags all as strings. Cells built
 * through the constructor leave id and number null, unlike cells parsed from a response.
 */
package com.rentarex.sat.data.test;

//答题卡的一题
public class AnswerAnalyzeData {
    /**
     * id : 题目id
     * qid : 题目id
     * number : 题号
     * isDone : 1 已做
     * correct : 1 正确
     * remark : 练习标记,测评为空
     */
    private String id;
    private String qid;
    private String number;
    private String isDone;
    private String correct;
    private String remark;

    /**
     * The argument order is qid, correct, isDone, remark, which differs from the field order.
     * Because both are strings, swapping correct and isDone still compiles.
     */
    public AnswerAnalyzeData(String qid, String correct, String isDone, String remark) {
        this.qid = qid;
        this.correct = correct;
        this.isDone = isDone;
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public String getQid() {
        return qid;
    }

    public String getNumber() {
        return number;
    }

    public String getIsDone() {
        return isDone;
    }

    public String getCorrect() {
        return correct;
    }

    public String getRemark() {
        return remark;
    }
}
