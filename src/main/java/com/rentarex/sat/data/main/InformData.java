/*
 * Home-page notice with an id and its display text, both read-only strings.
 */
package com.rentarex.sat.data.main;

//首页通知
public class InformData {
    /**
     * id : 1
     * title : 通知内容
     */
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
