/*
 * Teacher response with its own code and a teacher list. Each teacher reuses CommonPaperData to
 * read its name, image and description.
 */
package com.rentarex.sat.data.main;

import java.util.List;

//课程的授课老师
public class TeacherParam {
    /**
     * code : 0
     * teacher : [{"name":"老师","image":"files/teacher/1.png","description":"介绍"}]
     */
    private int code;
    private List<CommonPaperData> teacher;

    public int getCode() {
        return code;
    }

    public List<CommonPaperData> getTeacher() {
        return teacher;
    }
}
