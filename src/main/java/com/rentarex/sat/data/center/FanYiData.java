/*
 * Lookup result pairing the queried text with its list of explanation strings. explains stays null
 * if the response does not fill it.
 */
package com.rentarex.sat.data.center;

import java.util.List;

//翻译结果
public class FanYiData {
    /**
     * query : word
     * explains : ["n. 单词"]
     */
    private String query;
    private List<String> explains;

    public String getQuery() {
        return query;
    }

    public List<String> getExplains() {
        return explains;
    }
}
