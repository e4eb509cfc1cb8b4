/*
 * A message text plus a status that stays a string, so callers compare status as text.
 */
package com.rentarex.sat.data.center;

//消息
public class MeassageData {
    /**
     * news : 消息内容
     * status : 0 未读
     */
    private String news;
    private String status;

    public String getNews() {
        return news;
    }

    public String getStatus() {
        return status;
    }
}
