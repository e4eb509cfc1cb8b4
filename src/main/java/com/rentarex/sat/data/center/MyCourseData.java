/*
 * Wraps the course list, using CommonPaperData as the element type for each course.
 */
package com.rentarex.sat.data.center;

import com.rentarex.sat.data.main.CommonPaperData;

import java.util.List;

//我的课程
public class MyCourseData {
    private List<CommonPaperData> list;

    public List<CommonPaperData> getList() {
        return list;
    }
}
