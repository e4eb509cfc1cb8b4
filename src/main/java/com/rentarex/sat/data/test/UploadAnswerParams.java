/*
 * Holds one answer submitted during an evaluation, kept as write-only string fields.
 * HttpUtil.nextMeasure flattens it with toMap, so each field name becomes a form key and any field
 * that was never set is left out of the request.
 */
package com.rentarex.sat.data.test;

//测评提交的答案
public class UploadAnswerParams {
    private String number;
    private String section;
    private String answer;
    private String major;
    private String qid;
    private String tpId;
    private String time;
    private String userTime;

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public void setTpId(String tpId) {
        this.tpId = tpId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserTime(String userTime) {
        this.userTime = userTime;
    }
}
