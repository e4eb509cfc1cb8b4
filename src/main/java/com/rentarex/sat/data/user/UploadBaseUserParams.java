/*
 * Profile form sent by HttpUtil.upLoadUserBaseInfo. The numeric fields are boxed Integer and start
 * as null, so only the scores and flags a caller actually sets survive toMap's null filter. The
 * setters take plain int, so once a field is set it cannot be cleared back to null.
 */
package com.rentarex.sat.data.user;

//上传的用户基本资料
public class UploadBaseUserParams {
    private String grades;
    private Integer isSat;
    private Integer sat;
    private Integer isToefl;
    private Integer toefl;
    private Integer isIelts;
    private Integer ielts;
    private String time;
    private Integer target;

    public void setGrades(String grades) {
        this.grades = grades;
    }

    public void setIsSat(int isSat) {
        this.isSat = isSat;
    }

    public void setSat(int sat) {
        this.sat = sat;
    }

    public void setIsToefl(int isToefl) {
        this.isToefl = isToefl;
    }

    public void setToefl(int toefl) {
        this.toefl = toefl;
    }

    public void setIsIelts(int isIelts) {
        this.isIelts = isIelts;
    }

    public void setIelts(int ielts) {
        this.ielts = ielts;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTarget(int target) {
        this.target = target;
    }
}
