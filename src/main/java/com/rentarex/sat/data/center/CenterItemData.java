/*
 * Row model holding a label and a drawable resource id. Both are fixed at construction and exposed
 * only through getters.
 */
package com.rentarex.sat.data.center;

//个人中心的条目
public class CenterItemData {
    private String title;
    private int drawableResId;

    public CenterItemData(String title, int drawableResId) {
        this.title = title;
        this.drawableResId = drawableResId;
    }

    public String getTitle() {
        return title;
    }

    public int getDrawableResId() {
        return drawableResId;
    }
}
