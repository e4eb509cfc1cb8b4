/*
 * Settings row with a fixed title. content is the only mutable field: setContent can replace it
 * after the row is created.
 */
package com.rentarex.sat.data.center;

//设置的条目
public class SettingItemData {
    private String title;
    private String content;

    public SettingItemData(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
