/*
 * Response of HttpUtil.testTime: a status code plus a list of exam time entries, each TimeBean
 * carrying only a display name.
 */
package com.rentarex.sat.data.user;

import java.util.List;

//考试时间
public class TestTimeData {
    /**
     * code : 0
     * time : [{"name":"2020年3月"}]
     */
    private int code;
    private List<TimeBean> time;

    public int getCode() {
        return code;
    }

    public List<TimeBean> getTime() {
        return time;
    }

    public static class TimeBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
