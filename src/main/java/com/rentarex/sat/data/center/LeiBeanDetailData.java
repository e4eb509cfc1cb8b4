/*
 * Holds a running total and its list of DetailsBean entries. Each entry carries a behavior label,
 * a creation time and a point change.
 */
package com.rentarex.sat.data.center;

import java.util.List;

//雷豆记录
public class LeiBeanDetailData {
    /**
     * integral : 20
     * details : [{"behavior":"签到","createTime":"1577808000","integral":"5"}]
     */
    private String integral;
    private List<DetailsBean> details;

    public String getIntegral() {
        return integral;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    /**
     * One entry. integral and createTime arrive as strings, for example "5" and "1577808000", so
     * callers must parse them before doing arithmetic or formatting a time.
     */
    public static class DetailsBean {
        private String behavior;
        private String createTime;
        private String integral;

        public String getBehavior() {
            return behavior;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
