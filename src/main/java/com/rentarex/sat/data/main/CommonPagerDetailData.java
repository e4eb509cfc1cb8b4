/*
 * Detail response that carries its own code and message next to a single CommonPaperData, rather
 * than using the generic ResultBean wrapper.
 */
package com.rentarex.sat.data.main;

//文章、课程详情
public class CommonPagerDetailData {
    /**
     * code : 0
     * data : {"id":"1","title":"..."}
     */
    private int code;
    private String message;
    private CommonPaperData data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public CommonPaperData getData() {
        return data;
    }
}
